/*
 * Forwards every touch on the view it is attached to, together with its MotionEvent, to the static
 * onRecordTouch helper of the stored OrderVoiceAndImageDialog.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

public final class DialogTouchListener implements View.OnTouchListener {
    public final OrderVoiceAndImageDialog dialog;

    public DialogTouchListener(OrderVoiceAndImageDialog orderVoiceAndImageDialog) {
        this.dialog = orderVoiceAndImageDialog;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        OrderVoiceAndImageDialog orderVoiceAndImageDialog = this.dialog;
        OrderVoiceAndImageDialog.onRecordTouch(orderVoiceAndImageDialog, motionEvent);
        // Returning true consumes every event, so the view's own click and long-click handling
        // never runs.
        return true;
    }
}
