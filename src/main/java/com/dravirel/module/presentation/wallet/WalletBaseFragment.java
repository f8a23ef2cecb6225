/*
 * Routes Hilt injection for WalletFragment. inject casts both the component and this to that
 * fragment's types, so any other subclass throws ClassCastException.
 */
package com.dravirel.module.presentation.wallet;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

/**
 * Hilt base for WalletFragment: the fragment's own injector injects it.
 */
public abstract class WalletBaseFragment extends MainFragment {
  public WalletBaseFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    ((WalletFragment_GeneratedInjector) generatedComponent()).injectWalletFragment((WalletFragment) this);
  }
}
