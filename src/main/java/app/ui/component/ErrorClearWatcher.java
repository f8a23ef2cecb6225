/*
 * Clears the error shown on a TextInputLayout as soon as the paired edit text holds at least one
 * character after an edit, while the before and during callbacks do nothing.
 */
package app.ui.component;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ErrorClearWatcher implements TextWatcher {

    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;
    public ErrorClearWatcher(TextInputEditText editText, TextInputLayout inputLayout) {
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not Implemented
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not Implemented
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Reads the field's current text rather than the passed Editable. Emptying the field
        // leaves any error shown. A null text becomes the four-character string "null" through
        // String.valueOf, which also clears the error.
        if(String.valueOf(editText.getText()).length() > 0) {
            inputLayout.setError(null);
        }
    }
}
