/*
 * Promo screen actions. Two carry a single string and compare equal by that string. Reset is a
 * shared singleton with no data.
 */
package app.promo.state;

import java.util.Objects;

public abstract class PromoAction {
    public static final class GetBannerDetails extends PromoAction {
        /**
         * Identifies which banner's details to request.
         */
        public final String bannerId;

        public GetBannerDetails(String bannerId) {
            this.bannerId = bannerId;
        }

        @Override
        public final String toString() {
            // The text starts with "Call", not the class name, e.g.
            // CallGetBannerDetails(bannerId=42).
            return "CallGetBannerDetails(bannerId=" + bannerId + ")";
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PromoAction.GetBannerDetails)) {
                return false;
            }
            PromoAction.GetBannerDetails other = (PromoAction.GetBannerDetails) o;
            // Equal exactly when the ids match, with two null ids counting as equal.
            return Objects.equals(bannerId, other.bannerId);
        }

        @Override
        public final int hashCode() {
            return bannerId.hashCode();
        }
    }

    public static final class ValidatePromoCode extends PromoAction {
        /**
         * The code as given for validation, kept as is.
         */
        public final String promoCode;

        public ValidatePromoCode(String promoCode) {
            this.promoCode = promoCode;
        }

        @Override
        public final String toString() {
            return "CallValidatePromoCode(promoCode=" + promoCode + ")";
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PromoAction.ValidatePromoCode)) {
                return false;
            }
            PromoAction.ValidatePromoCode other = (PromoAction.ValidatePromoCode) o;
            // Matches on the promo code string alone, so two actions for "SAVE10" are equal.
            return Objects.equals(promoCode, other.promoCode);
        }

        @Override
        public final int hashCode() {
            return promoCode.hashCode();
        }
    }

    public static final class Reset extends PromoAction {
        /**
         * Reset has no fields and keeps Object's identity equality, so comparisons rely on always
         * using this one instance.
         */
        public static final PromoAction.Reset INSTANCE = new PromoAction.Reset();
    }
}
