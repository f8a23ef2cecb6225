/*
 * Handles the result of signing in with an email link: on success it logs, clears the stored
 * email-link sign-up preference and forwards the signed-in Firebase user to the auth view model as
 * a VerifyUser event; on failure it only logs the task's exception.
 */
package auth.activity;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.dravirel.module.utils.preference.PreferencesEnums;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import preferences.AppPreferences;

public final class EmailLinkSignInListener implements OnCompleteListener<AuthResult> {
    public final AuthActivity activity;

    public EmailLinkSignInListener(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        AuthActivity authActivity = this.activity;
        Intrinsics.checkNotNullParameter(authActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            Timber.tag("AuthActivity").i("Successfully signed in with email link!");
            FirebaseUser user = ((AuthResult) task.getResult()).getUser();
            // The preference is cleared as soon as the task succeeds, even when the result carries
            // no user and nothing is forwarded.
            AppPreferences.INSTANCE.put(PreferencesEnums.EMAIL_LINK_SIGNUP.getKey(), "");
            if (user != null) {
                authActivity.getAuthViewModel().onAuthEvent(new AuthEvent.VerifyUser(user));
                return;
            }
            return;
        }
        // Failure leaves the preference untouched and sends no event to the view model.
        Timber.tag("AuthActivity").e(task.getException(), "Error signing in with email link");
    }
}
