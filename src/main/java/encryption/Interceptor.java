/*
 * Contract for one chain step: intercept2 takes the chain and returns an InterceptorResult.
 */
package encryption;

import result.InterceptorResult;

public abstract interface Interceptor {
    public abstract InterceptorResult intercept2(InterceptorChain chain);
}
