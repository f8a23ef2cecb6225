package com.lannotix.fortpaymentsdk.domain.repository;

import com.lannotix.fortpaymentsdk.domain.model.SdkRequest;
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse;

import io.reactivex.Single;

/**
 * Every operation hands back a Single. Only card-number validation carries a String instead of an
 * SdkResponse.
 */
public interface FortRepository {
    Single<SdkResponse> processData(SdkRequest req);
    Single<SdkResponse> validateData(SdkRequest req);
    Single<String> validateCardNumber(SdkRequest req);

    Single<SdkResponse> logData(SdkRequest req);

    Single<SdkResponse> complete3ds(String merchantIdentifier, String amount);
}
