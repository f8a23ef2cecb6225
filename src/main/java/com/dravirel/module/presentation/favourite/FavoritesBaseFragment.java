/*
 * Routes Hilt injection for FavoriteStoresFragment: inject casts the generated component to that
 * fragment's injector and passes this in, so any other subclass throws ClassCastException when
 * inject runs.
 */
package com.dravirel.module.presentation.favourite;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

/**
 * Hilt base for FavoriteStoresFragment: the fragment's own injector injects it.
 */
public abstract class FavoritesBaseFragment extends MainFragment {

  public FavoritesBaseFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    ((FavoriteStoresFragment_GeneratedInjector) generatedComponent()).injectFavoriteStoresFragment((FavoriteStoresFragment) this);
  }
}
