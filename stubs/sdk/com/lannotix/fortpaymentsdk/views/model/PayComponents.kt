// Stand-in for the Fort payment SDK's card form (see com.lannotix.fortpaymentsdk.FortSdk).
package com.lannotix.fortpaymentsdk.views.model

import com.lannotix.fortpaymentsdk.views.CardCvvView
import com.lannotix.fortpaymentsdk.views.CardExpiryView
import com.lannotix.fortpaymentsdk.views.CardHolderNameView
import com.lannotix.fortpaymentsdk.views.FortCardNumberView

class PayComponents(
    val cardNumberView: FortCardNumberView,
    val cvvView: CardCvvView,
    val expiryView: CardExpiryView,
    val holderNameView: CardHolderNameView?,
)
