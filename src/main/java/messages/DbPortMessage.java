/*
 * Function0 message supplier with six shared constants. Each stores an index that invoke() maps to
 * a literal or to a static call on another class. The instances hold no mutable state, and the
 * text is produced only when invoke() runs.
 */
package messages;

import com.moengage.pushbase.internal.fragments.LaterDialogFragment;
import com.segment.analytics.android.integrations.moengage.MoEngageIntegration;
import kotlin.jvm.functions.Function0;

public final class DbPortMessage implements Function0 {
    /**
     * The indices 0 to 5 follow declaration order. LATER_DIALOG (4) is the last explicit case, and
     * INTEGRATION (5) falls to the default branch.
     */
    public static final DbPortMessage PORT_FAILED = new DbPortMessage(0);
    public static final DbPortMessage PORT_V2_TO_V3 = new DbPortMessage(1);
    public static final DbPortMessage VIEW_PRIMARY_CONTAINER = new DbPortMessage(2);
    public static final DbPortMessage VIEW_STYLE_CONTAINER = new DbPortMessage(3);
    public static final DbPortMessage LATER_DIALOG = new DbPortMessage(4);
    public static final DbPortMessage INTEGRATION = new DbPortMessage(5);
    /**
     * Final switch key, assigned once by the constructor.
     */
    public final int index;

    /**
     * No range check is made. For example, new DbPortMessage(9) behaves like INTEGRATION and calls
     * MoEngageIntegration.
     */
    public DbPortMessage(int i) {
        this.index = i;
    }

    /**
     * Four indices return fixed strings. Index 4 delegates to LaterDialogFragment, and every other
     * value delegates to MoEngageIntegration.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelperfailed to port data. FROM V2.";
                }
            case 1:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelper portInAppV2ToV3() ";
                }
            case 2:
                return "InApp_6.6.1_ViewEngine createPrimaryContainer() : ";
            case 3:
                return "InApp_6.6.1_ViewEngine styleContainer() : ";
            case 4:
                return LaterDialogFragment.i();
            default:
                return MoEngageIntegration.b();
        }
    }
}
