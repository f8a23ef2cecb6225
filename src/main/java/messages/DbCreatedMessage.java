/*
 * Supplies message text through Kotlin's no-argument Function0, so nothing is built until invoke()
 * is called. Each shared constant stores a fixed index, and invoke() switches on it to return
 * either a string literal or the result of a call into another class. No field changes after
 * construction, so a given instance gives the same branch on every call.
 */
package messages;

import com.moengage.pushbase.internal.fragments.DatePickerFragment;
import com.segment.analytics.android.integrations.moengage.MoEngageIntegration;
import kotlin.jvm.functions.Function0;

public final class DbCreatedMessage implements Function0 {
    /**
     * Each constant's constructor argument equals a case label in invoke(); INTEGRATION_C passes
     * 4, which has no case of its own and so takes the default branch.
     */
    public static final DbCreatedMessage DATABASE_CREATED = new DbCreatedMessage(0);
    public static final DbCreatedMessage ADD_MSG_TAG_INBOX = new DbCreatedMessage(1);
    public static final DbCreatedMessage INAPP_CREATE_PREFIX = new DbCreatedMessage(2);
    public static final DbCreatedMessage DATE_PICKER_SHOW = new DbCreatedMessage(3);
    public static final DbCreatedMessage INTEGRATION_C = new DbCreatedMessage(4);
    /**
     * Chooses the switch branch and is set once, in the constructor.
     */
    public final int index;

    /**
     * Any int is accepted. Values with no case label, such as 7 or -1, fall to the default branch.
     * Because equals is not overridden, new DbCreatedMessage(0) is not equal to DATABASE_CREATED,
     * although both give the same text.
     */
    public DbCreatedMessage(int i) {
        this.index = i;
    }

    /**
     * Cases 0 to 2 return String literals. Case 3 and the default return whatever the called
     * method yields, which is typed only as Object here.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelper onCreate() Database Created";
                }
            case 1:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelper addMSGTagIfRequiredInbox()  updating inbox table";
                }
            case 2:
                return "InApp_6.6.1_ViewEngine createInApp() : ";
            case 3:
                return DatePickerFragment.j();
            default:
                return MoEngageIntegration.c();
        }
    }
}
