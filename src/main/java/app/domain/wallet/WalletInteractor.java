/*
 * Wraps the promo code validation use case as a value type: equals, hashCode and toString all
 * depend on that one field alone.
 */
package app.domain.wallet;

import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase;

public final class WalletInteractor{
    public final ValidatePromoCodeUseCase validatePromoCodeUseCase;
    public WalletInteractor(ValidatePromoCodeUseCase validatePromoCodeUseCase) {
        this.validatePromoCodeUseCase = validatePromoCodeUseCase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof WalletInteractor)) {
            return false;
        }
        WalletInteractor walletInteractor = (WalletInteractor) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses the use case's equals,
        // so two interactors match exactly when their use cases do.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.validatePromoCodeUseCase, walletInteractor.validatePromoCodeUseCase)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null use case; the constructor does not check for one.
        return this.validatePromoCodeUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "WalletInteractor(validatePromoCodeUseCase=" + this.validatePromoCodeUseCase + ")";
    }
}
