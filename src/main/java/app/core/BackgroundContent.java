/*
 * Pairs a theme color with text content and prints both in toString as a nested JSON-style
 * Background object.
 */
package app.core;

import theme.ThemeColor;

public final class BackgroundContent {
	public Object color;
	public Object content;

	public BackgroundContent(ThemeColor color, String content) {
		this.color = color;
		this.content = content;
	}

	public final String toString() {
		return "{\"Background\":{\"color\":" + (ThemeColor)
				this.color + ", \"content\":\"" + (String) content + "\"}}";
	}
}
