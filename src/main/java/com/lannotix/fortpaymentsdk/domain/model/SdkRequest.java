package com.lannotix.fortpaymentsdk.domain.model;

import java.util.HashMap;
import java.util.Map;

/** A call to the payment gateway, by the gateway's field names. */
public class SdkRequest {
    public Map<String, Object> requestMap = new HashMap<>();
}
