/*
 * Another Function0 message table. Final constants map fixed indices to texts, and invoke() picks
 * one per index. Three indices give literals and two delegate to static calls on outside classes,
 * so their result is computed afresh each time invoke() runs.
 */
package messages;

import com.moengage.pushbase.internal.fragments.DatePickerFragment;
import com.segment.analytics.android.integrations.moengage.MoEngageIntegration;
import kotlin.jvm.functions.Function0;

public final class DbPortCheckMessage implements Function0 {
    /**
     * The indices run 0 to 4 in the order shown. DATE_PICKER (3) reaches DatePickerFragment, and
     * INTEGRATION_H (4) reaches the default branch.
     */
    public static final DbPortCheckMessage INAPP_V2_NOT_EXISTS = new DbPortCheckMessage(0);
    public static final DbPortCheckMessage BACK_PRESS_EMBEDDED = new DbPortCheckMessage(1);
    public static final DbPortCheckMessage ADD_ACTION_NO_TYPE = new DbPortCheckMessage(2);
    public static final DbPortCheckMessage DATE_PICKER = new DbPortCheckMessage(3);
    public static final DbPortCheckMessage INTEGRATION_H = new DbPortCheckMessage(4);
    /**
     * Fixed at construction and read only by invoke().
     */
    public final int index;

    /**
     * Any int is allowed here. An index above 3 or below 0 takes the same default path as
     * INTEGRATION_H.
     */
    public DbPortCheckMessage(int i) {
        this.index = i;
    }

    /**
     * Without a matching case, control reaches default, so invoke() never returns null from the
     * switch itself.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelper portInAppV2ToV3(): InAppV2 table does not exist. Cannot migrate data";
                }
            case 1:
                return "InApp_6.6.1_ViewEngine handleBackPress() : ignoring for embedded view.";
            case 2:
                return "InApp_6.6.1_ViewEngine addAction() : View does not have any actionType.";
            case 3:
                return DatePickerFragment.i();
            default:
                return MoEngageIntegration.h();
        }
    }
}
