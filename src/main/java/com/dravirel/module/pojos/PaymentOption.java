package com.dravirel.module.pojos;

import com.dravirel.module.pojos.services.CreditCardParam;
import com.dravirel.module.ui.model.ListItem;

/** A way to pay a store accepts (cash, a card gateway, the wallet), or one of the user's saved cards. */
public class PaymentOption extends ListItem {
    public String uid;
    public String type;
    public String label;
    public String name;
    public String paymentMethod;
    public String gatewayName;
    public String inAppGatewayDisplayMessage;
    public Boolean isExpress;
    public CreditCardParam creditCardParam;

    public PaymentOption() {
    }

    public PaymentOption(String paymentMethod, String name, CreditCardParam creditCardParam) {
        this.paymentMethod = paymentMethod;
        this.name = name;
        this.creditCardParam = creditCardParam;
    }

    @Override
    public String getIdentifier() {
        return uid;
    }

    /** Paid in cash on delivery: no tip is asked for then. */
    public boolean isCash() {
        return "CASH".equalsIgnoreCase(paymentMethod);
    }

    @Override
    public String getItemLabel() {
        return name != null ? name : label;
    }
}
