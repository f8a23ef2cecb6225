/*
 * Calls the search fragment's focusSearchInput each time the watched view gains focus. Losing
 * focus does nothing.
 */
package app.items.ui;

import android.view.View;

import com.dravirel.module.feature_search.presentation.search.SearchFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener {

    public final SearchFragment fragment;

    public SearchFocusListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        SearchFragment this$0 = fragment;
        SearchFragment.Companion companion = SearchFragment.Companion;
        Intrinsics.checkParameterIsNotNull(this$0, "this$0");
        // Only the gain of focus triggers the call.
        if (hasFocus) {
            this$0.focusSearchInput();
        }
    }
}
