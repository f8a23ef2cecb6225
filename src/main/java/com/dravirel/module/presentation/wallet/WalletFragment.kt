/*
 * Shows the wallet screen by inflating a data-binding layout and reacting to an activity-scoped
 * WalletSharedViewModel. The wallet total arrives as LiveData handled by WalletObserver, and promo
 * code results arrive through a StateFlow collected for the view's lifetime. A validated code is
 * applied through ViewRouter, tracked, announced in a snackbar and flagged on the model. Two
 * boolean resources choose between header and toolbar, and whether the total shows a currency
 * symbol.
 */
package com.dravirel.module.presentation.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.wallet.PromoCodeState
import app.wallet.WalletObserver
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.databinding.FragmentWalletBinding
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import dagger.hilt.android.AndroidEntryPoint
import app.dialogs.PromoCodePopup
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class WalletFragment : WalletBaseFragment(FragmentTypes.WALLET) {

    companion object {
        const val ZERO = 0
    }

    /**
     * Set on the base fragment before any view exists: the navigation bar is shown and index takes
     * the value 2.
     */
    init {
        showNavBar = true
        index = 2
    }

    lateinit var binding: FragmentWalletBinding
    lateinit var promoCodeLayout: PromoCodePopup

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout calls back into this fragment and reads ServicesModel; executePendingBindings
        // pushes those values into the views now rather than on the next frame.
        binding.callback = this
        binding.model = ServicesModel.instance()
        binding.executePendingBindings()

        // Observe total amount in wallet
        sharedViewModel.totalAmount.observe(viewLifecycleOwner, WalletObserver(this))

        /**
         * To show the Toolbar instead of this Header,
         * set the bool resource "showCustomHeaderInWalletFragment" to "true"
         */
        if (resources.getBoolean(R.bool.showCustomHeaderInWalletFragment)) {

            binding.header.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE

            // For Arabic the icon is marked auto-mirrored so it flips in a right-to-left layout.
            if (model.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.setAutoMirrored(true)
            }
        }

        // React to promo code state changes
        sharedViewModel.state.onEach {
            // Collection runs in the view lifecycle scope, so it stops when the view is destroyed;
            // Idle and any other state fall into the empty branch.
            when (it) {
                is PromoCodeState.PromoCodeValidated -> {
                    val promoResultBean = it.result
                    ViewRouter.instance.applyPromo(
                        mainActivity, promoResultBean
                    ) {
                        // Analytics needs a non-null uid, so a result without one reuses the promo
                        // code text as its uid.
                        if (promoResultBean.uid == null) promoResultBean.uid = promoResultBean.promoCode
                        Segment.couponEntered(
                            null,
                            promoResultBean.uid!!,
                            promoResultBean.promoCode!!,
                        )
                        // The snackbar is only shown while this fragment has a view; a non-empty
                        // description is added on a new line after the redeemed message, and a
                        // null or empty one adds nothing.
                        if (this@WalletFragment.view != null) viewRouter.showSnack(
                            mainActivity,
                            getString(R.string.promo_code_redeemed) + (if (!promoResultBean.description.isNullOrEmpty()) "\n" + promoResultBean.description else "")
                        )
                        // Re-running pending bindings lets bound views show the redeemed flag at
                        // once.
                        model.hasPromoCodeRedeemed = true
                        binding.executePendingBindings()
                    }
                }
                is PromoCodeState.Loading -> {
                    mainActivity.updateProgressBar(it.progressBarState)
                }
                is PromoCodeState.Error -> {
                    showUiComponent(it.uiComponent)
                }
                else -> {

                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // The model total is formatted with the tenant currency and its decimal setting, and the
        // separate currency label is hidden because the symbol is now in the text.
        if (resources.getBoolean(R.bool.showCurrencySymbol)) {
            binding.valueTotal.text = Utilities.getCurrencyFormat(
                context,
                model.tenantCurrency,
                model.tenantCurrencyHideDecimals,
                false
            ).format(model.amountInWallet) ?: ""
            binding.labelCurrency.visibility = View.GONE
        }
    }

    override fun clearViewCache() {}

    override fun getScreenName() = "Wallet"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Get shared ViewModel
    val sharedViewModel: WalletSharedViewModel by activityViewModels()
}
