/*
 * On each value the observed data emits, casts it to Double without using it. It then sets the
 * wallet fragment's binding model to ServicesModel.Companion.instance() and calls
 * executePendingBindings, so the bound views update right away rather than on the next frame. A
 * null binding raises Kotlin's uninitialized-property exception.
 */
package app.wallet;

import androidx.lifecycle.Observer;

import com.dravirel.module.databinding.FragmentWalletBinding;
import com.dravirel.module.presentation.wallet.WalletFragment;
import com.dravirel.module.ui.model.ServicesModel;

import kotlin.jvm.internal.Intrinsics;

public final class WalletObserver implements Observer {

    public final WalletFragment fragment;

    public WalletObserver(WalletFragment walletFragment) {
        this.fragment = walletFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        WalletFragment walletFragment = this.fragment;
        // A non-Double value throws ClassCastException here; null passes the cast.
        Double d = (Double) obj;
        Intrinsics.checkNotNullParameter(walletFragment, "this$0");
        FragmentWalletBinding fragmentWalletBinding = walletFragment.binding;
        if (fragmentWalletBinding != null) {
            // Re-setting the model is what makes the binding re-read its values, whatever the
            // emitted number was.
            fragmentWalletBinding.setModel(ServicesModel.Companion.instance());
            FragmentWalletBinding fragmentWalletBinding2 = walletFragment.binding;
            if (fragmentWalletBinding2 != null) {
                fragmentWalletBinding2.executePendingBindings();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
