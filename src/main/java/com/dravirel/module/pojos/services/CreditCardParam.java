package com.dravirel.module.pojos.services;

/** A card as the payment gateway tokenised it, kept to pay with later. */
public class CreditCardParam {
    public String uid;
    public String paymentGateway;
    public String name;
    public String email;
    public String token;
    public String cardToken;
    public String cardNumber;
    public Integer expiryMonth;
    public Integer expiryYear;

    public CreditCardParam() {
    }

    /** A saved card, by its id, as the order pays with it. */
    public CreditCardParam(String uid, String email, String paymentGateway, String cardToken) {
        this.uid = uid;
        this.email = email;
        this.paymentGateway = paymentGateway;
        this.cardToken = cardToken;
    }
}
