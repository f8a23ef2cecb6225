package app.core;

import android.net.Uri;

import annotations.StaticMember;

public final class UriUtils {
	@StaticMember
	public static final Uri parseUri(String value) {
		Uri uri = null;
		// Null, or a value with an empty r0 result, gives null; otherwise the original string is
		// parsed.
		if (value != null) {
			CharSequence trimmed = kotlin.text.b_2.r0(value);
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
