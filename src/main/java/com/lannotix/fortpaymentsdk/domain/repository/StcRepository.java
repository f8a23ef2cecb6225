package com.lannotix.fortpaymentsdk.domain.repository;

import com.lannotix.fortpaymentsdk.domain.model.SdkRequest;
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse;

import zr.Task;

/**
 * Calls for the stc pay flow, each yielding its SdkResponse through a Task.
 */
public interface StcRepository {

    Task<SdkResponse> getCustomerAccount(SdkRequest req);

    Task<SdkResponse> generateOtp(SdkRequest req);

    Task<SdkResponse> stcPurchase(SdkRequest req);
}
