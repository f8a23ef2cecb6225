/*
 * Routes Hilt injection for BannerFragment, ProductFragment and ProductCollectionFragment. inject
 * chooses the generated injector by checking the runtime type.
 */
package com.dravirel.module.presentation.product;

import com.dravirel.module.core.base.fragment.MainFragment;
import com.dravirel.module.core.base.fragment.FragmentTypes;

/**
 * Hilt base for BannerFragment, ProductFragment and ProductCollectionFragment: the fragment's own injector injects it.
 */
public abstract class BaseProductFragment extends MainFragment {

  public BaseProductFragment(FragmentTypes fragmentTypes) {
    super(fragmentTypes);
  }

  @Override
  public final void inject() {
    // The types are tested in this order. A subclass matching none of the three gets no injection
    // and no error.
    if (this instanceof com.dravirel.module.presentation.banner.BannerFragment) {
      ((com.dravirel.module.presentation.banner.BannerFragment_GeneratedInjector) generatedComponent()).injectBannerFragment((com.dravirel.module.presentation.banner.BannerFragment) this);
    } else if (this instanceof ProductFragment) {
      ((ProductFragment_GeneratedInjector) generatedComponent()).injectProductFragment((ProductFragment) this);
    } else if (this instanceof ProductCollectionFragment) {
      ((ProductCollectionFragment_GeneratedInjector) generatedComponent()).injectProductCollectionFragment((ProductCollectionFragment) this);
    }
  }
}
