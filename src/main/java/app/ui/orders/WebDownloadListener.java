package app.ui.orders;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import androidx.fragment.app.Fragment;

import app.listeners.PdfDownloadBridge;

import java.io.IOException;

import timber.log.Timber;

/**
 * A download a page starts: a PDF the page holds as a data URI is saved by the bridge; any other
 * link is handed to the app that opens it.
 */
public final class WebDownloadListener implements DownloadListener {
    private final Fragment fragment;
    private final PdfDownloadBridge bridge;

    public WebDownloadListener(Fragment fragment, PdfDownloadBridge bridge) {
        this.fragment = fragment;
        this.bridge = bridge;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (url.startsWith("data:")) {
            try {
                bridge.processBase64Data(url);
            } catch (IOException e) {
                Timber.e(e);
            }
        } else {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
