package com.dravirel.module.feature_authentication.presentation.phone_auth.otp;

import com.dravirel.module.core.base.BaseFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

/**
 * Hilt base for PhoneOtpFragment: the fragment's own injector injects it.
 */
public abstract class OtpBaseFragment extends BaseFragment {

  public OtpBaseFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    // BaseHiltFragment calls this on every attach; its flag makes injection happen once.
    if (!injected) {
      injected = true;
      ((PhoneOtpFragment_GeneratedInjector) generatedComponent()).injectPhoneOtpFragment((PhoneOtpFragment) this);
    }
  }
}
