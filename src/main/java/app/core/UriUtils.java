package app.core;

import android.net.Uri;

public final class UriUtils {
	public static final Uri parseUri(String value) {
		Uri uri = null;
		// Null, or a blank value, gives null; otherwise the original string is
		// parsed.
		if (value != null) {
			CharSequence trimmed = kotlin.text.StringsKt.trim(value);
			int empty = 0;
			if (trimmed.length() == 0) {
				empty = 1;
			}
			if (empty == 0) {
				uri = Uri.parse(value);
			}
		}
		return uri;
	}
}
