/*
 * Function0 that keeps a source and target version number and, when invoked, passes both to s_2.e
 * together with fixed text pieces.
 */
package messages;

import androidx.activity.s_2;
import kotlin.jvm.functions.Function0;

public final class DbUpgradeFailedMessage implements Function0 {
    /**
     * Both versions are final and used only inside invoke().
     */
    public final int fromVersion;
    public final int toVersion;

    public DbUpgradeFailedMessage(int i, int i2) {
        this.fromVersion = i;
        this.toVersion = i2;
    }

    /**
     * The result is rebuilt on every call and not stored.
     */
    @Override
    public final Object invoke() {
        return s_2.e("Core_MoEDatabaseHelperFailed to upgrade from DB version", this.fromVersion, "to DB version", this.toVersion);
    }
}
