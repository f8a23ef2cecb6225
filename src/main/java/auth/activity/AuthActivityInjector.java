/*
 * Declares the injection entry point that fills an AuthActivity's dependencies.
 */
package auth.activity;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;

public interface AuthActivityInjector {
    void inject(AuthActivity authActivity);
}
