/*
 * Hosts authentication navigation: child fragments are built through the injected factory, and an
 * untyped map cache lives only as long as the view.
 */
package com.dravirel.module.feature_authentication.core.navigation

import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import factory.AuthVmFactoryAssistedFactory
import javax.inject.Inject

@AndroidEntryPoint
public class AuthNavHostFragment : AuthNavHostBase() {
    @Inject lateinit var fragmentFactory: AuthVmFactoryAssistedFactory
    internal val viewCache = mutableMapOf<Any, Any>()

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach, before onCreate restores any child fragments.
        childFragmentManager.fragmentFactory = fragmentFactory
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
