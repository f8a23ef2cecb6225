/*
 * Function0 that maps a fixed index to message text. Five constants cover 0 to 4. invoke() returns
 * literals for 0 to 2, and indices 3 and above each reach one of two static calls on an outside
 * class. Those calls run anew on every invoke().
 */
package messages;

import com.segment.analytics.android.integrations.moengage.MoEngageIntegration;
import kotlin.jvm.functions.Function0;
import utils.CoreUtils;

public final class DbUpgradeV19Message implements Function0 {
    /**
     * Indices 0 to 4 in order. INTEGRATION_A (3) has its own case, and INTEGRATION_L (4) takes the
     * default.
     */
    public static final DbUpgradeV19Message UPGRADE_V19 = new DbUpgradeV19Message(0);
    public static final DbUpgradeV19Message GIF_SUPPORT_GLIDE_2 = new DbUpgradeV19Message(1);
    public static final DbUpgradeV19Message TRIGGER_TO_JSON = new DbUpgradeV19Message(2);
    public static final DbUpgradeV19Message INTEGRATION_A = new DbUpgradeV19Message(3);
    public static final DbUpgradeV19Message INTEGRATION_L = new DbUpgradeV19Message(4);
    /**
     * Set once by the constructor.
     */
    public final int index;

    /**
     * Unmatched values such as 9 behave like INTEGRATION_L, because there is no range check.
     */
    public DbUpgradeV19Message(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 19";
                }
            case 1:
                {
                    char[] utilsChars = CoreUtils.chars;
                    return "Core_MoEUtils hasGifSupport() Glide library not found";
                }
            case 2:
                return "Trigger toJson()";
            case 3:
                return MoEngageIntegration.a();
            default:
                return MoEngageIntegration.l();
        }
    }
}
