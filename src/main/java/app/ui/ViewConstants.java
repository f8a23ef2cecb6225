/*
 * Holds two arrays of attribute ids for reading styled attributes: one with a layout's flags and
 * type, and one with a circular image's border and background settings.
 */
package app.ui;

import com.ixvadex.barista.R;

public final class ViewConstants {
	public static final ViewConstants INSTANCE = new ViewConstants();
	public static final int[] LAYOUT_ATTRS = new int[]{R.attr.hideActionButton, R.attr.hideText, R.attr.isNested, R.attr.layoutType, R.attr.showTitles};
	public static final int[] CIRCLE_IMAGE_ATTRS = new int[]{R.attr.civ_border_color, R.attr.civ_border_overlay, R.attr.civ_border_width, R.attr.civ_circle_background_color};
}
