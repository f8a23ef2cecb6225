/*
 * Key listener shared by two screens, chosen by the type passed with the target. One branch keeps
 * the card-number cursor at the end of its text on every key; the other saves the phone number
 * when the back key goes down. Both return false, so the event is never consumed here. Each reads
 * a binding that must be set before keys arrive, or an uninitialized-property exception is thrown.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.dravirel.module.activities.AddCreditCardActivity;
import com.dravirel.module.databinding.ActivityAddCardBinding;
import com.dravirel.module.databinding.FragmentSettingsBinding;
import com.dravirel.module.presentation.setting.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class KeyEventDispatcher implements View.OnKeyListener {
    // 0: card number field of AddCreditCardActivity, otherwise: phone field of SettingsFragment
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public /* synthetic */ KeyEventDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                AddCreditCardActivity addCreditCardActivity = (AddCreditCardActivity) this.target;
                int defaultFlag = AddCreditCardActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(addCreditCardActivity, "this$0");
                ActivityAddCardBinding activityAddCardBinding = addCreditCardActivity.binding;
                if (activityAddCardBinding != null) {
                    // Setting the selection to the text length puts the cursor after the last
                    // character, e.g. at 16 for 16 digits.
                    activityAddCardBinding.creditCardField.setSelection(activityAddCardBinding.creditCardField.getText().toString().length());
                    return false;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                int defaultCode = SettingsFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // Action 0 is ACTION_DOWN and key code 4 is KEYCODE_BACK, so the phone is saved
                // once per back press and not again on key up.
                if (keyEvent.getAction() == 0 && keyCode == 4) {
                    FragmentSettingsBinding fragmentSettingsBinding = settingsFragment.binding;
                    if (fragmentSettingsBinding != null) {
                        // The field text goes through r0 and back to a String before savePhone
                        // receives it.
                        String phone = kotlin.text.b_2.r0(fragmentSettingsBinding.phoneNumberField.getText().toString()).toString();
                        settingsFragment.savePhone(phone);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Returned on both paths, including after saving, so the key stays unconsumed.
                return false;
        }
    }
}
