/*
 * Adapts one Function1 callback to two interfaces. Volley responses, cast to
 * CalculateBasketResponseBean, go with the callback to Api.onBasketCalculated, and fs.c_2 apply
 * calls go to a static mapping chosen by mode.
 */
package com.dravirel.module.api;

import com.android.volley.d_2;
import com.dravirel.module.pojos.services.CalculateBasketResponseBean;
import com.lannotix.fortpaymentsdk.data.repository.datasource.FortDataSourceImpl;
import com.lannotix.fortpaymentsdk.domain.usecase.stc.GetCustomerAccountUseCase;

import fs.c_2;

import kotlin.jvm.functions.Function1;

public final class BasketResponseDispatcher implements d_2.b_2, c_2 {
    // Selects which mapping apply() performs.
    public final int mode;
    public final Function1 target;

    public BasketResponseDispatcher(Function1 callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override // fs.c_2
    public final Object apply(Object obj) {
        // Mode 1 picks FortDataSourceImpl.a and mode 2 picks FortDataSourceImpl.q; any other
        // value, including 0, picks GetCustomerAccountUseCase.c.
        switch (this.mode) {
            case 1:
                return FortDataSourceImpl.a(this.target, obj);
            case 2:
                return FortDataSourceImpl.q(this.target, obj);
            default:
                return GetCustomerAccountUseCase.c(this.target, obj);
        }
    }

    @Override // com.android.volley.d_2.b_2
    public final void onResponse(Object obj) {
        // A response of any other type throws ClassCastException.
        Api.onBasketCalculated(this.target, (CalculateBasketResponseBean) obj);
    }
}
