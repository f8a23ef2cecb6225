package app.ui.listeners;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.ixvadex.barista.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Shares what a page gives: its image is fetched into the app's cache and handed to the receiving
 * app through the FileProvider.
 */
public final class ShareHelper {
    private final Context context;
    private final FragmentActivity activity;

    public ShareHelper(Context context, FragmentActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    /** The image at [image], kept in the cache; null when it can't be fetched, so the text is shared alone. */
    public Uri getImageUri(String image) {
        File folder = new File(context.getCacheDir(), "shared");
        File file = new File(folder, "share_image");
        try (InputStream in = new URL(image).openStream()) {
            folder.mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return FileProvider.getUriForFile(context, context.getString(R.string.freshchat_file_provider_authority), file);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
