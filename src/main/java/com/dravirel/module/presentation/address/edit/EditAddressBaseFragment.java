/*
 * Routes Hilt injection for EditDravirelFragment: inject casts the generated component to that
 * fragment's injector and passes this in, so any other subclass throws ClassCastException when
 * inject runs.
 */
package com.dravirel.module.presentation.address.edit;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

/**
 * Hilt base for EditDravirelFragment: the fragment's own injector injects it.
 */
public abstract class EditAddressBaseFragment extends MainFragment {

  public EditAddressBaseFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    ((EditDravirelFragment_GeneratedInjector) generatedComponent()).injectEditDravirelFragment((EditDravirelFragment) this);
  }
}
