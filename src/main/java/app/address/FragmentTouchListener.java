/*
 * Hides the soft keyboard of the fragment's activity on every touch of the watched view.
 */
package app.address;

import android.view.MotionEvent;
import android.view.View;

import com.dravirel.module.presentation.address.create.CreateDravirelFragment;
import com.dravirel.module.utils.Utilities;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final CreateDravirelFragment fragment;

    public FragmentTouchListener(CreateDravirelFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Utilities.hideKeyboard(this.fragment.requireActivity());
        // Returning false leaves the event unconsumed, so the view still handles the touch
        // normally.
        return false;
    }
}
