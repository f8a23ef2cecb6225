/*
 * Provides the injection hook for the create-address fragment. There is no guard flag and no
 * context handling here, so inject hands the fragment to its injector on every call.
 */
package com.dravirel.module.presentation.address.create;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

/**
 * Hilt base for CreateDravirelFragment: the fragment's own injector injects it.
 */
public abstract class CreateAddressBaseFragment extends MainFragment {
    public CreateAddressBaseFragment(FragmentTypes fragmentTypes) {
        super(fragmentTypes);
    }

    /**
     * The cast throws ClassCastException when the runtime subclass is not CreateDravirelFragment.
     */
    @Override
    public final void inject() {
        ((CreateDravirelFragment_GeneratedInjector) generatedComponent()).injectCreateDravirelFragment((CreateDravirelFragment) this);
    }
}
