/*
 * Fetches credibility data as a Kotlin suspend function seen from Java: it takes a continuation
 * and returns the result or a suspension marker.
 */
package app.support;

import com.dravirel.module.domain.model.request.CredibilityParam;
import com.dravirel.module.pojos.CredibilityResponseBean;

import kotlin.coroutines.Continuation;

public interface CredibilityService {
    Object fetchCredibility(CredibilityParam credibilityParameter,
                            Continuation<? super CredibilityResponseBean> continuation);
}
