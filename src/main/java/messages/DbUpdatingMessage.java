/*
 * Function0 that turns a stored index into message text on demand. Six final constants cover
 * indices 0 to 5. invoke() switches on the index, returning literals for 0 to 3 and results of
 * outside static calls for 4 and any other value. Nothing is cached, so delegated values are
 * fetched again on each invoke().
 */
package messages;

import com.moengage.pushbase.internal.fragments.DatePickerFragment;
import com.segment.analytics.android.integrations.moengage.MoEngageIntegration;
import kotlin.jvm.functions.Function0;

public final class DbUpdatingMessage implements Function0 {
    /**
     * Declaration order matches the case labels: DATE_PICKER_K is 4, and INTEGRATION_E is 5, which
     * lands on default.
     */
    public static final DbUpdatingMessage UPDATING_DB = new DbUpdatingMessage(0);
    public static final DbUpdatingMessage INAPP_V3_NOT_EXISTS = new DbUpdatingMessage(1);
    public static final DbUpdatingMessage BACK_PRESS_HANDLING = new DbUpdatingMessage(2);
    public static final DbUpdatingMessage STYLE_CONTAINER_EMPTY = new DbUpdatingMessage(3);
    public static final DbUpdatingMessage DATE_PICKER_K = new DbUpdatingMessage(4);
    public static final DbUpdatingMessage INTEGRATION_E = new DbUpdatingMessage(5);
    /**
     * The only state, fixed once the object is built.
     */
    public final int index;

    /**
     * Any int is accepted; an unmatched value such as 12 is handled exactly like INTEGRATION_E.
     */
    public DbUpdatingMessage(int i) {
        this.index = i;
    }

    /**
     * Index 3 returns the same text as DbPortMessage.VIEW_STYLE_CONTAINER, so the two cannot be
     * told apart by output alone.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelper onUpgrade() Updating DB";
                }
            case 1:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelper portInAppV2ToV3() : InAppV3 table does not exist. Cannot migrate data";
                }
            case 2:
                return "InApp_6.6.1_ViewEngine handleBackPress() : will set back press handling.";
            case 3:
                return "InApp_6.6.1_ViewEngine styleContainer() : ";
            case 4:
                return DatePickerFragment.k();
            default:
                return MoEngageIntegration.e();
        }
    }
}
