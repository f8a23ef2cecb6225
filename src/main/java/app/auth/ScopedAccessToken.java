/*
 * Wraps a raw token string as an AccessToken whose expiry is counted from construction time, and
 * keeps an optional scope list.
 */
package app.auth;

import com.google.auth.oauth2.AccessToken;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

public final class ScopedAccessToken {
    public final AccessToken accessToken;
    @Nullable
    public final List<String> scopes;

    public ScopedAccessToken(String accessToken, String expireAt, String accessTokenSerialized, Long scheme, List scopes) {
        Objects.requireNonNull(accessToken);
        Long mills = null;
        if (scheme != null) {
            long l = System.currentTimeMillis();
            // the lifetime is given in seconds
            mills = l + scheme * 1000L;
        }
        Date expirationDate = null;
        if (mills != null) {
            expirationDate = new Date(mills);
        }
        this.accessToken = new AccessToken(accessToken, expirationDate);
        // These two are required to be non-null but are not stored.
        Objects.requireNonNull(expireAt);
        Objects.requireNonNull(accessTokenSerialized);
        this.scopes = scopes;
    }
}
