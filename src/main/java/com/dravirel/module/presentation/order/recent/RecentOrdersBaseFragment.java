/*
 * Routes Hilt injection for RecentOrdersFragment: inject casts the generated component to that
 * fragment's injector and passes this in, so any other subclass throws ClassCastException when
 * inject runs.
 */
package com.dravirel.module.presentation.order.recent;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

/**
 * Hilt base for RecentOrdersFragment: the fragment's own injector injects it.
 */
public abstract class RecentOrdersBaseFragment extends MainFragment {

  public RecentOrdersBaseFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    ((RecentOrdersFragment_GeneratedInjector) generatedComponent()).injectRecentOrdersFragment((RecentOrdersFragment) this);
  }
}
