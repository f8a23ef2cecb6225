/*
 * Observes connection state for the auth activity and toggles its internet banner: hidden when
 * connected, shown with a no-internet message when disconnected.
 */
package auth.activity;

import android.view.View;
import androidx.lifecycle.Observer;

import app.network2.ConnectionState;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.ixvadex.barista.R;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkStateObserver implements Observer {
    public final AuthActivity activity;

    public NetworkStateObserver(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        AuthActivity authActivity = this.activity;
        // The raw Observer hands over Object, so any value that is not a ConnectionState fails
        // this cast; null passes and, matching neither branch, changes nothing.
        ConnectionState connectionState = (ConnectionState) obj;
        Intrinsics.checkNotNullParameter(authActivity, "this$0");
        // Any other ConnectionState subtype leaves the banner as it was.
        if (connectionState instanceof ConnectionState.Connected) {
            // GONE, so the hidden banner takes no layout space.
            authActivity.getBinding().internetLayout.setVisibility(View.GONE);
        } else if (connectionState instanceof ConnectionState.Disconnected) {
            // Text is set before the banner becomes visible.
            authActivity.getBinding().internetLayout.setText(authActivity.getString(R.string.fui_no_internet));
            authActivity.getBinding().internetLayout.setVisibility(View.VISIBLE);
        }
    }
}
