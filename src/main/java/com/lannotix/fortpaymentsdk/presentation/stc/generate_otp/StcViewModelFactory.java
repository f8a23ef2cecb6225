/*
 * Builds the view models of the STC flow from one shared StcRepository and wraps it in new use
 * case instances for each view model created. The generate-OTP view model gets GenerateOtpUseCase,
 * the repeat view model gets GetCustomerAccountUseCase plus its own GenerateOtpUseCase, and the
 * pay view model gets StcPurchaseUseCase. Any other requested class is refused.
 */
package com.lannotix.fortpaymentsdk.presentation.stc.generate_otp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lannotix.fortpaymentsdk.domain.repository.StcRepository;
import com.lannotix.fortpaymentsdk.domain.usecase.stc.GenerateOtpUseCase;
import com.lannotix.fortpaymentsdk.domain.usecase.stc.GetCustomerAccountUseCase;
import com.lannotix.fortpaymentsdk.domain.usecase.stc.StcPurchaseUseCase;
import com.lannotix.fortpaymentsdk.presentation.stc.pay.StcPayViewModel;
import com.lannotix.fortpaymentsdk.presentation.stc.stc_token.RepeatStcViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class StcViewModelFactory implements ViewModelProvider.Factory {
    private final StcRepository stcRepository;

    public StcViewModelFactory(StcRepository stcRepository) {
        Intrinsics.checkNotNullParameter(stcRepository, "stcRepository");
        this.stcRepository = stcRepository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The checks run in this order and the first class assignable to the requested type
        // decides what is built.
        if (modelClass.isAssignableFrom(StcGenerateOtpViewModel.class)) {
            return (T) new StcGenerateOtpViewModel(new GenerateOtpUseCase(this.stcRepository));
        }
        if (modelClass.isAssignableFrom(RepeatStcViewModel.class)) {
            return (T) new RepeatStcViewModel(new GetCustomerAccountUseCase(this.stcRepository), new GenerateOtpUseCase(this.stcRepository));
        }
        if (modelClass.isAssignableFrom(StcPayViewModel.class)) {
            return (T) new StcPayViewModel(new StcPurchaseUseCase(this.stcRepository));
        }
        // Reached only when the requested class matches none of the three view models above.
        throw new IllegalArgumentException("Unable to construct viewmodel");
    }
}
