package com.lannotix.fortpaymentsdk.domain.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** What the merchant asks the payment gateway to do: the request's fields, by the gateway's names. */
public class FortRequest implements Serializable {
    public Map<String, Object> requestMap = new HashMap<>();
    public boolean showResponsePage;

    public void setShowResponsePage(boolean showResponsePage) {
        this.showResponsePage = showResponsePage;
    }
}
