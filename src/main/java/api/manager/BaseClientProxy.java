/*
 * Adapts a GoogleApi to the ApiClientBase interface by forwarding reads, writes and the looper
 * lookup to the wrapped client. Status listener registration is accepted but ignored.
 */
package api.manager;

import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

import results.ApiResult;

public final class BaseClientProxy extends ApiClientBase {
    private final GoogleApi client;

    public BaseClientProxy(GoogleApi client) {
        this.client = client;
    }
    @Override
    public final void addStatusListener(StatusListener status) {

    }

    @Override
    public final <A extends Api.AnyClient, R extends ApiResult, T extends com.google.android.gms.common.api.internal.a_2<R, A>> T doRead(T transform) {
        return client.doRead(transform);
    }

    @Override
    public final <A extends Api.AnyClient, T extends com.google.android.gms.common.api.internal.a_2<? extends ApiResult, A>> T doWrite(T transform) {
        return client.doWrite(transform);
    }

    @Override
    public final Looper getLooper() {
        return client.getLooper();
    }

    @Override
    public final void removeStatusListener(StatusListener status) {

    }
}
