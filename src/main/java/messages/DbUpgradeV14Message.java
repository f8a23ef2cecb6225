/*
 * Function0 message supplier whose five constants index the branches of invoke(). Three branches
 * return literals, and two return the result of static calls on outside classes, evaluated only at
 * invoke() time.
 */
package messages;

import com.moengage.pushbase.internal.fragments.TimePickerFragment;
import com.segment.analytics.android.integrations.moengage.MoEngageIntegration;
import kotlin.jvm.functions.Function0;

public final class DbUpgradeV14Message implements Function0 {
    /**
     * Indices 0 to 4 in order. TIME_PICKER (3) calls TimePickerFragment, and INTEGRATION_R (4)
     * takes the default.
     */
    public static final DbUpgradeV14Message UPGRADE_V14 = new DbUpgradeV14Message(0);
    public static final DbUpgradeV14Message CAMPAIGN_TO_JSON = new DbUpgradeV14Message(1);
    public static final DbUpgradeV14Message HTML_META_FROM_JSON = new DbUpgradeV14Message(2);
    public static final DbUpgradeV14Message TIME_PICKER = new DbUpgradeV14Message(3);
    public static final DbUpgradeV14Message INTEGRATION_R = new DbUpgradeV14Message(4);
    /**
     * Set only by the constructor and read only by invoke().
     */
    public final int index;

    /**
     * Any int works; an unmatched value such as 8 behaves like INTEGRATION_R.
     */
    public DbUpgradeV14Message(int i) {
        this.index = i;
    }

    /**
     * Only indices 3 and default leave this class for their value.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 14";
                }
            case 1:
                return "CampaignMetatoJson()";
            case 2:
                return "InApp_6.6.0_ResponseParser htmlMetaFromJson() ";
            case 3:
                return TimePickerFragment.j();
            default:
                return MoEngageIntegration.r();
        }
    }
}
