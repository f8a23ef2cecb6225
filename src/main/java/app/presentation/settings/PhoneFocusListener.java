/*
 * Shares one focus listener class between two callers, with kind choosing the branch. Kind 0
 * serves the settings phone field. On focus it writes 3 into focusedField of the current state,
 * and on focus loss it saves the trimmed number from the binding. Any other kind casts the target
 * to vf.e_2 and passes the result of its w() to its u().
 */
package app.presentation.settings;

import android.view.View;

import com.dravirel.module.databinding.FragmentSettingsBinding;
import com.dravirel.module.presentation.setting.SettingsFragment;

import kotlin.text.StringsKt;

public final class PhoneFocusListener implements View.OnFocusChangeListener {
    public final Object target;
    /**
     * Fixed at construction; a target that does not match its kind fails the cast with
     * ClassCastException.
     */
    public final int kind;

    public PhoneFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                SettingsFragment this$0 = (SettingsFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (z) {

                    /* Phone input has focus */
                    ((SettingsState) this$0.getViewModel().state.getValue()).focusedField = 3;
                } else {
                    /* Phone input lost focus, save value */
                    FragmentSettingsBinding uiSettingBinding = this$0.binding;
                    if (uiSettingBinding != null) {
                        this$0.savePhone(StringsKt.trim(uiSettingBinding.phoneNumberField.getText().toString()).toString());
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            // Reached for every kind other than 0.
            default:
                vf.e_2 this_with = (vf.e_2) this.target;
                this_with.u(this_with.w());
                return;
        }
    }
}
