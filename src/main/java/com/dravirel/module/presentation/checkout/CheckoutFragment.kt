/*
 * Runs the checkout screen for the shared model's active service: it prices the basket on the
 * server, lists the items with summary rows, and places the order. onViewCreated captures
 * activeService and orderUid, wires every control, then starts refreshBasket, loadPaymentOptions,
 * updateAddressBar and updatePromoButton. refreshBasket writes the server's totals into the model,
 * and placeOrder later reads them back, so what is sent matches what was shown. A confirm tap
 * passes through onCheckoutClick's checks and then product validation, while a gateway charge
 * comes back through onActivityResult with a nonce. deliveryMode, flipped by the store pickup
 * switch, decides whether the address, delivery fee, surcharge and tip count in the price and in
 * the order.
 */
package com.dravirel.module.presentation.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.checkout.ActionClickListener
import app.checkout.CheckoutProductAdapter
import app.checkout.TipOptionAdapter
import app.checkout.PromoCodeListener
import app.dialogs.PromoCodePopup
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.ListAlertDialog
import app.dialogs.NokAlertDialog
import app.home.blocks.ThrottledClickListener
import com.dravirel.module.api.Api
import com.dravirel.module.api.Rest
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.CheckoutFragmentBinding
import com.dravirel.module.pojos.PaymentOption
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.toCreditCardLabel
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.pojos.PurchaseOrderResponseBean
import com.dravirel.module.pojos.services.OrderDocumentsParam
import com.dravirel.module.pojos.services.PurchaseOrderParam
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.BasketItem
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.ui.model.TipOption
import com.dravirel.module.utils.NonScrollingManager
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import dagger.hilt.android.AndroidEntryPoint
import com.dravirel.module.domain.model.request.OrderCountParams
import com.dravirel.module.pojos.services.AlertDisplayType
import com.dravirel.module.presentation.time_picker.TimePickerViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import preferences.AppPreferences

/**
 * Checkout screen for the basket's store (the model's active service). It writes calculated pricing
 * into the shared model and places the order.
 */
@AndroidEntryPoint
class CheckoutFragment : HiltCheckoutFragment(FragmentTypes.CHECKOUT) {
    /**
     * Taken from each basket calculation's isPricingValid; it stays true until the first result
     * arrives, and false blocks onCheckoutClick.
     */
    private var pricingValid = true
    /**
     * The rows the basket adapter shows, passed to it by reference: the model's items with
     * categories, then the summary rows that refreshBasket rebuilds on each result.
     */
    private val basketItems = arrayListOf<IProductItem>()
    private lateinit var basketAdapter: CheckoutProductAdapter
    /**
     * Filled from tipOptionList only at the last step of onCheckoutClick, and read elsewhere
     * through getSelectedTip.
     */
    var selectedTip: TipOption? = null
    private val tipOptionList = arrayListOf<TipOption>()
    /**
     * Kept so applyPromoCode can dismiss the popup once the server takes the code.
     */
    private var promoPopup: PromoCodePopup? = null
    /**
     * Set in onViewCreated from the "orderUid" argument, or else to a fresh random UUID, and sent
     * as the order's uid.
     */
    private lateinit var orderUid: String
    /**
     * Rebuilt by loadPaymentOptions on view creation and on every onResume; showPaymentOptions
     * hands this list to its dialog.
     */
    private val paymentOptions: MutableList<PaymentOption> = mutableListOf()
    /**
     * Becomes true with the first calculation result and is not cleared anywhere in this class, so
     * placeOrder is refused only before any price has arrived.
     */
    private var basketCalculated = false
    /**
     * Assigned only in onViewCreated; when the model has no active service it stays uninitialized,
     * which is why onStop and onResume check isInitialized first.
     */
    private lateinit var activeService: ServiceObject
    /**
     * True unless the store pickup switch is checked; it feeds calculateBasket, the time picker,
     * the address check, the tips and the order's hasDelivery.
     */
    private var deliveryMode = true
    lateinit var binding: CheckoutFragmentBinding

    init {
        showNavBar = false
        index = -1
    }

    override fun getScreenName() = "Checkout"

    /**
     * Throws UninitializedPropertyAccessException if called before onViewCreated assigned
     * activeService, or when the model had no active service.
     */
    fun getActiveService() = activeService

