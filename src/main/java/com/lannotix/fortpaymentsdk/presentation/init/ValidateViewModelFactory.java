/*
 * Builds the validation screen's view model for the AndroidX ViewModelProvider and hands it the
 * one use case given at construction. Any other requested class is refused with an exception.
 */
package com.lannotix.fortpaymentsdk.presentation.init;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lannotix.fortpaymentsdk.domain.usecase.ValidateDataUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateViewModelFactory implements ViewModelProvider.Factory {
    private final ValidateDataUseCase validateDataUseCase;

    public ValidateViewModelFactory(ValidateDataUseCase validateDataUseCase) {
        Intrinsics.checkNotNullParameter(validateDataUseCase, "validateDataUseCase");
        this.validateDataUseCase = validateDataUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom passes when the requested class is ValidateViewModel itself or a
        // supertype of it; unrelated classes fall through to the exception below.
        if (modelClass.isAssignableFrom(ValidateViewModel.class)) {
            return (T) new ValidateViewModel(this.validateDataUseCase);
        }
        throw new IllegalArgumentException("Unable to construct viewmodel");
    }
}
