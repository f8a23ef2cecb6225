package presentation;

import com.dravirel.module.feature_authentication.presentation.login.LoginFragment;

/**
 * Callback with one method that receives a LoginFragment instance.
 */
public interface LoginFragmentListener {
    void onLoginFragment(LoginFragment loginFragment);
}
