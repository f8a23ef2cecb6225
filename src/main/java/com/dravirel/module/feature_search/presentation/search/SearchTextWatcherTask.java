/*
 * Defers work as a Runnable that holds four untyped objects and an action code, and casts them
 * back to the types that action expects when run. Action 0 reacts to a changed search box. Input
 * under three characters resets the screen to its suggestion views. Longer input is lowercased and
 * launched as a new search job, stored on the fragment in place of the one held there before. Any
 * other action hands the four objects to nc.b_2.b.
 */
package com.dravirel.module.feature_search.presentation.search;

import android.text.Editable;
import android.view.View;

import com.dravirel.module.databinding.SearchFragmentBinding;
import com.dravirel.module.pojos.PopularSearchItem;
import com.ixvadex.barista.R;

import java.util.Collection;
import java.util.Locale;

public final class SearchTextWatcherTask implements Runnable {
    /**
     * Decides the branch in run and therefore what first to fourth must hold. A mismatched pairing
     * fails with ClassCastException inside run.
     */
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SearchTextWatcherTask(Object first, Object second, Object third, Object fourth, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (this.action) {
            // Worked example: "ab" (length 2) takes the suggestion branch, while "Abc" starts a
            // search for "abc".
            case 0:
                Editable editable = (Editable) this.first;
                SearchFragment fragment = (SearchFragment) this.second;
                SearchFragment.AddToCartListener clicker = (SearchFragment.AddToCartListener) this.third;
                SearchFragment.RemoveFromCartListener remove = (SearchFragment.RemoveFromCartListener) this.fourth;
                // Queries shorter than three characters show the suggestions instead of searching.
                if (editable.length() < 3) {
                    fragment.updateViewVisibility(Boolean.TRUE);
                    SearchFragmentBinding searchFragmentBinding = fragment.binding;
                    // For short input the loading layout is always hidden, whatever the suggestion
                    // setting.
                    searchFragmentBinding.loadingLayout.setVisibility(View.GONE);
                    // If showProductSuggestions is false, nothing else is shown and run returns.
                    if (fragment.getResources().getBoolean(R.bool.showProductSuggestions)) {
                        SearchFragmentBinding searchFragmentBinding2 = fragment.binding;
                        searchFragmentBinding2.noSearchWrapper.setVisibility(View.VISIBLE);
                        SearchFragmentBinding searchFragmentBinding3 = fragment.binding;
                        View view = searchFragmentBinding3.popularSearchesLayout;
                        Collection<PopularSearchItem> it = (Collection<PopularSearchItem>) fragment.getModel().getPopularSearchesData().getValue();
                        // 0 is View.VISIBLE and 8 is View.GONE. The popular searches layout shows
                        // only for a non-null, non-empty list, so a null or empty list hides it.
                        view.setVisibility(it != null && !it.isEmpty() ? 0 : 8);
                        SearchFragmentBinding searchFragmentBinding4 = fragment.binding;
                        // The promo list shows only when recently ordered items exist and
                        // getSingleStore is true; either condition failing hides it.
                        searchFragmentBinding4.promoListView.setVisibility(fragment.getModel().getRecentlyOrdered().isEmpty() || !fragment.getModel().getSingleStore() ? 8 : 0);
                        return;
                    }
                    return;
                }
                String substring = editable.toString();
                Locale ROOT = Locale.ROOT;
                // Locale.ROOT keeps the lowercasing independent of the device language.
                String lowerCase = substring.toLowerCase(ROOT);
                xv.y0_2 previousJob = fragment.searchJob;
                // searchJob is null before the first search. Otherwise the previous job is passed
                // to a(null) before it is replaced.
                if (previousJob != null) {
                    previousJob.a(null);
                }
                // The new job receives the fragment, the lowercased query and both cart listeners.
                // It is kept in searchJob so the next text change can reach it.
                fragment.searchJob = f9.b_2.A(zf.d_2.F(fragment), null, null, new SearchFragment$onViewCreated$4$afterTextChanged$1$1(fragment, lowerCase, clicker, remove, null), 3);
                return;
            default:
                // Every action other than 0 ends here; the objects are only cast, not changed.
                nc.b_2.b((nc.b_2) this.first, (ic.m_2) this.second, (fc.g_2) this.third, (ic.h_2) this.fourth);
                return;
        }
    }
}
