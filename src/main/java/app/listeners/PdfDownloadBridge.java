/*
 * Lets page JavaScript, through a WebView JavascriptInterface, save a PDF data URI as a file in
 * the public Downloads folder. Input that does not start with the PDF prefix is ignored. Otherwise
 * the prefix is cut, the rest is base64-decoded and written to a new timestamped file, and a toast
 * reports success.
 */
package app.listeners;

import timber.log.Timber;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.webkit.JavascriptInterface;

import com.dravirel.module.utils.Utilities;
import com.ixvadex.barista.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PdfDownloadBridge {
    /**
     * Used only to load the success message string; it is public and can be replaced after
     * construction.
     */
    public Context context;

    public PdfDownloadBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public final void processBase64Data(String base64Data) throws IOException {
        String fileName;
        String fileData;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(base64Data, "base64Data");
        Timber.Forest tree = Timber.Forest;
        tree.i("Processing base64Data ...");
        // The match is case-sensitive because ignoreCase is false.
        if (kotlin.text.StringsKt.startsWith(base64Data, "data:application/pdf;base64", false)) {
            // The name uses the current time in milliseconds, for example Document_123.pdf, so two
            // saves in the same millisecond produce the same name.
            fileName = "Document_" + System.currentTimeMillis() + ".pdf";
            String prefix = "data:application/pdf;base64";
            // startsWith has already matched, so index is 0 here and the cut removes the first 27
            // characters.
            int index = kotlin.text.StringsKt.indexOf(base64Data, prefix, 0, false);
            if (index >= 0) {
                // strip the 27-character data URI prefix
                base64Data = kotlin.text.StringsKt.replaceRange(base64Data, index, index + 27, "").toString();
            }
            fileData = base64Data;
        } else {
            // Non-PDF input leaves both strings empty, so the length check below returns before
            // any file is touched.
            fileName = "";
            fileData = fileName;
        }
        if (!(fileName.length() > 0) || !(fileData.length() > 0)) {
            return;
        }
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        Timber.Forest tree2 = Timber.Forest;
        tree2.i("Download Path: " + file.getAbsolutePath());
        // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException here, before
        // the file is opened.
        byte[] decode = Base64.decode(fileData, 0);
        // With append false, an existing file of the same name is truncated. The try block closes
        // the stream even when write throws, and an IOException goes to the caller without a
        // toast.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file, false)) {
            fileOutputStream.write(decode);
            fileOutputStream.flush();
        }
        // The toast shows only after the stream is written, flushed and closed without error.
        Utilities.showToast(context.getString(R.string.file_downloaded_successfully));
    }
}