    fun getNavController(): NavController = NavHostFragment.findNavController(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.checkout_fragment, container, false)
        return binding.root
    }

    override fun onStop() {
        // Keeps visible notes in the model when the screen stops; the guard covers a view that
        // returned early without an active service.
        if (::activeService.isInitialized && activeService.hasNotes()) {
            if (binding.checkoutNotes.visibility == View.VISIBLE) {
                model.notes = binding.checkoutNotes.text.toString()
            }
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared so that loadPaymentOptions, which fills only an empty choice, picks the saved
        // option again on each view creation.
        model.paymentOption = null
        // Without an active service nothing below runs, so no listener is wired and no price is
        // requested.
        activeService = model.activeService ?: return
        orderUid = arguments?.getString("orderUid") ?: UUID.randomUUID().toString()
        binding.titleLayout.text = activeService.serviceTitle

        //check if delivery exists but pickup doesn't; a courier's trip has both ends already
        if (activeService.hasDelivery && !activeService.hasPickup && !activeService.isCourier) {
            // Example: a store with hasDelivery true, hasPickup false and not a courier takes
            // currentAddress as its delivery address, while a store offering both leaves both
            // addresses as they were.
            model.deliveryDravirel = model.currentAddress
        } else if (activeService.hasPickup && !activeService.hasDelivery) {
            model.pickupDravirel = model.currentAddress
        }
        // A store that delivers and also hands orders over at its counter lets the order be picked up there.
        if (activeService.hasPickup && activeService.hasDelivery) {
            binding.layoutStorePickup.visibility = View.VISIBLE
            binding.storePickupLocation.text = activeService.label
            // A checked switch means pickup at the store, so onDeliveryToggled turns deliveryMode
            // off.
            binding.switchStorePickup.setOnCheckedChangeListener { _, isChecked -> onDeliveryToggled(this, isChecked) }
        }
        binding.addressBar.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                // The address popup is opened for this store's slug; DeliverToHandler receives the
                // choice.
                viewRouter.showAddressPopup(requireActivity(), R.string.change_location, activeService.slug, false, false, DeliverToHandler(this@CheckoutFragment, false))
            }
        })

        // Example cases: a scheduled, open store with no date chosen shows its ETA; a store
        // without a schedule hides the row; a chosen date is shown as stored. A scheduled store
        // that is closed, with no date, keeps the layout's own text.
        if (activeService.hasTimeSchedule && model.deliveryDate == null && !activeService.isClosed1) {
            binding.deliveryTimeText.text = activeService.getEtaText(activity)
        } else if (!activeService.hasTimeSchedule) {
            binding.deliveryScheduleLayout.visibility = View.GONE
        } else if (model.deliveryDate != null) {
            binding.deliveryTimeText.text = model.deliveryDate
        }
        binding.deliverySchedule.setOnClickListener { openTimePicker() }
        // The picked time comes back from the time picker; as soon as possible clears it.
        setFragmentResultListener(FragmentTypes.TIME_SELECTION.name) { _, result ->
            model.ordersLimitDate = result.getString("ordersLimitDate")
            if (result.getString("selectedDate") == getString(R.string.key_asap)) {
                model.deliveryDate = null
                binding.deliveryTimeText.text = activeService.getEtaText(activity)
            } else {
                model.deliveryDate = result.getString("selectedDate")
                binding.deliveryTimeText.text = result.getString("selectedDateForDisplay")
            }
        }

        // Notes appear only for stores that take them and are prefilled from the model, so text
        // typed earlier comes back.
        if (activeService.hasNotes()) {
            binding.checkoutNotesLayout.visibility = View.VISIBLE
            binding.checkoutNotes.setText(model.notes)
        } else {
            binding.checkoutNotesLayout.visibility = View.GONE
        }
        binding.checkoutNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Every edit goes straight to the model, so the notes survive even when onStop's
                // visibility check does not apply.
                model.notes = s?.toString()
            }
        })

        // Company and VAT are bound even while hidden; the billing address row below copies this
        // visibility.
        binding.billingInfoLayout.visibility = if (model.billingRequired) View.VISIBLE else View.GONE
        binding.billingInfoCompany.text = model.billingName
        binding.billingInfoVat.text = model.billingVat
        binding.billingInfoLayout.setOnClickListener { viewRouter.showBillingInfo(requireActivity(), ShowBillingUpdatedAction(this)) }
        // The billing address is one of the saved ones, chosen in the address book when the order asks for it.
        binding.billingAddressLayout.visibility = binding.billingInfoLayout.visibility
        // Shows the saved address matching UserInfo.billingAddress; with no match the label is
        // null and the row shows no text.
        binding.billingAddressCompany.text = model.findAddress(UserInfo.billingAddress)?.getItemLabel()

        // The store's tips, in its currency; the tip picked before stays picked.
        tipOptionList.clear()
        val tipFormat = Utilities.getCurrencyFormat(requireActivity(), activeService.currency.iso, activeService.currency.hideDecimals)
        // Example: tipOptions [1.0, 2.0] with model.tip 2.0 gives two formatted options with only
        // the second selected.
        activeService.tipOptions?.forEach { tipOptionList.add(TipOption(tipFormat.format(it), it, model.tip == it)) }
        binding.tipOptionsList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        binding.tipOptionsList.adapter = TipOptionAdapter(requireActivity(), tipOptionList, TipOptionSelectedHandler(this))

        // Offered, the wallet is used once asked for and while it holds money; not offered, it is always used.
        model.isPayWithWallet = !model.displayPayWithWalletOption
        // Shown only when the wallet option is offered and the balance is above zero; the click
        // goes to ActionClickListener with USE_WALLET_.
        binding.addWalletPaymentTv.visibility = if (model.displayPayWithWalletOption && model.amountInWallet > 0) View.VISIBLE else View.GONE
        binding.addWalletPaymentTv.setOnClickListener(ActionClickListener(this, binding.addWalletPaymentTv, ActionClickListener.USE_WALLET_))

        // The adapter holds basketItems itself, so refreshBasket changes that list in place and
        // then notifies.
        basketAdapter = CheckoutProductAdapter(requireActivity(), basketItems)
        binding.recyclerViewBasket.layoutManager = NonScrollingManager(requireContext())
        binding.recyclerViewBasket.adapter = basketAdapter
        binding.paymentBar.setOnClickListener { showPaymentOptions() }
        binding.promoCodeButton.setOnClickListener {
            // The button toggles: with a promo applied it asks to remove it, and otherwise it
            // opens the code popup and keeps it in promoPopup.
            if (model.promo != null) {
                NokAlertDialog(requireActivity(), 2).setTitle(getString(R.string.remove_promo_code))
                    .onConfirmClick(PromoClearConfirmHandler(this)).show()
            } else {
                promoPopup = PromoCodePopup(requireActivity()).setOnConfirmListener(PromoCodeListener(this)).apply { show() }
            }
        }
        binding.confirmButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                onCheckoutClick()
            }
        })
        // Cleared before this view's first calculation, as placeOrder also does before its retry
        // calculation and after a placed order.
        model.previousCalculateBasketParam = null
        // The calculation returns asynchronously; loadPaymentOptions may start another through
        // updatePaymentText when a tip has to be dropped.
        refreshBasket()
        loadPaymentOptions()
        updateAddressBar()
        updatePromoButton()
    }

    /**
     * Fetches the order count for model.ordersLimitDate and blocks placing the order once the
     * day's limit is reached. With a limit of 20, a count of 20 already blocks. Otherwise the
     * order is placed, after the checkout notice unless [alertShown].
     */
    fun checkDailyOrdersLimit(nonce: String?, alertShown: Boolean) {
        // The request carries the store id and the chosen limit date; a null result ends the check
        // with nothing shown and no order placed.
        Api.getInstance().getOrdersDailyCountLimit(OrderCountParams(activeService.id, model.ordersLimitDate.orEmpty())) { result ->
            result?.let { response ->
                val calendar = Calendar.getInstance(model.defaultLocale)
                // The weekday comes from the date in the response, read in the model's default
                // locale, not from the date string that was sent.
                calendar.timeInMillis = response.date
                // The schedule entry is matched through TimePickerViewModel.dayOfWeekMap; with no
                // entry or no dailyOrderLimit the order goes on.
                val schedule = activeService.schedule?.firstOrNull { it.dayOfWeek == TimePickerViewModel.dayOfWeekMap[calendar.get(Calendar.DAY_OF_WEEK)] }
                if (schedule?.dailyOrderLimit != null && response.ordersCount >= schedule.dailyOrderLimit!!) {
                    activity?.runOnUiThread {
                        // The alert names the blocked day in the form weekday, day/month.
                        Utilities.showAlert("", getString(R.string.order_limit_format, SimpleDateFormat("EEEE, dd/MM", model.defaultLocale).format(calendar.time)))
                    }
                    // Leaves the let block, so the order action below is never built.
                    return@let
                }
                // Dialogs and the order run on the UI thread; if the fragment has no activity,
                // nothing happens.
                activity?.runOnUiThread {
                    val action = PlaceOrderWithNonceAction(this, nonce)
                    if (alertShown) action() else showPlaceOrderAlert(getString(R.string.place_order), action)
                }
            }
        }
    }

    /** The store's checkout notice, when it has one, is accepted first; then [action] places the order. */
    fun showPlaceOrderAlert(confirmText: String, action: () -> Unit) {
        // Looked up by the CHECKOUT display key; with no notice the action runs at once and no
        // dialog is shown.
        val alert = model.getAlerts(AlertDisplayType.CHECKOUT.key)
        if (alert == null) {
            action()
            return
        }
        // Confirming goes through PlaceOrderPopCheckHandler, which is handed the action.
        NokAlertDialog(requireActivity(), 2).setTitle(alert.title).setMessage(alert.description)
            .setConfirmText(confirmText).onConfirmClick(PlaceOrderPopCheckHandler(action)).show()
    }

    /** The checks run in order and the first failure wins; then the payment is asked for, or the order placed. */
    fun onCheckoutClick() {
        if (!model.isValidUser()) {
            viewRouter.displayAccountInfo(requireActivity())
        } else if (!activeService.hasTimeSchedule && activeService.isClosed1) {
            Utilities.showAlert(getString(R.string.store_is_closed), activeService.getEtaText(activity))
        } else if (activeService.hasTimeSchedule && model.deliveryDate == null && (activeService.isTimeRequired || activeService.isClosed1)) {
            Utilities.showMessage(getString(R.string.please_select_desired_time))
            openTimePicker()
        } else if (deliveryMode && activeService.hasDelivery && (model.deliveryDravirel == null || !activeService.deliversTo(model.deliveryDravirel!!.lat, model.deliveryDravirel!!.lon))) {
            Utilities.showMessage(getString(R.string.please_select_delivery))
            model.deliveryDravirel = null
            updateAddressBar()
        } else if (!pricingValid) {
            Utilities.showMessage(getString(R.string.invalid_delivery_price))
        } else if (model.billingRequired && model.findAddress(UserInfo.billingAddress) == null) {
            NokAlertDialog(requireActivity(), 2).setTitle(getString(R.string.billing_address_required))
                .onConfirmClick(DisplayBillingAddressRequiredHandler(this)).show()
        } else if (model.paymentOption == null) {
            // With no way to pay chosen, the picker opens and no order is started.
            showPaymentOptions()
        } else {
            // The tip is read from the list's selection, not from model.tip.
            selectedTip = tipOptionList.firstOrNull { it.isSelected }
            // Product customizations are validated first; the order goes on in the handler.
            Api.getInstance().validateProductCustomization(context, model.cartAsPurchaseOrderItemObjects, CheckoutButtonTappedHandler(this))
        }
    }

    private fun openTimePicker() {
        // The picker receives the store's slug and whether the order is picked up, the inverse of
        // deliveryMode.
        getNavController().navigate(R.id.timePickerFragment, bundleOf("activeService" to activeService.slug, "isPickupFromStore" to !deliveryMode))
    }

    /** The address the order goes to, or the ask to choose one. */
    fun updateAddressBar() {
        binding.addressBarText.text = model.deliveryDravirel?.getItemLabel() ?: getString(R.string.please_select_delivery)
    }

    /** The store's ways to pay; the one saved by name is picked again. */
    private fun loadPaymentOptions() {
        paymentOptions.clear()
        // Where the store takes payment online, the saved cards come first and a new card can be added last.
        if (activeService.hasOnlinePayment())
            // Each saved card becomes a CREDIT option with its own label, carrying the card uid,
            // the user's email, the gateway and the token.
            model.creditCards?.forEach { paymentOptions.add(PaymentOption("CREDIT", it.cardNumber.toCreditCardLabel(context), CreditCardParam(it.uid, UserInfo.email, it.paymentGateway, it.cardToken))) }
        // The order is saved cards, then the store's own options, then the add-card entry, each
        // added only when it applies.
        activeService.paymentOptions?.let { paymentOptions.addAll(it) }
        if (activeService.hasOnlinePayment())
            paymentOptions.add(PaymentOption("ADDNEW", getString(R.string.add_online_payment), null))
        // An earlier choice is kept; otherwise the option whose name matches the saved preference
        // is chosen, and none is chosen when no name matches.
        if (model.paymentOption == null) model.paymentOption = paymentOptions.firstOrNull { it.name == AppPreferences.getString("paymentOption") }
        updatePaymentText()
    }

    /** The gateway's screen answers a card's charge with its payment id, with which the order is placed. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val nonce = data?.getStringExtra("nonce")
        // Only this request code, an OK result and a non-blank nonce go on; any other result is
        // ignored.
        if (requestCode != 22345 || resultCode != Activity.RESULT_OK || nonce.isNullOrBlank()) return
        // With the limit check on, the count is checked first and the notice comes after it, as
        // alertShown is false.
        if (model.isCheckOrdersLimit) checkDailyOrdersLimit(nonce, false)
        else showPlaceOrderAlert(getString(R.string.place_order), PlaceOrderWithNonceAction(this, nonce))
    }

    /** A card saved in the gateway's screen is among the options on return, and stays picked. */
    override fun onResume() {
        super.onResume()
        // Also runs on first display, right after onViewCreated; the guard skips it when view
        // creation stopped early.
        if (::activeService.isInitialized) loadPaymentOptions()
    }

    private fun showPaymentOptions() {
        val dialog = ListAlertDialog<PaymentOption>(requireActivity())
        dialog.setTitle(getString(R.string.select_payment_method))
        dialog.setItems(paymentOptions)
        // PaymentListSelectionHandler receives the chosen item together with the dialog.
        dialog.setOnItemSelected(PaymentListSelectionHandler(dialog, this))
        dialog.show()
    }

    fun handlePaymentSelection(option: PaymentOption) = selectPaymentOption(option)

    fun selectPaymentOption(option: PaymentOption) {
        // The add-card entry opens the card dialog through CreditCardDialogAction and leaves the
        // current choice and the preference as they were.
        if (option.paymentMethod == "ADDNEW") return CreditCardDialogAction(this)()
        model.paymentOption = option
        // Saved by name, which is what loadPaymentOptions matches on the next visit.
        AppPreferences.put("paymentOption", option.name)
        updatePaymentText()
    }

    /** Tips are asked for on delivery, and not with cash: choosing cash or pickup drops the tip and prices the basket again. */
    private fun updatePaymentText() {
        binding.paymentText.text = model.paymentOption?.getItemLabel() ?: getString(R.string.select_payment)
        // No option chosen counts as cash too, since null != false; example: paymentOption null
        // hides the tips row.
        val cash = model.paymentOption?.isCash != false
        binding.tipsLayout.visibility = if (deliveryMode && tipOptionList.isNotEmpty() && !cash) View.VISIBLE else View.GONE
        // Example: model.tip 2.0 and then cash or pickup is chosen gives tip 0.0, clears every
        // selection, redraws the list and prices the basket again.
        if ((cash || !deliveryMode) && model.tip > 0) {
            model.tip = 0.0
            tipOptionList.forEach { it.isSelected = false }
            binding.tipOptionsList.adapter?.notifyDataSetChanged()
            refreshBasket()
        }
    }

    fun updatePromoButton() {
        binding.promoCodeButton.text = getString(if (model.promo != null) R.string.remove_promo_code else R.string.add_promode_code)
    }

    /** A code the server takes prices the basket with it and closes the code's popup; one it refuses is told of and dropped. */
    fun applyPromoCode(promoCode: String) {
        viewRouter.applyPromo(requireActivity(), promoCode) {
            promoPopup?.dismissSafely()
            refreshBasket()
        }
    }

    /** The server prices the basket; its totals go into the model and the summary rows. */
    fun refreshBasket() {
        // Receives the fragment, the store and deliveryMode, so pickup pricing differs from
        // delivery pricing.
        Api.getInstance().calculateBasket(this, activeService, deliveryMode) { result ->
            if (isFragmentUnavailable()) return@calculateBasket
            model.subtotalPrice = result.subtotalPrice
            model.deliveryVatAmount = result.deliveryVatAmount
            model.surcharge = result.surcharge
            model.discount = result.discount
            model.totalPrice = result.totalPrice
            model.amountDue = result.amountDue
            model.deductionFromWalletInServiceCurrency = result.deductionFromWalletInServiceCurrency
            model.deliveryDistance = result.deliveryDistance
            model.deliveryDistanceLabel = result.deliveryDistanceLabel
            model.deliveryPrice = result.deliveryPrice
            pricingValid = result.isPricingValid
            // The pricing note shows only when the server sent a non-blank description.
            binding.priceInformation.visibility = if (result.pricingDescription.isBlank()) View.GONE else View.VISIBLE
            binding.priceInformation.text = result.pricingDescription
            // placeOrder refuses to run until this flag is set.
            basketCalculated = true
            val priceFormat = Utilities.getCurrencyFormat(requireActivity(), activeService.currency.iso, activeService.currency.hideDecimals)
            // Summary rows follow in this order: subtotal, discount, wallet when applied to the
            // subtotal, delivery, surcharge, tip, total, wallet when applied to the total, and
            // amount due.
            basketItems.clear()
            basketItems.addAll(model.basketItemsWithCategories)
            if (model.subtotalPrice > 0)
                basketItems.add(BasketItem(getString(R.string.sub_total), priceFormat.format(model.subtotalPrice), 53))
            if (model.discount > 0)
                basketItems.add(BasketItem(result.discountDescription, "-" + priceFormat.format(model.discount), 54))
            // Built once and placed before or after the total rows according to
            // walletApplicationType.
            val wallet = BasketItem(getString(R.string.wallet), "-" + priceFormat.format(model.deductionFromWalletInServiceCurrency), 54)
            if (model.deductionFromWalletInServiceCurrency > 0 && result.walletApplicationType == ServicesModel.WalletApplicationType.SUBTOTAL)
                basketItems.add(wallet)
            // Delivery, surcharge and tip rows appear only in delivery mode and only when above
            // zero.
            if (deliveryMode && model.deliveryPrice > 0)
                basketItems.add(BasketItem(activeService.deliveryFeeLabel ?: getString(R.string.delivery), priceFormat.format(model.deliveryPrice), 51))
            if (deliveryMode && model.surcharge > 0)
                // The label shows the store's minimum charge, or zero when it has none, while the
                // value shows the surcharge actually added.
                basketItems.add(BasketItem(getString(R.string.surcharge_for_orders) + " " + priceFormat.format(activeService.minimumCharge ?: 0.0), priceFormat.format(model.surcharge), 54))
            if (deliveryMode && model.tip > 0)
                basketItems.add(BasketItem(getString(R.string.tips_for_driver), priceFormat.format(model.tip), 51))
            basketItems.add(BasketItem(getString(R.string.total), priceFormat.format(model.totalPrice), 53))
            if (model.deductionFromWalletInServiceCurrency > 0 && result.walletApplicationType == ServicesModel.WalletApplicationType.TOTAL)
                basketItems.add(wallet)
            // What is left to pay shows when the wallet took part of the total.
            if (model.amountDue != model.totalPrice)
                basketItems.add(BasketItem(getString(R.string.amount_due), priceFormat.format(model.amountDue), 53))
            basketAdapter.notifyDataSetChanged()
            binding.totalItems.text = model.getItemCount(requireContext())
            // The bottom total shows what is left to pay, not totalPrice.
            binding.totalPrice.text = priceFormat.format(model.amountDue)
            updatePromoButton()
        }
    }

    /**
     * If no calculation has arrived yet, a recalculation is started and the user is asked to
     * retry.
     */
    fun placeOrder(paymentOption: PaymentOption, tip: TipOption?, nonce: String?) {
        if (!basketCalculated) {
            model.previousCalculateBasketParam = null
            refreshBasket()
            Utilities.showMessage(getString(R.string.please_retry_again))
            return
        }
        // Totals are copied from the model's last calculation, so the order carries the amounts
        // the summary showed.
        val param = PurchaseOrderParam()
        param.nonce = nonce
        param.storeId = activeService.id
        param.creditCardParam = paymentOption.creditCardParam
        param.paymentOptionUid = paymentOption.uid
        param.serviceUid = activeService.serviceProviderUid
        param.serviceName = activeService.serviceTitle
        param.orderUid = orderUid
        param.total = model.totalPrice
        // The cash to collect is amountDue, after the wallet deduction.
        param.cashCollection = model.amountDue
        param.discountAmount = model.discount
        param.deductionFromWallet = model.deductionFromWalletInServiceCurrency
        // The tip comes from the passed option; null sends 0.0.
        param.tips = tip?.tipValue ?: 0.0
        param.deliveryVat = model.deliveryVatAmount
        param.deliveryCharge = model.deliveryPrice
        param.minimumChargeFee = model.surcharge
        param.subTotal = model.subtotalPrice
        param.currencySymbol = activeService.currencySymbol
        model.promo?.let { param.promoCode = it.promoCode }
        param.hasPricing = activeService.hasPricing
        param.deliveryDistanceKm = model.deliveryDistance
        // Delivery fields are set only in delivery mode for a delivering store; a null address
        // leaves them unset.
        if (deliveryMode && activeService.hasDelivery) {
            model.deliveryDravirel?.let {
                param.deliveryDravirel = it.code
                param.deliveryLat = it.lat
                param.deliveryLon = it.lon
            }
        }
        // A courier's trip: where it starts, whether it comes back, and the voice note and photo attached to it.
        if (activeService.isCourier) {
            model.pickupDravirel?.let {
                param.pickupDravirel = it.code
                param.pickupLat = it.lat
                param.pickupLon = it.lon
            }
            param.hasReturn = model.isRoundTrip
            param.orderDocumentsParam = OrderDocumentsParam(model.orderVoiceNote, model.orderImage)
        }
        // Non-blank text in the notes field replaces model.notes, and otherwise the saved notes
        // are kept and sent.
        if (binding.checkoutNotes.text.toString().isNotBlank())
            model.notes = binding.checkoutNotes.text.toString()
        if (!model.notes.isNullOrBlank())
            param.notes = model.notes
        // A pickup at a delivering store still sends false.
        param.hasDelivery = deliveryMode
        param.items = model.cartAsPurchaseOrderItemObjects
        param.promiseTime = model.promiseTime
        param.deliveryDate = model.deliveryDate
        // The order is sent as a POST to placeOrderNew under api/market/app/ with a loader; on
        // success the basket parameter and cart are cleared and viewRouter gets the response.
        Rest.request(this)
            .showLoader(getString(R.string.loader_text))
            .params(param)
            .baseUrl("api/market/app/")
            .uri("placeOrderNew")
            .response(PurchaseOrderResponseBean::class.java) { response ->
                model.previousCalculateBasketParam = null
                model.clearCart(false)
                viewRouter.onOrderCompleted(requireActivity(), activeService, response as PurchaseOrderResponseBean)
            }.post()
    }

    companion object {
        /**
         * Static access to selectedTip, set during onCheckoutClick.
         */
        @JvmStatic
        fun getSelectedTip(fragment: CheckoutFragment) = fragment.selectedTip

        /** Picked up in store, the order has no delivery address, delivery price or tip; the basket is priced again. */
        @JvmStatic
        fun onDeliveryToggled(fragment: CheckoutFragment, isChecked: Boolean) = with(fragment) {
            // Checked means pickup: the store's address shows and the delivery address bar hides.
            deliveryMode = !isChecked
            binding.layoutStorePickupAddress.visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.addressBar.visibility = if (isChecked) View.GONE else View.VISIBLE
            // With deliveryMode now false, updatePaymentText hides the tips and drops any tip;
            // refreshBasket then prices the basket for the new mode.
            updatePaymentText()
            refreshBasket()
        }
    }
}
