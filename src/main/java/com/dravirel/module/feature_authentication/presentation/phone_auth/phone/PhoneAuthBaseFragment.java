package com.dravirel.module.feature_authentication.presentation.phone_auth.phone;

import com.dravirel.module.core.base.BaseFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

/**
 * Hilt base for PhoneAuthFragment: the fragment's own injector injects it.
 */
public abstract class PhoneAuthBaseFragment extends BaseFragment {

  public PhoneAuthBaseFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    // BaseHiltFragment calls this on every attach; its flag makes injection happen once.
    if (!injected) {
      injected = true;
      ((PhoneAuthFragment_GeneratedInjector) generatedComponent()).injectPhoneAuthFragment((PhoneAuthFragment) this);
    }
  }
}
