/*
 * Adapts an OrderVoiceAndImageDialog into an upload listener whose onUploaded stops recording on
 * that same dialog.
 */
package app.listeners;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

public final class VoiceDialogCallback implements OrderVoiceAndImageDialog.OnUploadListener {
    public final OrderVoiceAndImageDialog dialog;

    @Override
    public final void onUploaded() {
        this.dialog.stopRecording();
    }

    public VoiceDialogCallback(OrderVoiceAndImageDialog orderVoiceAndImageDialog) {
        this.dialog = orderVoiceAndImageDialog;
    }
}
