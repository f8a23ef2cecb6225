package com.lannotix.fortpaymentsdk.domain.repository;

import com.lannotix.fortpaymentsdk.domain.model.SdkRequest;
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse;

import io.reactivex.Single;

/**
 * Calls for the stc pay flow, each yielding its SdkResponse through a Single.
 */
public interface StcRepository {

    Single<SdkResponse> getCustomerAccount(SdkRequest req);

    Single<SdkResponse> generateOtp(SdkRequest req);

    Single<SdkResponse> stcPurchase(SdkRequest req);
}
