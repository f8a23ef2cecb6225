/*
 * Hides the soft keyboard for the search fragment's activity on every touch event the watched view
 * receives.
 */
package app.items.ui;

import android.view.MotionEvent;
import android.view.View;

import com.dravirel.module.feature_search.presentation.search.SearchFragment;
import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTouchListener implements View.OnTouchListener {

    public final SearchFragment fragment;

    public SearchTouchListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        SearchFragment this$0 = fragment;
        SearchFragment.Companion companion = SearchFragment.Companion;
        Intrinsics.checkParameterIsNotNull(this$0, "this$0");
        Utilities.hideKeyboard(this$0.getActivity());
        // Returning false leaves the event unconsumed, so the view's own touch handling, such as
        // scrolling or clicks, still runs.
        return false;
    }
}
