package com.lannotix.fortpaymentsdk.domain.repository;

import com.lannotix.fortpaymentsdk.domain.model.SdkRequest;
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse;

import zr.Task;

/**
 * Every operation hands back a Task. Only card-number validation carries a String instead of an
 * SdkResponse.
 */
public interface FortRepository {
    Task<SdkResponse> processData(SdkRequest req);
    Task<SdkResponse> validateData(SdkRequest req);
    Task<String> validateCardNumber(SdkRequest req);

    Task<SdkResponse> logData(SdkRequest req);

    Task<SdkResponse> complete3ds(String merchantIdentifier, String amount);
}
