/*
 * Saves the settings email when Back is pressed on that field, and lets Back go on to its default
 * handling.
 */
package app.presentation.settings;

import android.view.KeyEvent;
import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

public final class SettingsKeyListener implements View.OnKeyListener {

    public final SettingsFragment fragment;

    public SettingsKeyListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        SettingsFragment this$0 = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Action 0 is KeyEvent.ACTION_DOWN, so the email is saved once per Back press rather than
        // also on release.
        if (keyEvent.getAction() == 0 && i == KeyEvent.KEYCODE_BACK) {
            this$0.saveEmail();
        }
        /* Don't consume the event */
        return false;
    }
}
