/*
 * Forwards an activity result's request code and intent to LoginManager.c, passing a null
 * callback.
 */
package app.login;

import android.content.Intent;

import com.facebook.login.LoginManager;

public final class LoginActivityResultListener implements com.facebook.internal.CallbackManagerImpl.a_2
{
     public final LoginManager loginManager;

     @Override
     public void a(int requestCode, Intent data)
     {
          loginManager.c(requestCode,data,null);
     }

     public LoginActivityResultListener(LoginManager loginManager)
     {
          this.loginManager = loginManager;
     }
}
