/*
 * Serves two unrelated callbacks with four untyped fields whose types depend on the role. For the
 * q_2.a_2 database function they hold a q_2 helper, an SQL string, a Map and an a_2.a_3. For the
 * Volley response they hold an Api, a Context, a Function0 and a Function1. An instance built for
 * one role fails with ClassCastException in the other.
 */
package com.dravirel.module.api;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.d_2;
import com.dravirel.module.pojos.CredibilityResponseBean;

import java.util.Map;

import mc.a_2;

import pc.q_2;

public final class CredibilityResponseHandler implements d_2.b_2, q_2.a_2 {
    public final Object api;
    public final Object context;
    public final Object callback;
    public final Object listener;

    public CredibilityResponseHandler(Object api, Object context, Object callback, Object listener) {
        this.api = api;
        this.context = context;
        this.callback = callback;
        this.listener = listener;
    }

    @Override // pc.q_2.a_2
    public Object apply(Object database) {
        q_2 helper = (q_2) this.api;
        String sql = (String) this.context;
        Map callback = (Map) this.callback;
        a_2.a_3 listener = (a_2.a_3) this.listener;
        SQLiteDatabase db = (SQLiteDatabase) database;
        
        int maxRetries = q_2.MAX_RETRIES;
        java.util.Objects.requireNonNull(helper);
        // The query runs with no bind arguments. The cursor goes to q_2.z together with a function
        // that passes the cursor it receives, along with the helper, map and listener, to q_2.m.
        android.database.Cursor cursor = db.rawQuery(sql, new String[0]);
        
        return (a_2) q_2.z(cursor, new q_2.a_2() {
            @Override
            public Object apply(Object c) {
                return q_2.m(helper, callback, listener, (android.database.Cursor) c);
            }
        });
    }

    @Override // com.android.volley.d_2.b_2
    public void onResponse(Object response) {
        Api api = (Api) this.api;
        Context context = (Context) this.context;
        kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.callback;
        kotlin.jvm.functions.Function1 listener = (kotlin.jvm.functions.Function1) this.listener;
        CredibilityResponseBean bean = (CredibilityResponseBean) response;
        Api.onCredibilityLoaded(api, context, callback, listener, bean);
    }
}
