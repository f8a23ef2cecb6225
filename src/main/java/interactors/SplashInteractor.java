/*
 * Groups the market app setting and onboarding use cases with a ServiceConfig into one immutable
 * value, whose equals, hashCode and toString are computed field by field.
 */
package interactors;

import com.dravirel.module.domain.configuration.GetMarketAppSettingUseCase;
import com.dravirel.module.domain.onboarding.GetOnBoardingUseCase;

import kotlin.jvm.internal.Intrinsics;
import app.settings.ServiceConfig;

public final class SplashInteractor {
    public final GetMarketAppSettingUseCase getMarketAppSettingUseCase;
    public final GetOnBoardingUseCase getOnBoardingUseCase;
    /**
     * Named getLanguagesUseCase, but typed and filled as the ServiceConfig passed to the
     * constructor; toString prints it under this name.
     */
    public final ServiceConfig getLanguagesUseCase;

    /**
     * Assigns the arguments without null checks, so a null argument only fails later, in hashCode.
     */
    public SplashInteractor(GetMarketAppSettingUseCase getMarketAppSettingUseCase, GetOnBoardingUseCase getOnBoardingUseCase, ServiceConfig serviceConfig) {
        this.getMarketAppSettingUseCase = getMarketAppSettingUseCase;
        this.getOnBoardingUseCase = getOnBoardingUseCase;
        this.getLanguagesUseCase = serviceConfig;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplashInteractor)) {
            return false;
        }
        SplashInteractor splashInteractor = (SplashInteractor) obj;
        // Compares fields in declaration order with null-safe Intrinsics.areEqual, returning false
        // at the first difference.
        if (!Intrinsics.areEqual(this.getMarketAppSettingUseCase, splashInteractor.getMarketAppSettingUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getOnBoardingUseCase, splashInteractor.getOnBoardingUseCase)) {
            return false;
        }
        if (Intrinsics.areEqual(this.getLanguagesUseCase, splashInteractor.getLanguagesUseCase)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026. Any null field throws
        // NullPointerException.
        return this.getLanguagesUseCase.hashCode() + ((this.getOnBoardingUseCase.hashCode() + (this.getMarketAppSettingUseCase.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SplashInteractor(getMarketAppSettingUseCase=" + this.getMarketAppSettingUseCase + ", getOnBoardingUseCase=" + this.getOnBoardingUseCase + ", getLanguagesUseCase=" + this.getLanguagesUseCase + ")";
    }
}
