package app.address;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.presentation.setting.SettingsFragment;
import com.dravirel.module.utils.Utilities;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    public final MainFragment fragment;

    public EditorActionListener(MainFragment fragment,int mode){
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * The mode decides the fragment type. Mode 0 needs a CreateDravirelFragment, and any other mode
     * a SettingsFragment; a mismatch throws ClassCastException here.
     */
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean handled = false;
        switch (mode){
            case 0: {
                CreateDravirelFragment createFragment = (CreateDravirelFragment) this.fragment;
                // IME actions: unspecified, search, next, done
                if (i == 0 || i == 3 || i == 5 || i == 6) {
                    Utilities.hideKeyboard(createFragment.requireActivity());
                    handled = true;
                }
                // Returning true for the listed actions stops the editor's default action
                // handling.
                return handled;
            }
            default: {
                SettingsFragment settingsFragment = (SettingsFragment) this.fragment;
                // IME actions: unspecified, next, done
                if (i == 0 || i == 5 || i == 6) {
                    settingsFragment.submitChanges();
                }
                // Always false, so the default IME behaviour still runs after the changes are
                // submitted.
                return false;
            }
        }
    }
}
