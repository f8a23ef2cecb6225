/*
 * Saves the settings name field when the keyboard's action button fires, without consuming the
 * event.
 */
package app.presentation.settings;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravirel.module.presentation.setting.SettingsFragment;

/**
 * IME Action listener (Done/Enter button on keyboard)
 */
public final class SettingsEditorListener implements TextView.OnEditorActionListener {

    /**
     * The fragment whose name field this listener serves; it must be non-null when an action
     * arrives.
     */
    public final SettingsFragment fragment;

    public SettingsEditorListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SettingsFragment this$0 = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Done, Next and action id 0 all save; other action ids fall through with nothing saved.
        if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT || i == 0) {
            /* Done/Next/Enter pressed - save name */
            this$0.saveName();
        }
        /* Return false to allow default behavior */
        return false;
    }
}
