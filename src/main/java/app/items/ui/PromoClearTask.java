/*
 * Empties the search fragment's promo list and then calls updateViewVisibility with TRUE. If the
 * fragment's binding was never set, it throws Kotlin's uninitialized-property exception instead.
 */
package app.items.ui;

import com.dravirel.module.databinding.SearchFragmentBinding;
import com.dravirel.module.feature_search.presentation.search.SearchFragment;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PromoClearTask implements Runnable {

    public final SearchFragment fragment;

    public PromoClearTask(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        SearchFragment this$0 = fragment;
        Intrinsics.checkParameterIsNotNull(this$0, "this$0");
        SearchFragmentBinding binding = this$0.binding;
        if (binding != null) {
            // A new empty list is handed over rather than clearing the current one in place.
            binding.promoListView.setItems(new ArrayList<>());
            this$0.updateViewVisibility(Boolean.TRUE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
