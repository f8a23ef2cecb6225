/*
 * Bundles four use cases (market app setting, onboarding, profile fetch and user detail update)
 * into one immutable value with field-wise equals, hashCode and toString. Nothing here calls the
 * use cases; callers reach them through the public final fields. Two instances are equal only when
 * all four fields are equal.
 */
package interactors;

import com.dravirel.module.domain.configuration.GetMarketAppSettingUseCase;
import com.dravirel.module.domain.onboarding.GetOnBoardingUseCase;
import com.dravirel.module.domain.profile.GetProfileUseCase;
import com.dravirel.module.domain.profile.UpdateUserDetailUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsInteractor {
    public final GetMarketAppSettingUseCase getMarketAppSettingUseCase;
    public final GetOnBoardingUseCase getOnBoardingUseCase;
    public final GetProfileUseCase getProfileUseCase;
    public final UpdateUserDetailUseCase updateUserDetailUseCase;

    /**
     * Stores each argument as given, with no null checks.
     */
    public SettingsInteractor(GetMarketAppSettingUseCase getMarketAppSettingUseCase, GetOnBoardingUseCase getOnBoardingUseCase, GetProfileUseCase getProfileUseCase, UpdateUserDetailUseCase updateUserDetailUseCase) {
        this.getMarketAppSettingUseCase = getMarketAppSettingUseCase;
        this.getOnBoardingUseCase = getOnBoardingUseCase;
        this.getProfileUseCase = getProfileUseCase;
        this.updateUserDetailUseCase = updateUserDetailUseCase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsInteractor)) {
            return false;
        }
        SettingsInteractor settingsInteractor = (SettingsInteractor) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.getMarketAppSettingUseCase, settingsInteractor.getMarketAppSettingUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getOnBoardingUseCase, settingsInteractor.getOnBoardingUseCase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getProfileUseCase, settingsInteractor.getProfileUseCase)) {
            return false;
        }
        if (Intrinsics.areEqual(this.updateUserDetailUseCase, settingsInteractor.updateUserDetailUseCase)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes with multiplier 31 in declaration order. For example, hashes 1, 2,
        // 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810, and int overflow wraps silently. A null field
        // throws NullPointerException here.
        return this.updateUserDetailUseCase.hashCode() + ((this.getProfileUseCase.hashCode() + ((this.getOnBoardingUseCase.hashCode() + (this.getMarketAppSettingUseCase.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SettingsInteractor(getMarketAppSettingUseCase=" + this.getMarketAppSettingUseCase + ", getOnBoardingUseCase=" + this.getOnBoardingUseCase + ", getProfileUseCase=" + this.getProfileUseCase + ", updateUserDetailUseCase=" + this.updateUserDetailUseCase + ")";
    }
}
