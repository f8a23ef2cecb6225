/*
 * Forwards an activity result's request code and intent to LoginManager.c, together with the
 * SdkCallback supplied at construction.
 */
package app.login;

import android.content.Intent;

import com.facebook.login.LoginManager;

import sdk.SdkCallback;

public final class LoginResultListener implements com.facebook.internal.CallbackManagerImpl.a_2
{
     public final SdkCallback callback;
     public final LoginManager loginManager;

     @Override
     public void a(int requestCode, Intent data)
     {
          loginManager.c(requestCode, data, callback);
     }

     public LoginResultListener(LoginManager loginManager,SdkCallback callback)
     {
          this.loginManager  = loginManager;
          this.callback= callback;
     }
}
