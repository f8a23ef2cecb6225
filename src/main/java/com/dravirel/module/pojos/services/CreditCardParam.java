package com.dravirel.module.pojos.services;

/** A card as the payment gateway tokenised it, kept to pay with later. */
public class CreditCardParam {
    public String name;
    public String email;
    public String token;
    public String cardToken;
    public String cardNumber;
    public String expiryMonth;
    public String expiryYear;
}
