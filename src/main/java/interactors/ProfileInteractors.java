/*
 * Holds the profile-fetch and promo-code validation use cases together as one value, with
 * equality, hash and text built from both fields.
 */
package interactors;

import com.dravirel.module.domain.profile.GetProfileUseCase;
import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase;

public final class ProfileInteractors {
    public final GetProfileUseCase getProfileUseCase;
    public final ValidatePromoCodeUseCase validatePromoCodeUseCase;
    public ProfileInteractors(GetProfileUseCase getProfileUseCase, ValidatePromoCodeUseCase validatePromoCodeUseCase) {
        this.getProfileUseCase = getProfileUseCase;
        this.validatePromoCodeUseCase = validatePromoCodeUseCase;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProfileInteractors)) return false;
        // instanceof has already excluded null and other types, so this cast cannot fail.
        ProfileInteractors profileInteractors = (ProfileInteractors)other;
        // Each field is compared null-tolerantly, and the first mismatch returns false.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.getProfileUseCase, profileInteractors.getProfileUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.validatePromoCodeUseCase, profileInteractors.validatePromoCodeUseCase)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Hash is profile*31 + promo; for example, hashes 4 and 1 give 125.
        int result = this.getProfileUseCase.hashCode();
        result = result * 31 + this.validatePromoCodeUseCase.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        // Values come from each use case's own toString.
        return "ProfileInteractors(getProfileUseCase=" + this.getProfileUseCase + ", validatePromoCodeUseCase=" + this.validatePromoCodeUseCase + ")";
    }
}
