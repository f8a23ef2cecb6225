/*
 * Routes Hilt injection for OrderDetailsFragment: inject casts the generated component to that
 * fragment's injector and passes this in, so any other subclass throws ClassCastException when
 * inject runs.
 */
package com.dravirel.module.presentation.order.details;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

/**
 * Hilt base for OrderDetailsFragment: the fragment's own injector injects it.
 */
public abstract class BaseOrderFragment extends MainFragment {

  public BaseOrderFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    ((OrderDetailsFragment_GeneratedInjector) generatedComponent()).injectOrderDetailsFragment((OrderDetailsFragment) this);
  }
}
