/*
 * Function0 message supplier with the largest set here: seven constants indexed 0 to 6. invoke()
 * returns literals for 0 to 4 and delegates 5 and every other unmatched value to two different
 * static methods. The text is produced only when invoke() runs, and the index stays fixed for the
 * object's life.
 */
package messages;

import com.segment.analytics.android.integrations.moengage.MoEngageIntegration;
import kotlin.jvm.functions.Function0;
import utils.CoreUtils;

public final class DbUpgradeV18Message implements Function0 {
    /**
     * The arguments follow declaration order. INTEGRATION_D (5) has an explicit case, and
     * INTEGRATION_J (6) reaches default.
     */
    public static final DbUpgradeV18Message UPGRADE_V18 = new DbUpgradeV18Message(0);
    public static final DbUpgradeV18Message GIF_SUPPORT_GLIDE = new DbUpgradeV18Message(1);
    public static final DbUpgradeV18Message ON_KEY = new DbUpgradeV18Message(2);
    public static final DbUpgradeV18Message GIF_DEPENDENCY = new DbUpgradeV18Message(3);
    public static final DbUpgradeV18Message RULES_TO_JSON = new DbUpgradeV18Message(4);
    public static final DbUpgradeV18Message INTEGRATION_D = new DbUpgradeV18Message(5);
    public static final DbUpgradeV18Message INTEGRATION_J = new DbUpgradeV18Message(6);
    /**
     * Final and read only by invoke().
     */
    public final int index;

    /**
     * Accepts any int; 7 or any negative value gives the same result as INTEGRATION_J.
     */
    public DbUpgradeV18Message(int i) {
        this.index = i;
    }

    /**
     * Index 1 returns the same text as DbUpgradeV19Message.GIF_SUPPORT_GLIDE_2, so output alone
     * does not reveal which class supplied it.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    int databaseHelperField = com.moengage.core.internal.storage.database.b_2.c;
                    return "Core_MoEDatabaseHelperonUpgrade() Upgrading to version 18";
                }
            case 1:
                {
                    char[] utilsChars = CoreUtils.chars;
                    return "Core_MoEUtils hasGifSupport() Glide library not found";
                }
            case 2:
                return "InApp_6.6.1_ViewEngine onKey() : ";
            case 3:
                return "InApp_6.6.1_ViewEngine createImageView() : Image is of gif type, gif dependency not add";
            case 4:
                return "Rules toJson() ";
            case 5:
                return MoEngageIntegration.d();
            default:
                return MoEngageIntegration.j();
        }
    }
}
