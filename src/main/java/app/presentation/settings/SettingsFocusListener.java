/*
 * Tracks the email field's focus on the settings screen. Gaining focus writes 2 into focusedField
 * of the current state object (the name field uses 1 and phone 3), and losing focus saves the
 * email.
 */
package app.presentation.settings;

import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;

/**
 * Focus in/out
 */
public final class SettingsFocusListener implements View.OnFocusChangeListener {

    public final SettingsFragment fragment;

    public SettingsFocusListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        SettingsFragment this$0 = this.fragment;
        // Fails fast if the captured fragment is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (z) {
            ((SettingsState) this$0.getViewModel().state.getValue()).focusedField = 2;
        } else {
            this$0.saveEmail();
        }
    }
}
