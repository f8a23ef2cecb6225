package auth.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final AuthActivity activity;

    public UiVisibilityListener(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        AuthActivity authActivity = this.activity;
        // Throws if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(authActivity, "this$0");
        // Runs when the fullscreen flag has been cleared.
        if ((visibility & 4) == 0) {
            // Waits two seconds on the main looper, then hides the system bars again; every
            // qualifying change posts its own task, so rapid changes queue several.
            new Handler(Looper.getMainLooper()).postDelayed(() -> authActivity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN), 2000);
        }
    }
}
