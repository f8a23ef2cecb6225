/*
 * Each call to a() builds a new IntegrityTokenRequester around whatever the wrapped provider
 * returns.
 */
package integrity;

import integrity.i_2;

public final class IntegrityManagerProvider2 implements gg.g_2 {
    private final gg.g_2 provider;

    public IntegrityManagerProvider2(gg.g_2 provider) {
        this.provider = provider;
    }

    @Override
    public final Object a() {
        return new IntegrityTokenRequester((i_2) provider.a());
    }
}
