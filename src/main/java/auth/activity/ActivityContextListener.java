/*
 * Runs dependency injection for the auth activity once, when the activity's context first becomes
 * available.
 */
package auth.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity_GeneratedInjector;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final AuthActivityBase host;

    public ActivityContextListener(AuthActivityBase authActivityBase) {
        this.host = authActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        AuthActivityBase authActivityBase = this.host;
        // The injected flag keeps repeated context callbacks from injecting twice; the host must
        // really be an AuthActivity, and its generated component an
        // AuthActivity_GeneratedInjector, or the casts fail.
        if (!authActivityBase.injected) {
            authActivityBase.injected = true;
            ((AuthActivity_GeneratedInjector) authActivityBase.generatedComponent()).injectAuthActivity((AuthActivity) authActivityBase);
        }
    }
}
