/*
 * Shows the create fragment's search mode whenever the watched view gains focus; losing focus does
 * nothing, and the fragment reference is fixed at construction.
 */
package app.address;

import android.view.View;

import com.dravirel.module.presentation.address.create.CreateDravirelFragment;

public final class CreateFocusListener implements View.OnFocusChangeListener {
    public final CreateDravirelFragment fragment;

    public CreateFocusListener(CreateDravirelFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.showSearchMode();
        }
    }
}
