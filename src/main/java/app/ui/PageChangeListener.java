/*
 * Keeps the banner adapter's currentPosition equal to the page the pager last selected.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
	public final BannerPagerAdapter owner;

	@Override
	public final void onPageSelected(int position) {
		super.onPageSelected(position);
		owner.currentPosition = position;
	}

	public PageChangeListener(BannerPagerAdapter owner) {
		super();
		this.owner = owner;
	}
}
