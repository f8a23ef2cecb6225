/*
 * Groups the banner-details, promo-code validation and banner-products use cases into one
 * immutable holder. Its equals, hashCode and toString each read all three fields in declaration
 * order.
 */
package interactors;

import com.dravirel.module.domain.banner.BannerProductsUseCase;
import com.dravirel.module.domain.banner.GetBannerDetailsUseCase;
import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase;

public final class BannerInteractor {
    public final GetBannerDetailsUseCase getBannerDetailsUseCase;
    public final ValidatePromoCodeUseCase validatePromoCodeUseCase;
    public final BannerProductsUseCase bannerProductsUseCase;
    public BannerInteractor(GetBannerDetailsUseCase getBannerDetailsUseCase, ValidatePromoCodeUseCase validatePromoCodeUseCase, BannerProductsUseCase bannerProductsUseCase) {
        this.getBannerDetailsUseCase = getBannerDetailsUseCase;
        this.validatePromoCodeUseCase = validatePromoCodeUseCase;
        this.bannerProductsUseCase = bannerProductsUseCase;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BannerInteractor)) return false;
        BannerInteractor bannerInteractor = (BannerInteractor)other;
        // Fields are compared one by one with null-tolerant equality, and the first mismatch ends
        // the check.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.getBannerDetailsUseCase, bannerInteractor.getBannerDetailsUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.validatePromoCodeUseCase, bannerInteractor.validatePromoCodeUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bannerProductsUseCase, bannerInteractor.bannerProductsUseCase)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Hash folds fields left to right as result*31 + next; with field hashes a, b and c the
        // result is (a*31 + b)*31 + c, wrapping on int overflow.
        int result = this.getBannerDetailsUseCase.hashCode();
        result = result * 31 + this.validatePromoCodeUseCase.hashCode();
        result = result * 31 + this.bannerProductsUseCase.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        // The text lists every field as name=value, using each use case's own toString.
        return "BannerInteractor(getBannerDetailsUseCase=" + this.getBannerDetailsUseCase + ", validatePromoCodeUseCase=" + this.validatePromoCodeUseCase + ", bannerProductsUseCase=" + this.bannerProductsUseCase + ")";
    }
}
