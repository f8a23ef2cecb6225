/*
 * Function0 that returns message text chosen by a stored index. Six constants span 0 to 5.
 * invoke() answers 0 to 3 with literals and 4 and above, or any other unmatched value, with one of
 * two different static calls on the same outside class. No state changes after construction.
 */
package messages;

import com.segment.analytics.android.integrations.moengage.MoEngageIntegration;
import kotlin.jvm.functions.Function0;
import utils.CoreUtils;

public final class DbUpgradeV17Message implements Function0 {
    /**
     * INTEGRATION_NETWORK (4) has its own case, while INTEGRATION_EXTRA (5) is handled by default,
     * so the two reach different methods.
     */
    public static final DbUpgradeV17Message UPGRADE_V17 = new DbUpgradeV17Message(0);
    public static final DbUpgradeV17Message SHA1_FOR_STRING = new DbUpgradeV17Message(1);
    public static final DbUpgradeV17Message BACK_PRESS = new DbUpgradeV17Message(2);
    public static final DbUpgradeV17Message TO_JSON = new DbUpgradeV17Message(3);
    public static final DbUpgradeV17Message INTEGRATION_NETWORK = new DbUpgradeV17Message(4);
    public static final DbUpgradeV17Message INTEGRATION_EXTRA = new DbUpgradeV17Message(5);
    /**
     * Switch key, final and set once.
     */
    public final int index;

    /**
     * Not range-checked; an index of 6 or -2 is treated like INTEGRATION_EXTRA.
     */
    public DbUpgradeV17Message(int i) {
        this.index = i;
    }

    /**
     * Index 4 and the default both call MoEngageIntegration, but through separate methods, so
     * their results can differ.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 17";
                }
            case 1:
                {
                    char[] utilsChars = CoreUtils.chars;
                    return "Core_MoEUtilsgetSha1ForString()";
                }
            case 2:
                return "InApp_6.6.1_ViewEngine handleBackPress() : on back button pressed";
            case 3:
                return " toJson()";
            case 4:
                return MoEngageIntegration.n();
            default:
                return MoEngageIntegration.q();
        }
    }
}
