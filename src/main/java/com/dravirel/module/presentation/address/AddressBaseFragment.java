/*
 * Holds the injection hook for the address picker fragment. It keeps no once-only flag and no
 * context wrapper, so every call to inject reaches the injector.
 */
package com.dravirel.module.presentation.address;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.core.base.fragment.MainFragment;

/**
 * Hilt base for DravirelPickerFragment: the fragment's own injector injects it.
 */
public abstract class AddressBaseFragment extends MainFragment {

    public AddressBaseFragment(FragmentTypes fragmentTypes) {
        super(fragmentTypes);
    }

    /**
     * The cast throws ClassCastException if any other subclass uses this base.
     */
    @Override
    public final void inject() {
        ((DravirelPickerFragment_GeneratedInjector) generatedComponent()).injectDravirelPickerFragment((DravirelPickerFragment) this);
    }
}
