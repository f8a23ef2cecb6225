/*
 * Function0 message table whose shared constants carry fixed indices. invoke() returns a literal
 * for three indices and, for the rest, the result of a static call on another class. Because the
 * index is final, each constant keeps returning text from the same branch.
 */
package messages;

import com.moengage.pushbase.internal.fragments.LaterDialogFragment;
import com.segment.analytics.android.integrations.moengage.MoEngageIntegration;
import kotlin.jvm.functions.Function0;

public final class DbUpgradeMessage implements Function0 {
    /**
     * The constructor arguments 0 to 4 match the case labels. LATER_DIALOG_SHOW (2) delegates to
     * LaterDialogFragment, and INTEGRATION_P (4) reaches default.
     */
    public static final DbUpgradeMessage DATABASE_UPGRADE = new DbUpgradeMessage(0);
    public static final DbUpgradeMessage PORT_IN_APP_GENERATE_FAILED = new DbUpgradeMessage(1);
    public static final DbUpgradeMessage LATER_DIALOG_SHOW = new DbUpgradeMessage(2);
    public static final DbUpgradeMessage WRITE_TO_PARCEL = new DbUpgradeMessage(3);
    public static final DbUpgradeMessage INTEGRATION_P = new DbUpgradeMessage(4);
    /**
     * Switch key for invoke(), set once.
     */
    public final int index;

    /**
     * Values are not range-checked; 5, -3 or any other unmatched int takes the MoEngageIntegration
     * path.
     */
    public DbUpgradeMessage(int i) {
        this.index = i;
    }

    /**
     * Cases 0, 1 and 3 give fixed strings, and the remaining cases delegate.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelper onUpgrade() Database Upgrade.";
                }
            case 1:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelper portInAppV2ToV3() : Could generate in-appv3 payload. Will not migrate the campaign.";
                }
            case 2:
                return LaterDialogFragment.j();
            case 3:
                return "PushBase_6.7.1_NavigationAction writeToParcel()";
            default:
                return MoEngageIntegration.p();
        }
    }
}
