/*
 * When the dialog is dismissed, hands the stored OrderVoiceAndImageDialog to its static
 * releasePlayerIfActive helper. Player teardown is thus tied to the dismiss event, and the
 * DialogInterface argument is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final OrderVoiceAndImageDialog dialog;

    public DialogDismissListener(OrderVoiceAndImageDialog orderVoiceAndImageDialog) {
        this.dialog = orderVoiceAndImageDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        OrderVoiceAndImageDialog orderVoiceAndImageDialog = this.dialog;
        OrderVoiceAndImageDialog.releasePlayerIfActive(orderVoiceAndImageDialog);
    }
}
