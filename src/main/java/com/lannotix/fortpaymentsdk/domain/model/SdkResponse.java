package com.lannotix.fortpaymentsdk.domain.model;

import java.util.HashMap;
import java.util.Map;

/** The payment gateway's answer, by its field names, and whether it succeeded. */
public class SdkResponse implements java.io.Serializable {
    public Map<String, Object> responseMap = new HashMap<>();
    public boolean success;

    public boolean isSuccess() {
        return success;
    }
}
