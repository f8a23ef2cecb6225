/*
 * Tab strip layout that draws, over its child tab views, an underline beneath the selected tab, a
 * bottom border and optional vertical separators. selectedPosition and selectionOffset are plain
 * fields read on every draw. dispatchDraw uses them to slide the underline and blend its color
 * between the selected tab and the next one. Colors come from customTabColorizer when it is set,
 * and otherwise from defaultTabColorizer, whose palette setSelectedIndicatorColors replaces.
 */
package tabs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.view.SlidingTabLayout;
import com.ixvadex.barista.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class SlidingTabStrip extends LinearLayout {
    /**
     * Static and mutable: each constructor reads it as the base thickness, which a strip may
     * override for itself without changing this value.
     */
    public static int indicatorThickness = 5;
    public final DefaultTabColorizer defaultTabColorizer;
    public final int bottomBorderThickness;
    public final Paint bottomBorderPaint;
    public final int indicatorHeight;
    public final Paint indicatorPaint;
    /**
     * Fraction of the strip height that separators span, clamped to 0..1 when drawing; fixed at 1
     * here, so separators use the full height.
     */
    public final float viewPortFraction;
    public final Paint dividerPaint;
    public SlidingTabLayout.TabColorizer customTabColorizer;
    /**
     * Index of the selected child; dispatchDraw requires it to be a valid child index whenever the
     * strip has children.
     */
    public int selectedPosition;
    /**
     * Progress from selectedPosition toward the next tab. 0 means fully on the selected tab; any
     * value above 0 triggers interpolation.
     */
    public float selectionOffset;

    public SlidingTabStrip(Context context) {
        super(context, null);
        // A ViewGroup skips its own drawing by default; clearing this flag lets onDraw run.
        setWillNotDraw(false);
        SharedPreferences prefs = ServicesModel.Companion.instance().getAppContext().getSharedPreferences("dravirel_preferences_version", Context.MODE_PRIVATE);
        String langCode = prefs.getString("my_language", "");
        int thickness = indicatorThickness;
        // When the stored language is "ar" and the showTabIndicator resource is false, thickness
        // drops to 0; otherwise the static value applies.
        if (Intrinsics.areEqual(langCode, "ar")) {
            if (!getResources().getBoolean(R.bool.showTabIndicator)) {
                //override indicator thickness for arabic
                thickness = 0;
            }
        }
        float density = getResources().getDisplayMetrics().density;
        Intrinsics.checkNotNull(context);
        int colorPrimary = ContextCompat.getColor(context, R.color.indicatorColor);
        defaultTabColorizer = new DefaultTabColorizer();
        defaultTabColorizer.mIndicatorColors = new int[]{colorPrimary};
        // 0 times any density is 0, so the bottom border rectangle drawn later has no height.
        bottomBorderThickness = (int) (0 * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(ContextCompat.getColor(context, R.color.indicatorColor));
        // Converts the thickness to pixels; for example, 5 at density 2.0 gives 10.
        indicatorHeight = (int) (thickness * density);
        indicatorPaint = new Paint();
        viewPortFraction = 1;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth(1 * density);
    }

    public final void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        // Redraws so the next dispatchDraw takes its colors from the new colorizer.
        invalidate();
    }

    public final void setDividerColors(int... colors) {
        // Only drops the custom colorizer and redraws; the default palette stays as it was.
        customTabColorizer = null;
        invalidate();
    }

    public final void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        // Copies the array so later changes by the caller do not alter the palette. An empty array
        // would make getIndicatorColor divide by zero.
        defaultTabColorizer.mIndicatorColors = Arrays.copyOf(colors, colors.length);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children draw first, so the underline, border and separators paint over them.
        super.dispatchDraw(canvas);

        // Thick colored underline below the current selection
        int height = getHeight();
        int childCount = getChildCount();
        // With viewPortFraction 1 and a height of 48, this gives 48.
        int dividerHeightPx = (int) (Math.min(Math.max(0f, viewPortFraction), 1) * height);
        SlidingTabLayout.TabColorizer tabColorizer = customTabColorizer != null ? customTabColorizer : defaultTabColorizer;
        if (childCount > 0) {
            View selectedTitle = getChildAt(selectedPosition);
            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);
            // Interpolation happens only mid-swipe and only when a next tab exists.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // blendColors weights its first color by the offset, so an offset of 0.25
                    // gives a quarter of the next color and three quarters of the current one.
                    color = blendColors(nextColor, color, selectionOffset);
                }
                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // An offset of 0.5 with current left 0 and next left 100 gives 50; the right edge
                // moves the same way.
                left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
            }
            indicatorPaint.setColor(color);
            // The underline fills the bottom indicatorHeight pixels between the interpolated
            // edges.
            canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
            canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
            if (getResources().getBoolean(R.bool.showVerticalSeparator)) {
                // Vertical separators between the titles
                int separatorTop = (height - dividerHeightPx) / 2;
                // Draws one separator at the right edge of each tab except the last.
                for (int i = 0; i < childCount - 1; i++) {
                    View child = getChildAt(i);
                    tabColorizer.refreshColors();
                    dividerPaint.setColor(268381974);
                    canvas.drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeightPx, dividerPaint);
                }
            }
        }
    }

    /**
     * Mixes each channel linearly: ratio 0.25 with red 200 in color1 and 100 in color2 gives
     * 0.25*200 + 0.75*100 = 125. Color.rgb returns an opaque color, so alpha from either input is
     * dropped.
     */
    static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Fallback colorizer that cycles through a settable palette; refreshColors does nothing.
     */
    public static final class DefaultTabColorizer implements SlidingTabLayout.TabColorizer {

        public int[] mIndicatorColors;

        @Override
        public final int getIndicatorColor(int position) {
            // Throws Kotlin's uninitialized-property exception when the palette has been set to
            // null.
            if (mIndicatorColors == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIndicatorColors");
                throw null;
            }
            // Cycles through the palette; with 3 colors, position 4 uses index 1.
            return mIndicatorColors[position % mIndicatorColors.length];
        }

        @Override
        public final void refreshColors() {
        }
    }
}
