/*
 * Key listener for the add-card screen that moves the expiry field's cursor to the end of its text
 * on every key event and returns false, so the key is not consumed. The activity's binding must be
 * initialised before a key arrives, otherwise an uninitialized-property exception is thrown.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.view.View;

import com.dravirel.module.activities.AddCreditCardActivity;
import com.dravirel.module.databinding.ActivityAddCardBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ExpiryFieldKeyListener implements View.OnKeyListener {
    public final AddCreditCardActivity activity;

    public ExpiryFieldKeyListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        AddCreditCardActivity this_ = this.activity;
        int defaultFlag = AddCreditCardActivity.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        ActivityAddCardBinding activityAddCardBinding = this_.binding;
        if (activityAddCardBinding != null) {
            // The selection index is the text length, so a 5-character text puts the cursor at 5,
            // after its last character.
            activityAddCardBinding.expiryField.setSelection(activityAddCardBinding.expiryField.getText().toString().length());
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
