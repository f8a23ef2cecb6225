/*
 * Immutable pair of a sign-in account and its Status, exposed through the Result interface; the
 * constructor accepts null for either value without checking.
 */
package app.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import api.Result;

public final class SignInResult implements Result {
    private final GoogleSignInAccount account;
    private final Status status;

    public SignInResult(GoogleSignInAccount googleSignInAccount, Status status) {
        this.account = googleSignInAccount;
        this.status = status;
    }

    public final GoogleSignInAccount getAccount() {
        return this.account;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }
}
