/*
 * Forwards a click to the search list: whatever data arrives is ignored, and the row at the stored
 * position is rebound through the fragment's search adapter.
 */
package com.dravirel.module.feature_search.presentation.search;

import app.home.blocks.ClickListener;

public final class ItemChangedClicker implements ClickListener<Object> {
  public final SearchFragment fragment;

  public final int position;

  public ItemChangedClicker(SearchFragment fragment,  int position) {
    this.fragment = fragment;
    this.position = position;
  }

  @Override
  public final void click( Object data) {
    // Nothing is checked first, so the fragment's adapter must be reachable whenever this runs.
    fragment.getSearchAdapter().notifyItemChanged(position);
  }
}
