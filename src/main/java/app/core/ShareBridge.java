/*
 * Lets page JavaScript open the system share chooser with a URL as text and an image as an
 * attached stream. The arguments are logged, and the image reference is resolved to a Uri by a
 * ShareHelper built from the held context and activity.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import app.ui.listeners.ShareHelper;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

public final class ShareBridge {
	public FragmentActivity activity;
	public Context context;

	public ShareBridge(Context context, FragmentActivity context2) {
		this.context = context;
		this.activity = context2;
	}

	/**
	 * Callable from JavaScript; each of the three arguments must be non-null, or the Kotlin checks
	 * throw.
	 */
	@JavascriptInterface
	public final void share(String url, String title, String image) {
		Intrinsics.checkNotNullParameter(url, "url");
		Intrinsics.checkNotNullParameter(title, "title");
		Intrinsics.checkNotNullParameter(image, "image");
		Timber.Forest tree = Timber.Forest;
		tree.d("URL -> " + url);
		tree.d("TITLE -> " + title);
		tree.d("IMAGE -> " + image);
		ShareHelper shareHelper = new ShareHelper(this.context, this.activity);
		synchronized (shareHelper) {
			Uri uri = shareHelper.getImageUri(image);
			Intent intent = new Intent();
			intent.setAction("android.intent.action.SEND");
			intent.setType("text/plain");
			intent.putExtra("android.intent.extra.TEXT", url);
			intent.putExtra("android.intent.extra.STREAM", uri);
			// This second setType replaces text/plain, so the chooser offers targets that accept
			// images.
			intent.setType("image/*");
			// Grants the receiving app read access to the image Uri placed in the stream extra.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			Intent chooser = Intent.createChooser(intent, title);
			shareHelper.getContext().startActivity(chooser);
		}
	}
}
