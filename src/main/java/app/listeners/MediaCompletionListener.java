/*
 * When the MediaPlayer finishes playback, hands control to the static showPlayIcon helper of the
 * stored OrderVoiceAndImageDialog. The MediaPlayer argument itself is not used.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final OrderVoiceAndImageDialog dialog;

    public MediaCompletionListener(OrderVoiceAndImageDialog orderVoiceAndImageDialog) {
        this.dialog = orderVoiceAndImageDialog;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        OrderVoiceAndImageDialog orderVoiceAndImageDialog = this.dialog;
        OrderVoiceAndImageDialog.showPlayIcon(orderVoiceAndImageDialog);
    }
}
