/*
 * Routes Hilt injection for BasketFragment. inject casts both the component and this to that
 * fragment's types, so any other subclass throws ClassCastException.
 */
package com.dravirel.module.presentation.cart;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

/**
 * Hilt base for BasketFragment: the fragment's own injector injects it.
 */
public abstract class BaseCartFragment extends MainFragment {

  public BaseCartFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    ((BasketFragment_GeneratedInjector) generatedComponent()).injectBasketFragment((BasketFragment) this);
  }
}
