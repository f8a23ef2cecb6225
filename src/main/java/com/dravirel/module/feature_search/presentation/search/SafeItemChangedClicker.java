/*
 * Refreshes one search result row on click, but only while the fragment reports itself available.
 * The click payload is never read.
 */
package com.dravirel.module.feature_search.presentation.search;

import app.home.blocks.ClickListener;

public final class SafeItemChangedClicker implements ClickListener<Object> {
  public final SearchFragment fragment;

  public final int position;

  public SafeItemChangedClicker(SearchFragment fragment,  int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public final void click( Object it) {
    // When isFragmentUnavailable returns true, the click is dropped without touching the adapter.
    if (fragment.isFragmentUnavailable()) return;
    fragment.getSearchAdapter().notifyItemChanged(position);
  }
}
