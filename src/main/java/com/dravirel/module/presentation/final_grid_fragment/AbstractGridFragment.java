/*
 * Routes Hilt injection for FinalGridFragment: inject casts the generated component to that
 * fragment's injector and passes this in, so any other subclass throws ClassCastException when
 * inject runs.
 */
package com.dravirel.module.presentation.final_grid_fragment;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

/**
 * Hilt base for FinalGridFragment: the fragment's own injector injects it.
 */
public abstract class AbstractGridFragment extends MainFragment {

  public AbstractGridFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    ((FinalGridFragment_GeneratedInjector) generatedComponent()).injectFinalGridFragment((FinalGridFragment) this);
  }
}
