/*
 * Adapts one Function1 callback to two interfaces. As a Volley response listener it passes each
 * UploadDocumentResponse, with the callback, to Api.onDocumentUploaded. As fs.c_2 it forwards
 * apply to a static mapping chosen by mode.
 */
package com.dravirel.module.api;

import com.android.volley.d_2;
import com.dravirel.module.pojos.UploadDocumentResponse;
import com.lannotix.fortpaymentsdk.data.repository.datasource.FortDataSourceImpl;
import com.lannotix.fortpaymentsdk.domain.usecase.ValidateCardNumberUseCase;

import fs.c_2;

import kotlin.jvm.functions.Function1;

public final class ApiResponseDispatcher implements d_2.b_2, c_2 {
    // Selects which mapping apply() performs.
    public final int mode;
    public final Function1 target;

    public ApiResponseDispatcher(Function1 callback, int mode) {
        this.mode = mode;
        this.target = callback;
    }

    @Override // fs.c_2
    public final Object apply(Object obj) {
        // Only mode 1 picks FortDataSourceImpl.j; any other value falls to
        // ValidateCardNumberUseCase.b, and mode never affects onResponse.
        switch (this.mode) {
            case 1:
                return FortDataSourceImpl.j(this.target, obj);
            default:
                return ValidateCardNumberUseCase.b(this.target, obj);
        }
    }

    @Override // com.android.volley.d_2.b_2
    public final void onResponse(Object obj) {
        Api.onDocumentUploaded(this.target, (UploadDocumentResponse) obj);
    }
}
