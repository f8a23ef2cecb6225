/*
 * Compact Function0 message table with four constants. Indices 0 to 2 give literals from invoke(),
 * and any other index delegates to a static call whose result is computed each time.
 */
package messages;

import com.segment.analytics.android.integrations.moengage.MoEngageIntegration;
import kotlin.jvm.functions.Function0;
import utils.CoreUtils;

public final class DbUpgradeV16Message implements Function0 {
    /**
     * The arguments 0 to 3 match the switch. INTEGRATION_F (3) has no case label and falls to
     * default.
     */
    public static final DbUpgradeV16Message UPGRADE_V16 = new DbUpgradeV16Message(0);
    public static final DbUpgradeV16Message NETWORK_TYPE = new DbUpgradeV16Message(1);
    public static final DbUpgradeV16Message DISPLAY_TO_JSON = new DbUpgradeV16Message(2);
    public static final DbUpgradeV16Message INTEGRATION_F = new DbUpgradeV16Message(3);
    /**
     * Fixed once set and read only by invoke().
     */
    public final int index;

    /**
     * Any int is accepted; for instance, 3, 10 and -1 all reach MoEngageIntegration.
     */
    public DbUpgradeV16Message(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 16";
                }
            case 1:
                {
                    char[] utilsChars = CoreUtils.chars;
                    return "Core_MoEUtils getNetworkType()";
                }
            case 2:
                return "DisplayControltoJson()";
            default:
                return MoEngageIntegration.f();
        }
    }
}
