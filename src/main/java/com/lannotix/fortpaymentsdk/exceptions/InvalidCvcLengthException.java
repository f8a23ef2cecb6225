/*
 * Checked exception carrying the card brand whose CVC length was rejected; its message is built on
 * demand from a fixed text and that brand's issuer name.
 */
package com.lannotix.fortpaymentsdk.exceptions;

import androidx.activity.b_2;

import com.lannotix.fortpaymentsdk.domain.model.CardBrand;

public final class InvalidCvcLengthException extends Exception {
    private final CardBrand cardBrand;

    public InvalidCvcLengthException(CardBrand cardBrand) {
        this.cardBrand = cardBrand;
    }

    public final CardBrand getCardBrand() {
        return this.cardBrand;
    }

    @Override
    public String getMessage() {
        // The constructor passes no message to super, so this override is the only source of the
        // text. A null brand passes null in place of the issuer name.
        return b_2.b("Invalid Cvc Length Exception ", this.cardBrand != null ? this.cardBrand.getIssuerName() : null);
    }
}
