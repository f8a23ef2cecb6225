package com.dravirel.module.utils.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.PageAdapter
import app.core.UriUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.ixvadex.barista.R
import tabs.SlidingTabStrip

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as to
 * the user's scroll progress.
 *
 *
 * To use the component, simply add it to your view hierarchy. Then in your
 * [Activity][android.app.Activity] or
 * [Fragment][android.app.Fragment] call
 * [.setViewPager] providing the ViewPager.
 *
 *
 * The colors can be customized in two ways. The first and simplest is to provide an array of colors
 * via [.setSelectedIndicatorColors] and/or
 * [.setDividerColors]. The alternative is via the
 * [TabColorizer] interface which provides you complete control over
 * which color is used for any individual position.
 */
class SlidingTabLayout public constructor(context: Context?, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, 0) {
    private val tabStrip: SlidingTabStrip
    private val scrollOffset: Int
    var tabViewLayoutId = 0
    var tabTitleId = 0
    var tabImageId = 0
    private var tabImageViewHidden = false
    private var viewPager: ViewPager? = null
    private var onPageChangeListener: ViewPager.OnPageChangeListener? = null
    private var tabPageChangeListener: TabPageChangeListener? = null

    private var lastSelectedPosition = 0

    /**
     *
     * Define an interface allowing the tab strip colors to be customized.
     *
     */
    interface TabColorizer {
        /**
         * @return return the color of the indicator used when `position` is selected.
         */
        fun getIndicatorColor(position: Int): Int

        fun refreshColors()
    }

    init {

        // Disable the Scroll Bar
        isHorizontalScrollBarEnabled = false
        // Make sure that the Tab Strips fills this View
        isFillViewport = true
        // Margin kept before a scrolled-to tab: 24dp in pixels, so 48px at density 2.0.
        scrollOffset = (24 * resources.displayMetrics.density).toInt()
        tabStrip = SlidingTabStrip(context)
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    /**
     * Set the [TabColorizer] to be used when calculating the color of the indicator.
     */
    fun setCustomTabColorizer(tabColorizer: TabColorizer?) {
        tabStrip.setCustomTabColorizer(tabColorizer)
    }

    /**
     * Set the respective colors to be used for the tabs dividers
     *
     *
     * Defines an array of colors to be used for tab dividers. The colors are treated in the same
     * order as the tabs.
     */
    fun setDividerColors(vararg colors: Int) {
        tabStrip.setDividerColors(*colors)
    }

    /**
     * Set the listener which is used for notifying page changes.
     *
     *
     * Define the listener that will be used for notifying page changes.
     */
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?) {
        onPageChangeListener = listener
    }

    /**
     * Set the colors to be used for the selected tab's indicator
     *
     *
     * Defines an array of colors to be used for tab selection indicator. The colors are treated in
     * the same order as the tabs.
     */
    fun setSelectedIndicatorColors(vararg colors: Int) {
        tabStrip.setSelectedIndicatorColors(*colors)
    }

    /**
     * Sets the associated view pager.
     */
    fun setViewPager(viewPager: ViewPager?) {
        // Clearing first lets this be called again without duplicating tabs.
        tabStrip.removeAllViews()
        tabPageChangeListener?.let { this.viewPager?.removeOnPageChangeListener(it) }
        this.viewPager = viewPager
        if (viewPager != null) {
            val pageChangeListener = TabPageChangeListener()
            tabPageChangeListener = pageChangeListener
            viewPager.addOnPageChangeListener(pageChangeListener)
            // The adapter must be a PageAdapter, since tab titles and images come from it; any
            // other adapter fails this cast.
            val pageAdapter = viewPager.adapter as PageAdapter
            // One listener serves every tab; it finds the clicked index by identity among the
            // strip's children.
            val tabClickListener = TabClickListener()

            // Adds a tab to the strip for every page in the view pager.
            for (i in 0 until pageAdapter.count) {
                var tabView: View? = null
                var tabTitleView: TextView? = null
                // With a custom layout, tabTitleId must resolve to a TextView, or the root itself
                // must be a TextView; otherwise the title assignment below throws.
                if (tabViewLayoutId != 0) {
                    tabView = LayoutInflater.from(context)
                        .inflate(tabViewLayoutId, tabStrip, false)
                    tabTitleView = tabView.findViewById(tabTitleId)
                    val tabImageView = tabView.findViewById<SimpleDraweeView>(tabImageId)
                    if (tabImageView != null) {
                        // The image view is optional in the layout. When hidden it is set to GONE,
                        // so it takes no space.
                        if (!tabImageViewHidden) tabImageView.setImageURI(
                            UriUtils.parseUri(
                                pageAdapter.getPageImageUri(
                                    i
                                )
                            )
                        ) else {
                            tabImageView.setVisibility(GONE)
                        }
                    }
                }
                // Fallback tab: centered bold 12sp caps text with 16dp padding and the theme's
                // selectable background.
                if (tabView == null) {
                    tabView = TextView(context)
                    (tabView as TextView).setGravity(Gravity.CENTER)
                    (tabView as TextView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    (tabView as TextView).setTypeface(Typeface.DEFAULT_BOLD)
                    val outValue = TypedValue()
                    context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        outValue,
                        true
                    )
                    tabView.setBackgroundResource(outValue.resourceId)
                    (tabView as TextView).setAllCaps(true)
                    val padding = (16 * resources.displayMetrics.density).toInt()
                    tabView.setPadding(padding, padding, padding, padding)
                }
                if (tabTitleView == null && tabView is TextView) {
                    tabTitleView = tabView
                }
                tabTitleView!!.setText(pageAdapter.getPageTitle(i))
                tabView!!.setOnClickListener(tabClickListener)
                tabStrip.addView(tabView)
            }
        }
    }

