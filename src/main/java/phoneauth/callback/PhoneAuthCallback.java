/*
 * Callback that receives a PhoneAuthFragment to handle phone authentication.
 */
package phoneauth.callback;

import com.dravirel.module.feature_authentication.presentation.phone_auth.phone.PhoneAuthFragment;

public interface PhoneAuthCallback {
    void onPhoneAuth(PhoneAuthFragment fragment);
}
