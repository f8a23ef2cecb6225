package app.checkout;

import android.content.DialogInterface;

/**
 * {@code OnClickListener} used to cancel a Dialog when clicked.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener {

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