    fun setTabImageViewHidden(tabImageViewHidden: Boolean) {
        this.tabImageViewHidden = tabImageViewHidden
    }

    fun getLastSelectedPosition(): Int {
        return lastSelectedPosition
    }

    fun setLastSelectedPosition(lastSelectedPosition: Int) {
        this.lastSelectedPosition = lastSelectedPosition
    }

    /**
     * Scroll to tab.
     */
    private fun scrollToTab(tabIndex: Int, positionOffset: Int) {
        val tabStripChildCount = tabStrip.childCount
        // Out-of-range indexes are ignored, including any call made before tabs exist.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return
        }
        val selectedChild = tabStrip.getChildAt(tabIndex)
        if (selectedChild != null) {
            var targetScrollX = selectedChild.left + positionOffset
            // Only the first tab at rest scrolls flush to the left edge; every other target leaves
            // scrollOffset before it. Example: tab left 300px, offset 0 and scrollOffset 48px give
            // scrollX 252.
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= scrollOffset
            }
            scrollTo(targetScrollX, 0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (viewPager != null) {
            // Re-aligns the strip with the pager's current page whenever the view is attached
            // again.
            scrollToTab(viewPager!!.currentItem, 0)
        }
    }

    /**
     * Represents the OnPageChangeListener.
     */
    inner class TabPageChangeListener : ViewPager.OnPageChangeListener {
        /**
         * Starts at 0, which is ViewPager.SCROLL_STATE_IDLE, so a selection before any scroll
         * event still snaps the indicator.
         */
        private var scrollState = 0

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val tabStripChildCount = tabStrip.childCount
            if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
                return
            }
            // The indicator is updated and redrawn before the strip scrolls and before the outside
            // listener hears the event.
            tabStrip.selectedPosition = position
            tabStrip.selectionOffset = positionOffset
            tabStrip.invalidate()
            val selectedTitle = tabStrip.getChildAt(position)
            // Scrolls the strip in proportion to the swipe: positionOffset 0.5 on a 200px tab adds
            // 100px.
            val extraOffset =
                if (selectedTitle != null) (positionOffset * selectedTitle.width).toInt() else 0
            scrollToTab(position, extraOffset)
            if (onPageChangeListener != null) {
                onPageChangeListener!!.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
            // When this flag is on, each tab view must contain an R.id.textView, because its
            // selected state is toggled without a null check.
            if (resources.getBoolean(R.bool.setCategoriesColorsSelector)) {
                if (selectedTitle != null) {
                    val textView = selectedTitle.findViewById<TextView>(R.id.textView)
                    textView.isSelected = true
                }
                if (position != lastSelectedPosition) {
                    val lastSelectedTitle = tabStrip.getChildAt(lastSelectedPosition)
                    if (lastSelectedTitle != null) {
                        val lastTextView =
                            lastSelectedTitle.findViewById<TextView>(R.id.textView)
                        lastTextView.isSelected = false
                    }
                }
            }
            // Recorded on every scroll callback, so the previously highlighted tab is cleared once
            // when the position changes.
            lastSelectedPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
            if (onPageChangeListener != null) {
                onPageChangeListener!!.onPageScrollStateChanged(state)
            }
        }

        override fun onPageSelected(position: Int) {
            // During a drag or settle, onPageScrolled already moves the indicator, so it is
            // snapped here only when the pager is idle.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.selectedPosition = position
                tabStrip.selectionOffset = 0f
                tabStrip.invalidate()
                scrollToTab(position, 0)
            }
            if (onPageChangeListener != null) {
                onPageChangeListener!!.onPageSelected(position)
            }
        }
    }

    /**
     * Represents the TabClickListener.
     */
    inner class TabClickListener : OnClickListener {
        override fun onClick(v: View) {
            for (i in 0 until tabStrip.childCount) {
                // Matches by identity because tab views carry no index; a view not in the strip
                // does nothing.
                if (v === tabStrip.getChildAt(i)) {
                    // Requires setViewPager to have been called with a non-null pager.
                    viewPager!!.currentItem = i
                    return
                }
            }
        }
    }
}
