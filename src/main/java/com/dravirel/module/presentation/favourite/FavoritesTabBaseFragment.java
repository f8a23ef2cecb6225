/*
 * Routes Hilt injection for FavoritesFragment: inject casts the generated component to that
 * fragment's injector and passes this in, so any other subclass throws ClassCastException when
 * inject runs.
 */
package com.dravirel.module.presentation.favourite;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

/**
 * Hilt base for FavoritesFragment: the fragment's own injector injects it.
 */
public abstract class FavoritesTabBaseFragment extends MainFragment {

  public FavoritesTabBaseFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    ((FavoritesFragment_GeneratedInjector) generatedComponent()).injectFavoritesFragment((FavoritesFragment) this);
  }
}
