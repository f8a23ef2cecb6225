/*
 * On every touch of the view it is attached to, passes the fragment's host activity to the
 * fragment's hideKeyboard. It then returns false, so the touch is not consumed and the view's own
 * handling still runs.
 */
package app.address2;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dravirel.module.presentation.address.edit.EditDravirelFragment;

import kotlin.jvm.internal.Intrinsics;

public final class EditAddressTouchListener implements View.OnTouchListener {

    public final EditDravirelFragment fragment;

    public EditAddressTouchListener(EditDravirelFragment editDravirelFragment) {
        this.fragment = editDravirelFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditDravirelFragment editDravirelFragment = this.fragment;
        Intrinsics.checkNotNullParameter(editDravirelFragment, "this$0");
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        FragmentActivity requireActivity = editDravirelFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        editDravirelFragment.hideKeyboard(requireActivity);
        // Returning true here would swallow the touch, so taps and scrolls would stop reaching the
        // view.
        return false;
    }
}
