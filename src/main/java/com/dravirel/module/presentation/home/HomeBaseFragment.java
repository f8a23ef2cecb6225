/*
 * Routes Hilt injection for HomeFragment and ProvidersFragment. inject picks the injector by the
 * object's runtime type.
 */
package com.dravirel.module.presentation.home;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

/**
 * Hilt base for HomeFragment, ProvidersFragment: the fragment's own injector injects it.
 */
public abstract class HomeBaseFragment extends MainFragment {

  public HomeBaseFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    // A subclass that is neither of these types matches no branch and is left uninjected.
    if (this instanceof HomeFragment) {
      ((HomeFragment_GeneratedInjector) generatedComponent()).injectHomeFragment((HomeFragment) this);
    } else if (this instanceof ProvidersFragment) {
      ((ProvidersFragment_GeneratedInjector) generatedComponent()).injectProvidersFragment((ProvidersFragment) this);
    }
  }
}
