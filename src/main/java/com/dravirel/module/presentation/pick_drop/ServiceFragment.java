/*
 * Routes Hilt injection for PickDropFragment: inject casts the generated component to that
 * fragment's injector and passes this in, so any other subclass throws ClassCastException.
 */
package com.dravirel.module.presentation.pick_drop;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

/**
 * Hilt base for PickDropFragment: the fragment's own injector injects it.
 */
public abstract class ServiceFragment extends MainFragment {

  public ServiceFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    ((PickDropFragment_GeneratedInjector) generatedComponent()).injectPickDropFragment((PickDropFragment) this);
  }
}
