/*
 * Runs a 15-second countdown for an OrderVoiceAndImageDialog. Once a second it posts an update to
 * the dialog's activity UI thread. When the countdown ends, it clears the dialog's timer and then
 * notifies the upload listener. Like any CountDownTimer, nothing happens until start() is called
 * on it.
 */
package app.listeners;

import android.app.Activity;
import android.os.Build;
import android.os.CountDownTimer;

import androidx.lifecycle.b0_2;

import app.tasks.ObjectTaskRunner;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

public final class DialogCountdownTimer extends CountDownTimer {
    public final OrderVoiceAndImageDialog dialog;
    public final OrderVoiceAndImageDialog.OnUploadListener listener;

    @Override
    public final void onFinish() {
        // The dialog-side timer cleanup runs before the listener callback, so the listener runs
        // after that cleanup.
        OrderVoiceAndImageDialog.clearCountDownTimer(this.dialog);
        this.listener.onUploaded();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        OrderVoiceAndImageDialog orderVoiceAndImageDialog = this.dialog;
        if (Build.VERSION.SDK_INT >= 24) {
            Activity activity = orderVoiceAndImageDialog.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new ObjectTaskRunner(orderVoiceAndImageDialog, 4));
            }
        } else {
            Activity activity2 = orderVoiceAndImageDialog.getActivity();
            if (activity2 != null) {
                activity2.runOnUiThread(new b0_2(orderVoiceAndImageDialog, 3));
            }
        }
    }

    public DialogCountdownTimer(OrderVoiceAndImageDialog orderVoiceAndImageDialog, OrderVoiceAndImageDialog.OnUploadListener onUploadListener) {
        // 15000 ms in total with a 1000 ms interval gives roughly one tick per second for 15
        // seconds, then onFinish.
        super(15000L, 1000L);
        this.dialog = orderVoiceAndImageDialog;
        this.listener = onUploadListener;
    }
}
