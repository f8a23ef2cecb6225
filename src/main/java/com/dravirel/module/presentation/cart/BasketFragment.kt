/*
 * Shows the shopping basket for one service: the cart items, any items that need updating, a
 * recommendation strip, price and delivery notes, totals, and a bottom bar that leads to checkout.
 * onViewCreated picks activeService from servicesModel, builds the lists, creates priceFormat and
 * attaches the click handlers. refreshBasketView then recalculates the basket, refills the notes,
 * totals and lists, and ends with updateEmptyState. That refresh runs from onResume, from the
 * clear-cart confirmation, from onBasketShown and from EventBus UpdateItemEvent posts, which are
 * received only between onStart and onStop. Because refreshBasketView reads activeService and
 * dereferences priceFormat, it depends on onViewCreated having set both first.
 */
package com.dravirel.module.presentation.cart

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.BasketFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.validator.ValidatorHelper
import com.ixvadex.barista.R
import app.checkout.ProductLabelComparator
import app.promo.state.LabelComparator
import app.dialogs.NokAlertDialog
import java.text.NumberFormat
import app.home.blocks.ThrottledClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class BasketFragment : BaseCartFragment(FragmentTypes.BASKET) {

    /**
     * Holds the latest clear-cart dialog so that a new one can dismiss it and isClearDialogShowing
     * can query it.
     */
    var clearCartDialog: NokAlertDialog? = null

    /**
     * Built in onViewCreated from the active service's currency; refreshBasketView and the
     * checkout click use it with !!, so both rely on onViewCreated having reached that assignment.
     */
    var priceFormat: NumberFormat? = null
    lateinit var binding: BasketFragmentBinding

    /**
     * Assigned in onViewCreated, which returns early without setting it when servicesModel has
     * neither a cart service nor an active service; onResume checks isInitialized for that case.
     */
    lateinit var activeService: ServiceObject

    /**
     * Applied at construction, before any lifecycle callback runs.
     */
    init {
        showNavBar = false
        index = -1
    }

    /**
     * Dismisses any earlier dialog before building a new one, so clearCartDialog refers to the
     * single current dialog. Confirming clears the cart with true and redraws the basket, unless
     * the fragment is detached or the activity is finishing, because the redraw reads resources
     * and the binding.
     */
    fun showClearCartDialog() {
        clearCartDialog?.dismissSafely()
        val dialog = NokAlertDialog(requireActivity(), 2)
        dialog.setTitle(getString(R.string.title_clear_cart))
        dialog.setMessage(getString(R.string.clear_cart_subtitle))
        dialog.setConfirmText(getString(R.string.yes_clear_cart))
        dialog.setCancelVisible(true)
        dialog.setCancelText(getString(R.string.dont_clear_cart))
        dialog.onConfirmClick {
            if (!isAdded || isDetached || mainActivity.isFinishing) {
                return@onConfirmClick
            }
            servicesModel.clearCart(true)
            refreshBasketView()
        }
        clearCartDialog = dialog
        dialog.show()
    }

    /**
     * Returns false when no dialog exists yet; callers use it to keep repeated taps from stacking
     * dialogs.
     */
    fun isClearDialogShowing() = clearCartDialog?.isShowing2() == true

    /**
     * Shows either the empty-basket wrapper or the basket content, based on servicesModel.cart.
     * The non-empty branch leaves upperNote and basket as refreshBasketView set them, and it shows
     * the toolbar only when the custom-header flag is on.
     */
    fun updateEmptyState() {
        if (servicesModel.cart.isEmpty()) {
            binding.bottomBar.visibility = View.GONE
            binding.upperNote.visibility = View.GONE
            binding.basket.visibility = View.GONE
            binding.extras.visibility = View.GONE
            binding.toolbar.visibility = View.GONE
            binding.suggestButton1.visibility = View.GONE
            binding.emptyBasketWrapper.visibility = View.VISIBLE
        } else {
            binding.emptyBasketWrapper.visibility = View.GONE
            binding.suggestButton1.visibility = View.VISIBLE
            binding.bottomBar.visibility = View.VISIBLE
            binding.extras.visibility = View.VISIBLE
            if (resources.getBoolean(R.bool.showCustomHeaderInBasketScreen)) binding.toolbar.visibility = View.VISIBLE
        }
        // Reassigned on every call; it routes the add-items button to the activity's back
        // handling.
        binding.addItems.setOnClickListener {
            requireActivity().onBackPressed()
        }

        val showSuggestiveButton = resources.getBoolean(R.bool.showProductSuggestions)
        // INVISIBLE keeps the button's layout space, whereas suggestButton1 above is toggled with
        // GONE.
        binding.suggestButton.visibility = if (!showSuggestiveButton) View.INVISIBLE else View.VISIBLE
    }

    /**
     * calculateBasket runs first so that the subtotal, the variable-price flag and the item lists
     * read below reflect the current cart.
     */
    fun refreshBasketView() {
        servicesModel.calculateBasket()

        var notes: String? = if (servicesModel.hasVariablePrice()) {
            getString(R.string.items_price_may_vary)
        } else null
        // A service special note replaces the variable-price warning, so at most one upper note is
        // shown.
        if (!activeService.specialNote.isNullOrBlank()) {
            notes = activeService.specialNote
        }

        binding.upperNote.visibility = if (!notes.isNullOrBlank()) View.VISIBLE  else View.GONE
        binding.upperNote.text = notes

        // Hidden by default. It is shown only for delivery orders, either with the minimum charge
        // or, when showMinimumCharge is false and a free-delivery threshold above zero exists,
        // with free-delivery progress.
        binding.bottomNote.visibility = View.GONE
        if (servicesModel.isDelivery) {
            if (activeService.showMinimumCharge(servicesModel.subtotalPrice)) {
                binding.bottomNote.visibility = View.VISIBLE
                // In the alternate locale the message also names the service title.
                binding.bottomNote.text = if (Utilities.useAlternateLocale()) {
                    (getString(R.string.minum_charge_for) + " "
                            + activeService.serviceTitle + ": "
                            + priceFormat!!.format(activeService.minimumCharge))
                } else {
                    (getString(R.string.minimum_charge_is) + " "
                            + priceFormat!!.format(activeService.minimumCharge))
                }
            } else if (activeService.minimumTicketFreeDelivery > 0) {
                binding.bottomNote.visibility = View.VISIBLE

                // Example: with a threshold of 50, a subtotal of 42 gives a leftover of 8, which
                // is below 10, so the add-value text is shown. A subtotal of 30 gives 20, so the
                // threshold text is shown, and 55 gives -5, so the free-delivery text is shown.
                val leftover = activeService.minimumTicketFreeDelivery - servicesModel.subtotalPrice
                // The remaining amount is shown once the subtotal is within 20% of the free delivery threshold
                val refValue = activeService.minimumTicketFreeDelivery * 0.2

                if (leftover <= 0) {
                    binding.bottomNote.text = Utilities.fromHtml(
                        String.format(getString(R.string.free_delivery_for_this_order))
                    )
                } else if (leftover < refValue) {
                    binding.bottomNote.text = Utilities.fromHtml(
                        String.format(
                            getString(R.string.free_delivery_add_value),
                            Utilities.getCurrencyFormat(context, activeService.currency.iso, false)
                                .format(leftover) ?: ""
                        )
                    )
                } else {
                    binding.bottomNote.text = Utilities.fromHtml(
                        String.format(
                            getString(R.string.free_delivery_for_basket_above),
                            Utilities.getCurrencyFormat(context, activeService.currency.iso, false)
                                .format(activeService.minimumTicketFreeDelivery) ?: ""
                        )
                    )
                }
            }
        }

        binding.totalPrice.text = servicesModel.getSubTotal(requireActivity())
        binding.totalItems.text = servicesModel.getItemCount(requireActivity())

        // Tapping the Clear subtitle opens the confirm dialog unless one is already showing.
        binding.basket.setSubTitle(getString(R.string.clear)) {
            if (!isClearDialogShowing()) {
                showClearCartDialog()
            }
        }

        // Load basket to be updated
        if (servicesModel.cartToBeUpdated.isNotEmpty()) {
            binding.basket.setSubTitle(getString(R.string.clear)) {
                if (!isClearDialogShowing()) {
                    showClearCartDialog()
                }
            }
            binding.basketToBeUpdated.updateItems(servicesModel.cartToBeUpdated)
            binding.basketToBeUpdated.visibility = View.VISIBLE
        } else binding.basketToBeUpdated.visibility = View.GONE

        // The ?. call skips the redraw when no adapter is attached yet.
        binding.basketToBeUpdated.adapter?.notifyDataSetChanged()

        // Load basket items
        if (servicesModel.cart.isNotEmpty()) {
            val flattenItemsWithLabels = servicesModel.basketItemsWithCategories
            // The list is sorted only when the resource flag is on and it has more than one entry.
            // onViewCreated sorts the same list with compareBy on getItemLabel instead of
            // ProductLabelComparator.
            if (resources.getBoolean(R.bool.sortOrderCartProduct) && flattenItemsWithLabels.size > 1) {
                flattenItemsWithLabels.sortWith(ProductLabelComparator<Any>())
            }
            binding.basket.updateItems(flattenItemsWithLabels)
            binding.basket.visibility = View.VISIBLE
        } else binding.basket.visibility = View.GONE

        // With the custom header, the list's own title and subtitle are hidden, and the toolbar
        // and the clearBasket button set up in onViewCreated are used instead.
        if (resources.getBoolean(R.bool.showCustomHeaderInBasketScreen)) {
            binding.basket.binding.title.visibility = View.GONE
            binding.basket.binding.subTitle.visibility = View.GONE
        }

        binding.basket.adapter?.notifyDataSetChanged()

        updateEmptyState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through DataBindingUtil makes the binding's callback variable available to set
        // in onViewCreated.
        binding = DataBindingUtil.inflate(inflater, R.layout.basket_fragment, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Without this check, refreshBasketView would read activeService before assignment and
        // throw UninitializedPropertyAccessException.
        if (!this::activeService.isInitialized) {
            return
        }
        // If cart is empty, don't try to refresh basket view of an empty cart
        if (servicesModel.isCartEmpty) {
            servicesModel.clearCart(false)
            return
        }
        refreshBasketView()

        // The gift-wrap option is shown only when both values are non-null; nothing here hides it
        // again.
        if (activeService.giftWrapItems != null
            && activeService.giftWrapCollection != null
        ) {
            binding.giftWrapOption.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so updateCart receives events only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // executePendingBindings applies the callback to the layout immediately rather than on the
        // next frame.
        binding.callback = this
        binding.executePendingBindings()

        // cartService takes priority over activeService. When both are null, nothing below runs,
        // so the lists, priceFormat and the bottom-bar listener stay unset.
        activeService = servicesModel.cartService ?: servicesModel.activeService ?: return

        Segment.cartViewed(activeService)

        // Sorts the cart in place before the flattened item list is read from servicesModel.
        servicesModel.cart.sortWith(LabelComparator<Any>())

        if (!servicesModel.cart.isNullOrEmpty()) {

            val flattenItemsWithLabels = servicesModel.basketItemsWithCategories
            if (resources.getBoolean(R.bool.sortOrderCartProduct) && flattenItemsWithLabels.size > 1) {
                flattenItemsWithLabels.sortWith(compareBy<MenuItemObject> { it.getItemLabel() })
            }

            val title = getString(R.string.my_basket)
            binding.basket.showList(
                title,
                flattenItemsWithLabels,
                CollectionData(
                    "my_basket",
                    "My basket",
                    CollectionData.Type.BASKET
                ),
                activeService.hideImages
            )
            // Keeps the scrollbar visible instead of fading it out.
            binding.basket.binding.recyclerView.isScrollbarFadingEnabled = false
        } else binding.basket.visibility = View.GONE

        if (resources.getBoolean(R.bool.showCustomHeaderInBasketScreen)) {
            binding.title.visibility = View.GONE
            binding.toolbar.visibility = View.VISIBLE

            binding.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            // For the "ar" language code the navigation icon is auto-mirrored to suit
            // right-to-left layout.
            if (servicesModel.defaultLocale.language == "ar") {
                binding.toolbar.navigationIcon?.isAutoMirrored = true
            }
            binding.clearBasket.setOnClickListener {
                if (!isClearDialogShowing()) {
                    showClearCartDialog()
                }
            }
            // The store label is shown only when there is more than one store.
            if (!servicesModel.singleStore) {
                binding.toolbar.title = activeService.label
            }
        } else {
            binding.title.visibility = if (servicesModel.singleStore) View.GONE else {
                binding.title.text = activeService.label
                View.VISIBLE
            }
        }

        val itemsToBeUpdated = servicesModel.cartToBeUpdated

        if (itemsToBeUpdated.isNullOrEmpty()) {
            binding.basketToBeUpdated.visibility = View.GONE
        } else {
            val title = getString(R.string.modified_items)
            binding.basketToBeUpdated.showList(
                title,
                servicesModel.cartToBeUpdated,
                CollectionData(
                    "my_basket",
                    "My basket",
                    CollectionData.Type.BASKET
                ),
                activeService.hideImages
            )
            binding.basketToBeUpdated.binding.recyclerView.isScrollbarFadingEnabled = false
        }

        // Respects the currency's hideDecimals setting, whereas the free-delivery texts in
        // refreshBasketView pass false.
        priceFormat = Utilities.getCurrencyFormat(requireActivity(), activeService.currency.iso, activeService.currency.hideDecimals)
        // Taps are throttled. The checks run in order: closed merchants, items needing update,
        // empty cart, closed store without a time schedule, then user validation. The first check
        // that matches shows its alert and stops; if validation fails, nothing further happens
        // here.
        binding.bottomBar.setOnClickListener(object: ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                if (servicesModel.closeMerchants) {
                    Utilities.showAlert(
                        getString(
                            R.string.our_services_resume_at,
                            activeService.getOpeningTime(requireActivity(), true)
                        ),
                        getString(R.string.please_try_again_later)
                    )
                } else if (servicesModel.cartToBeUpdated.size > 0) {
                    Utilities.showAlert(getString(R.string.products_need_updating), "")
                } else if (servicesModel.cart.size == 0) {
                    Utilities.showAlert(getString(R.string.empty_basket), " ")
                } else if (!activeService.hasTimeSchedule && activeService.isClosed1) {
                    Utilities.showAlert(
                        getString(R.string.store_is_closed),
                        activeService.getOpeningTime(requireActivity())
                    )
                } else if (ValidatorHelper.isValidUser(requireActivity(), servicesModel.verifiedUser)) {

                    val restriction = activeService.minimumCharge
                    val additionalFees = activeService.minimumChargeFee


                    // Checkout is blocked only when a non-negative minimum exists, the subtotal is
                    // below it, and no extra fee is set. Example: a minimum of 15 and a subtotal
                    // of 12 block checkout when the fee is null or 0.0, but a fee of 2.5 lets
                    // checkout start.
                    if (restriction != null && restriction >= 0 && servicesModel.subtotalPrice < restriction && (additionalFees == null || additionalFees == 0.0)) {
                        Utilities.showMessage(
                            getString(R.string.need_to_exceed_minimum_charge) +
                                    " " + priceFormat!!.format(restriction)
                        )
                    } else {
                        ViewRouter.getInstance().startCheckout(mainActivity, activeService)
                    }
                }
            }
        })

        val title = getString(R.string.bakset_items)
        // Recommendations are items tagged counter_item, ordered by descending recommendation
        // level and shown without an action button; the strip is hidden when none are found.
        if (activeService.showRecommendations) {
            val flattenItemsWithLabels =
                servicesModel.findItemsWithTag(activeService, "counter_item", false)
                    .sortedByDescending { it.getRecommendationLevel() }

            binding.basketProducts.hideActionButton = true
            binding.basketProducts.showList(
                title,
                flattenItemsWithLabels,
                CollectionData(
                    "basket_items",
                    title,
                    CollectionData.Type.RECOMMENDATION
                ),
                false
            )
            binding.basketProducts.visibility =
                if (flattenItemsWithLabels.isEmpty()) View.GONE else View.VISIBLE
        }

        // Runs after every view above is configured, so the empty-state toggling overrides their
        // visibility for an empty cart.
        EventManager.getInstance().updateNavBar(false)
        updateEmptyState()
    }

    /**
     * Delivered on the main thread and ignored while the fragment is not visible; otherwise it
     * redraws the basket and passes the event to the recommendation list so the matching entry
     * updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateItemEvent) {
        if (!isVisible) {
            return
        }

        refreshBasketView()

        binding.basketProducts.updateItem(event)
    }

    /**
     * Hides the nav bar and redraws, the same steps onViewCreated and onResume perform.
     */
    fun onBasketShown() {
        EventManager.getInstance().updateNavBar(false)
        refreshBasketView()
    }

    override fun getScreenName() = "Basket"

    companion object
}
