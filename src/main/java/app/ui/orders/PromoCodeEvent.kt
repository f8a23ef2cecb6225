package app.ui.orders

/** What the profile screen asks of its view model: reload the profile, or check a promo code. */
sealed class PromoCodeEvent {
    object PromoCodeReset : PromoCodeEvent()

    data class ValidatePromoCode(val promoCode: String) : PromoCodeEvent()
}
