/*
 * ServiceClient built from a login request by passing the context and the request's d and o
 * fields.
 */
package app.login;

import android.content.Context;

import com.facebook.login.LoginClient;

import platform.ServiceClient;

public final class LoginWebDialog extends ServiceClient
{
     public LoginWebDialog(Context context,LoginClient.Request request){
          super(context,request.d,request.o);
     }
}
