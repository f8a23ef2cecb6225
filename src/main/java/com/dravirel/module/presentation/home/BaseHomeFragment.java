package com.dravirel.module.presentation.home;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

/**
 * Hilt base for PageFragment: the fragment's own injector injects it.
 */
public abstract class BaseHomeFragment extends MainFragment {

  public BaseHomeFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    ((PageFragment_GeneratedInjector) generatedComponent()).injectPageFragment((PageFragment) this);
  }
}
