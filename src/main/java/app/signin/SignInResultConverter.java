/*
 * Extracts the account from a Result, which must be a SignInResult or the cast throws.
 */
package app.signin;

import pending.Converter;

import api.Result;

public final class SignInResultConverter implements Converter.Unwrapper {
    @Override
    public final Object unwrapAccount(Result result) {
        return ((SignInResult) result).getAccount();
    }
}
