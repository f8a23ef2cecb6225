/*
 * Keeps a FinalGridFragment's active category in step with the ViewPager: on each page selection
 * it logs the position, looks up the matching entry in the model's pager list, stores it as
 * activeMenuCategory and then has the fragment process the selection. Scroll events are ignored.
 */
package app.ui.grid;

import androidx.viewpager.widget.ViewPager;

import com.dravirel.module.pojos.services.MenuCategoryObject;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class CategoryPageChangeListener implements ViewPager.OnPageChangeListener {
    public final FinalGridFragment fragment;

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public CategoryPageChangeListener(FinalGridFragment finalGridFragment) {
        this.fragment = finalGridFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        Timber.Forest tree = Timber.Forest;
        tree.tag("FinalGridFragment");
        tree.d("initializeCategoryPagerChangeListener() : Page Selected :" + position);
        FinalGridFragment finalGridFragment = this.fragment;
        // position indexes the pager list directly, so the list must match the pager's pages; an
        // out-of-range position throws.
        Object page = finalGridFragment.getModel().getFinalGridPagerList().get(position);
        Intrinsics.checkNotNullExpressionValue(page, "model.finalGridPagerList[position]");
        // Assigned before processCategoryPageSelected runs, so the fragment already holds the new
        // category during that call.
        finalGridFragment.activeMenuCategory = (MenuCategoryObject) page;
        this.fragment.processCategoryPageSelected(position);
    }
}
