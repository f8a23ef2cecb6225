/*
 * Function0 that yields message text on demand from a fixed index. Six constants cover 0 to 5.
 * invoke() returns a string literal for indices 0 to 4 and delegates only the default case to a
 * static method. An instance's index never changes, so repeated calls follow the same branch.
 */
package messages;

import com.segment.analytics.android.integrations.moengage.MoEngageIntegration;
import kotlin.jvm.functions.Function0;
import utils.CoreUtils;

public final class DbUpgradeV15Message implements Function0 {
    /**
     * Declaration order matches the case labels; INTEGRATION_G (5) is the one constant served by
     * the default branch.
     */
    public static final DbUpgradeV15Message UPGRADE_V15 = new DbUpgradeV15Message(0);
    public static final DbUpgradeV15Message JSON_TO_MAP = new DbUpgradeV15Message(1);
    public static final DbUpgradeV15Message STYLE_GIF_DEPENDENCY = new DbUpgradeV15Message(2);
    public static final DbUpgradeV15Message DELIVERY_TO_JSON = new DbUpgradeV15Message(3);
    public static final DbUpgradeV15Message ACTION_FROM_JSON = new DbUpgradeV15Message(4);
    public static final DbUpgradeV15Message INTEGRATION_G = new DbUpgradeV15Message(5);
    /**
     * Final switch key, assigned in the constructor.
     */
    public final int index;

    /**
     * No validation is done: new DbUpgradeV15Message(6) or a negative index produces the same call
     * as INTEGRATION_G.
     */
    public DbUpgradeV15Message(int i) {
        this.index = i;
    }

    /**
     * Every case from 0 to 4 returns a String literal, so only the default branch can return a
     * non-String Object.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 15";
                }
            case 1:
                {
                    char[] utilsChars = CoreUtils.chars;
                    return "Core_MoEUtils jsonToMap()";
                }
            case 2:
                return "InApp_6.6.1_ViewEngine styleContainer() : Image is of gif type, gif dependency not add";
            case 3:
                return "DeliveryControl toJson()";
            case 4:
                return "InApp_6.6.0_ResponseParser actionFromJson() ";
            default:
                return MoEngageIntegration.g();
        }
    }
}
