/*
 * Handles the reply to a user lookup during token login. On success it stores the returned id in
 * the extras and continues through handler.l. A parse failure or a request error is instead turned
 * into an ERROR result for the handler's login client, carrying a joined message.
 */
package app.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.FacebookException;
import com.facebook.login.GetTokenLoginMethodHandler;
import com.facebook.login.LoginClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import platform.GraphHelper;

public final class TokenRequestCallback implements GraphHelper.Callback
{
     public final Bundle extras;
     public final GetTokenLoginMethodHandler handler;
     public final LoginClient.Request request;

     @Override
     public void onCompleted(JSONObject object)
     {
          try
          {
               // A null reply stores a null id and still continues; a reply without "id" throws
               // JSONException and takes the error path.
               String userId = object == null ? null : object.getString("id");
               extras.putString("com.facebook.platform.extra.USER_ID", userId);
               handler.l(request,extras);
          }
          catch (JSONException e){
               LoginClient client = handler.d();
               // The failed result is attached to the client's current request in field g, not to
               // the request held here.
               LoginClient.Request pendingRequest = handler.d().g;
               String message = e.getMessage();
               ArrayList<String> parts = new ArrayList<>();
               parts.add("Caught exception");
               if (message != null)
               {
                    parts.add(message);
               }
               // Worked example: message "bad" gives "Caught exception: bad", and a null message
               // gives just "Caught exception".
               String errorMessage = TextUtils.join(": ", parts);
               client.c(new LoginClient.Result(pendingRequest, LoginClient.Result.Code.ERROR, null, errorMessage, null));
          }
     }

     @Override
     public void onError(FacebookException error)
     {
          LoginClient client = handler.d();
          LoginClient.Request pendingRequest = handler.d().g;
          // A null error is treated like an error with no message.
          String message = error==null? null : error.getMessage();
          ArrayList<String> parts = new ArrayList<>();
          parts.add("Caught exception");
          if (message != null)
          {
               parts.add(message);
          }
          String errorMessage = TextUtils.join(": ", parts);
          client.c(new LoginClient.Result(pendingRequest, LoginClient.Result.Code.ERROR, null, errorMessage, null));
     }

     public TokenRequestCallback(Bundle extras, GetTokenLoginMethodHandler handler, LoginClient.Request request)
     {
          this.extras = extras;
          this.handler = handler;
          this.request = request;
     }
}
