/*
 * Function0 message table with five constants indexed 0 to 4. invoke() returns a literal for the
 * first three and delegates the last two, plus any unmatched index, to static methods on one
 * outside class. Each instance's branch is fixed by its final index.
 */
package messages;

import com.segment.analytics.android.integrations.moengage.MoEngageIntegration;
import kotlin.jvm.functions.Function0;

public final class IsTableExistsMessage implements Function0 {
    /**
     * Constructor arguments match the case labels. INTEGRATION_M (3) is an explicit case, and
     * INTEGRATION_O (4) is handled by default.
     */
    public static final IsTableExistsMessage IS_TABLE_EXISTS = new IsTableExistsMessage(0);
    public static final IsTableExistsMessage INAPP_CREATION_COMPLETE = new IsTableExistsMessage(1);
    public static final IsTableExistsMessage TRIGGER_CONDITION_TO_JSON = new IsTableExistsMessage(2);
    public static final IsTableExistsMessage INTEGRATION_M = new IsTableExistsMessage(3);
    public static final IsTableExistsMessage INTEGRATION_O = new IsTableExistsMessage(4);
    /**
     * The switch key, final after construction.
     */
    public final int index;

    /**
     * Any int is allowed; 5 or -1 yields the same call as INTEGRATION_O.
     */
    public IsTableExistsMessage(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelper isTableExists(): ";
                }
            case 1:
                return "InApp_6.6.1_ViewEngine createInApp() : InApp creation complete, returning created view.";
            case 2:
                return "TriggerCondition toJson()";
            case 3:
                return MoEngageIntegration.m();
            default:
                return MoEngageIntegration.o();
        }
    }
}
