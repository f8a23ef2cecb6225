/*
 * Saves the trimmed phone number from the settings screen when the keyboard's action button fires,
 * then lets the default handling continue.
 */
package app.presentation.settings;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dravirel.module.databinding.FragmentSettingsBinding;
import com.dravirel.module.presentation.setting.SettingsFragment;

import kotlin.text.StringsKt;

public final class PhoneEditorListener implements TextView.OnEditorActionListener {

    public final SettingsFragment fragment;

    public PhoneEditorListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SettingsFragment this$0 = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // KEYCODE_UNKNOWN is 0, so Done, Next and action id 0 each save, the same three cases as
        // the name field's editor listener.
        if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_NEXT || i == KeyEvent.KEYCODE_UNKNOWN) {
            /* Done pressed - save phone number */
            FragmentSettingsBinding binding = this$0.binding;
            // A null binding means the fragment's view is not set up; the Intrinsics call then
            // throws, so the following throw null is never reached.
            if (binding != null) {
                // Leading and trailing whitespace is cut before saving, so " 0123 " is saved as
                // "0123".
                this$0.savePhone(StringsKt.trim(binding.phoneNumberField.getText().toString()).toString());
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        /* Return false to allow default behavior */
        return false;
    }
}
