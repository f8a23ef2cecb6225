package com.dravirel.module.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.activities.TimePickerActivity
import com.dravirel.module.analytics.Segment
import com.dravirel.module.api.Api
import com.dravirel.module.api.Market
import com.dravirel.module.base.fragment.FragmentTypes
import com.dravirel.module.pojos.Address
import com.dravirel.module.pojos.PaymentOption
import com.dravirel.module.pojos.PurchaseOrderResponseBean
import com.dravirel.module.pojos.services.AlertDisplayType
import com.dravirel.module.pojos.services.CreditCardParam
import com.dravirel.module.pojos.services.PurchaseOrderParam
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.BasketItem
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IProductItem
import com.dravirel.module.ui.model.PaymentService
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.TipOption
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.NonScrollingManager
import com.ixvadex.barista.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Objects
import lib.shop.client.base.activity.MyAppCompatActivity
import lib.shop.client.base.fragment.BaseFragment
import lib.shop.client.databinding.CheckoutFragmentBinding
import lib.shop.client.network.ApiCall
import lib.shop.client.ui.adapters.cart.basket.BasketAdapter
import lib.shop.client.ui.adapters.tips.TipOptionAdapter
import lib.shop.client.ui.helpers.PreferenceStore
import lib.shop.client.ui.helpers.SafeClickListener
import lib.shop.client.utils.Utils
import lib.shop.client.widgets.dialogs.LoadingDialog
import lib.shop.client.widgets.dialogs.MessageDialog
import lib.shop.client.widgets.dialogs.SelectionDialog
import lib.shop.common.orders.OrderDocumentsParam

/**
 * Checkout screen for one service, identified by the "activeService" slug and "orderUid". It
 * writes calculated pricing into the shared model and places the order.
 */
class CheckoutFragment : BaseFragment(FragmentTypes.CHECKOUT) {
    private var pricingValid = true
    private var pricingDescription: String? = null
    private val basketItems = arrayListOf<IProductItem>()
    private lateinit var basketAdapter: BasketAdapter
    var selectedTip: TipOption? = null
    private lateinit var orderUid: String
    private val tipOptionList = arrayListOf<TipOption>()
    private val paymentOptions: MutableList<PaymentOption> = mutableListOf()
    private var basketCalculated = false
    private lateinit var activeService: ServiceObject
    private var deliveryMode = true
    lateinit var binding: CheckoutFragmentBinding
    /**
     * Lazy so requireActivity is called only after the fragment is attached. Adapter changes
     * refresh the tip layout's visibility.
     */
    private val tipAdapter by lazy { TipOptionAdapter(requireActivity(), tipOptionList) { updateTipVisibility() } }
    private var progressDialog: LoadingDialog? = null
    private var deliveryDate: String? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.checkout_fragment, container, false)
        return binding.root
    }

    /**
     * Payment options are reloaded on every resume, so a card added elsewhere appears. In pickup
     * mode the basket is also recalculated.
     */
    override fun onResume() {
        super.onResume()
        if (isBlocked) return

        loadPaymentOptions()
        updatePromoButton()

        if (deliveryMode)
            binding.amountDueText.text = model.getAmountDueLabel(context)
        binding.itemCountText.text = model.getItemCount(context)

        if (!deliveryMode)
            initializeBasket()
    }

    /**
     * These keys match those read back in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("orderUid", orderUid)
        outState.putString("activeService", activeService.slug)
    }


    /**
     * Notes are copied to the model only while the notes box is visible.
     */
    override fun onStop() {
        if (activeService.hasNotes()) {
            if (binding.checkoutNotes.visibility == View.VISIBLE) {
                model.notes = binding.checkoutNotes.text.toString()
            }
        }

        super.onStop()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isBlocked) return
        // Cleared so loadPaymentOptions re-selects from the saved preference name for this
        // service.
        model.paymentOption = null
        // Arguments take priority over the state written by onSaveInstanceState. If neither holds
        // a value, the rest of setup is skipped.
        val slug = arguments?.getString("activeService") ?: savedInstanceState?.getString("activeService") ?: return
        orderUid = arguments?.getString("orderUid") ?: savedInstanceState?.getString("orderUid") ?: return
        activeService = model.findProviderByName(slug)
        if (model.singleStore) {
            binding.storeName.visibility = View.GONE
        } else {
            binding.storeName.visibility = View.VISIBLE
            binding.storeName.text = activeService.name
        }
        activeService.setContext(mainActivity())

        Segment.checkoutStarted(orderUid, activeService)

        val deliveryStatus = activeService.hasDelivery
        if (activeService.isCourier) {
            binding.deliveryLocationLayout.visibility = View.GONE
        } else {
            binding.deliveryLocationLayout.visibility = View.VISIBLE
            binding.changeLocationButton.setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View) {
                    if (isBlocked)
                        return
                    if (!activeService.isCourier) {
                        val deliver: Boolean = activeService.hasPickup
                        viewRouter.showAddressPopup(mainActivity(), R.string.change_location, activeService.slug, deliver, true, false, true) {
                            updateAddressText()
                            initializeBasket()
                        }
                    }
                }
            })
        }

        //check if delivery exists but pickup doesn't
        if (deliveryStatus && !activeService.hasPickup) {
            model.deliveryDravirel = model.currentAddress
        } else if (activeService.hasPickup && !deliveryStatus) {
            model.pickupDravirel = model.currentAddress
        }

        if (activeService.hasTimeSchedule) {
            if (Utils.isEmpty(model.deliveryDate) && !activeService.isTimeRequired && !activeService.isClosed) {
                binding.deliveryTimeText.text = activeService.getEtaText(activity)
            } else if (Utils.isNotEmpty(model.deliveryDate)) {
                binding.deliveryTimeText.text = model.deliveryDate
            } else if (resources.getBoolean(R.bool.showDefaultEtaText) && activeService.defaultEtaText.isNotEmpty()) {
                binding.deliveryTimeText.text = getString(R.string.default_eta_text)
            } else {
                Utils.setTextStyle(binding.deliveryTimeText, R.style.LightLarge)
            }
        }

        if (activeService.hasNotes()) {
            binding.notesLayout.visibility = View.VISIBLE
            binding.checkoutNotes.setText(model.notes)
        } else {
            binding.notesLayout.visibility = View.GONE
        }

        binding.tipOptionsList.layoutManager = LinearLayoutManager(mainActivity(), LinearLayoutManager.HORIZONTAL, false)
        activeService.tipOptions?.let { tipOptions ->
            if (tipOptions.isNotEmpty()) {
                tipOptionList.clear()
                // A comma-separated list. dropLastWhile removes trailing empty entries, so
                // "1,2,5," yields three options, each labelled with the currency ISO code plus the
                // formatted value.
                val tipOptions2 = tipOptions.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (s in tipOptions2) {
                    val tipOption = TipOption()
                    try {
                        tipOption.tipLabel = activeService.currency.iso + Utils.getNumberFormat(context, activeService.currency, true).format(s.toDouble())
                        tipOption.tipValue = s.toDouble()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // The previous selection is restored by exact Double equality with
                        // model.tip.
                        if (model.tip == tipOption.tipValue) {
                            tipOption.isSelected = true
                        }
                        tipOptionList.add(tipOption)
                    }
                }
                binding.tipOptionsList.adapter = tipAdapter
                tipAdapter.notifyDataSetChanged()
                // Tips are shown only with a non-cash payment option. paymentOption was cleared
                // above and is loaded later, so the layout starts hidden and updatePaymentText
                // decides afterwards.
                if (model.paymentOption != null && !model.paymentOption.isCash) {
                    binding.tipLayout.visibility = View.VISIBLE
                } else {
                    binding.tipLayout.visibility = View.GONE
                }
            } else {
                binding.tipLayout.visibility = View.GONE
            }
        } ?: run {
            binding.tipLayout.visibility = View.GONE
        }

        binding.checkoutButton.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                // A time-scheduled service with no chosen date opens the picker instead of
                // validating. This happens when time is required, the store is closed, book-now is
                // offered, or the calendar flag is on.
                if (activeService.hasTimeSchedule && Utils.isEmpty(model.deliveryDate) && (activeService.isTimeRequired || activeService.isClosed)) {
                    openTimePicker()
                } else if (activeService.hasTimeSchedule && Utils.isEmpty(model.deliveryDate) && (activeService.hasBookNow() || resources.getBoolean(R.bool.showCalendarView))) {
                    openTimePicker()
                } else {
                    var validateSuccess = false
                    // Checks run in order and the first failure wins. Any failure, including a
                    // promo error, returns the user to the basket.
                    if (model.hasDetails()) {
                        for (tipOption in tipOptionList) {
                            if (tipOption.isSelected) {
                                selectedTip = tipOption
                                break
                            }
                        }
                        if (!model.isValidUser) {
                            viewRouter.displayUserInfo(mainActivity())
                        } else if (!activeService.hasTimeSchedule && activeService.isClosed) {
                            Utils.showAlert(getString(R.string.store_is_currently), activeService.getEtaText(activity))
                        } else if (activeService.hasTimeSchedule && Utils.isEmpty(model.deliveryDate) && (activeService.isTimeRequired || activeService.isClosed)) {
                            Utils.showMessage(getString(R.string.please_select_desired_time))
                        } else if (activeService.hasPickup && (model.pickupDravirel == null || !activeService.deliversTo(model.pickupDravirel.lat, model.pickupDravirel.lon))) {
                            Utils.showMessage(getString(R.string.please_select_pickup))
                            model.pickupDravirel = null
                        } else if (activeService.hasDelivery && (model.deliveryDravirel == null || !activeService.deliversTo(model.deliveryDravirel.lat, model.deliveryDravirel.lon))) {
                            Utils.showMessage(getString(R.string.please_select_delivery))
                            model.deliveryDravirel = null
                        } else if (activeService.hasDelivery && activeService.hasPickup && model.pickupDravirel.code == model.deliveryDravirel.code && model.deliveryDravirel.code != "PIN_LOCATION") {
                            Utils.showMessage(getString(R.string.same_pickup_and_delivery))
                        } else if (!pricingValid) {
                            Utils.showMessage(getString(R.string.invalid_delivery_price))
                        } else if (activeService.isNotesMandatory && activeService.hasNotes() && binding.checkoutNotes.text.toString().isBlank()) {
                            ViewRouter.getInstance().showSnack(mainActivity(), R.string.delivery_note_mandatory, 0, null)
                        } else {
                            validateSuccess = true
                            // The promo is validated only after every other check passes.
                            model.promo?.let {
                                val promoErrorString = it.validate(mainActivity(), activeService.currency)
                                if (promoErrorString != null) {
                                    validateSuccess = false
                                    ViewRouter.getInstance().showSnack(mainActivity(), promoErrorString, 0, null)
                                }
                            }
                        }
                        if (!validateSuccess) {
                            ViewRouter.getInstance().goToBasket(activity as MyAppCompatActivity, activeService, null)
                        } else {
                            if (model.paymentOption == null) {
                                showPaymentOptions()
                            } else {
                                // Product customizations are validated first. The order is
                                // confirmed only in the callback.
                                Api.getInstance().validateProductCustomization(context, model.cartAsPurchaseOrderItemObjects) {
                                    confirmPlaceOrder(model.paymentOption, selectedTip, null)
                                }
                            }
                        }
                    } else {
                        // Users without details are sent to login, and no validation runs.
                        EventManager.getInstance().login(false)
                    }
                }
            }
        })

        // Services without a schedule show the ETA only when the flag asks for a non-clickable
        // schedule row.
        if (!activeService.hasTimeSchedule) {
            if (resources.getBoolean(R.bool.showScheduleLayoutNotClickAble)) {
                binding.scheduleLayout.visibility = View.VISIBLE
                binding.deliveryTimeText.text = activeService.getEtaText(activity)
            } else {
                binding.scheduleLayout.visibility = View.GONE
            }
        } else {
            binding.scheduleLayout.visibility = View.VISIBLE
            binding.deliveryTimeText.setOnClickListener(object : SafeClickListener() {
                override fun onSafeClick(v: View) {
                    openTimePicker()
                }
            })
        }

        basketAdapter = BasketAdapter(requireContext(), basketItems)
        binding.basketList.layoutManager = NonScrollingManager(context)
        binding.basketList.adapter = basketAdapter

        // A non-permanent promo is re-validated through applyPromo, whose callback recalculates
        // the basket. Otherwise the basket is calculated directly.
        if (model.promo != null && !model.promo.isPermanent) {
            applyPromo(model.promo.promoCode)
        } else
            initializeBasket()
        loadPaymentOptions()
        updateAddressText()
        binding.paymentOptionLayout.setOnClickListener { showPaymentOptions() }
        binding.promoButton.setOnClickListener {
            if (model.promo != null) {
                model.promo = null
                initializeBasket()
            } else viewRouter.displayPromoInfo(mainActivity(), activeService.currency)
        }

        binding.billingLayout.visibility = if (model.billingRequired) View.VISIBLE else View.GONE
        binding.billingNameText.text = model.billingName
        binding.billingVatText.text = model.billingVat

        binding.billingLayout.setOnClickListener {
            if (isBlocked)
                return@setOnClickListener
            viewRouter.displayBillingInformationPopup(mainActivity())
        }

        if (model.predefinedNotes != null && model.predefinedNotes.isNotEmpty()) {
            binding.predefinedNotesList.visibility = View.VISIBLE
            binding.predefinedNotesList.adapter = ArrayAdapter(requireContext(), R.layout.list_item_checkbox, model.predefinedNotes)
            binding.predefinedNotesList.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        } else {
            binding.predefinedNotesList.visibility = View.GONE
        }

        // Switching in-store pickup flips deliveryMode and recalculates, which removes or restores
        // the delivery rows.
        if (model.allowInStorePickup) {
            binding.inStorePickupLayout.visibility = View.VISIBLE
            binding.inStorePickupSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (!isBlocked) {
                    deliveryMode = !isChecked
                    initializeBasket()
                }
            }
        } else {
            binding.inStorePickupLayout.visibility = View.GONE
        }

        binding.checkoutNotes.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                model.notes = s?.toString()
            }
        })

        binding.pricingDescriptionText.setOnClickListener { Utils.showAlert("", pricingDescription ?: "") }

        if(!resources.getBoolean(R.bool.showDeliveryOptions)) {
            binding.predefinedNotesList.visibility = View.GONE
        }

        PaymentService.init(activity!!)

        val isPaymentWalletAvailable = model.displayPayWithWalletOption

        // When the wallet option is not offered, isPayWithWallet is forced true. When it is
        // offered, it starts false and the button toggles it, recalculating each time.
        model.isPayWithWallet = !isPaymentWalletAvailable
        binding.payWithWalletButton.let {
            it.visibility = if (isPaymentWalletAvailable && model.amountInWallet.toDouble() > 0) View.VISIBLE else View.GONE
            it.setOnClickListener { _ ->
                model.isPayWithWallet = !model.isPayWithWallet
                initializeBasket()
                if (model.isPayWithWallet) {
                    it.text = "Remove from wallet"
                } else {
                    it.text = "Pay with wallet"
                }
            }
        }

        basketCalculated = false
    }

    private fun openTimePicker() {
        // Request code 4422 is matched in onActivityResult to read the chosen date.
        synchronized(this) {
            val placeOrder = Intent(context, TimePickerActivity::class.java)
            placeOrder.putExtra("activeService", activeService.slug)
            startActivityForResult(placeOrder, 4422)
        }
    }

    private fun updateTipVisibility() {
        binding.tipLayout.visibility = if (tipOptionList.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * Builds "pickup label - delivery label", using only the parts the service supports, e.g.
     * "Home - Office". With showAddressString on, HOME, WORK and OTHER types replace it with the
     * type label.
     */
    fun updateAddressText() {
        var addressText = ""
        model.pickupDravirel?.let {
            if (activeService.hasPickup) {
                addressText = "" + model.pickupDravirel.itemLabel
            }
        }
        model.deliveryDravirel?.let {
            if (activeService.hasDelivery) {
                if (addressText.isNotEmpty())
                    addressText += " - "
                addressText += model.deliveryDravirel.itemLabel
            }
        }
        if (resources.getBoolean(R.bool.showAddressString)) {
            addressText = when (model.currentAddress?.addressType) {
                Address.AddressType.HOME -> getString(R.string.home)
                Address.AddressType.WORK -> getString(R.string.work)
                Address.AddressType.OTHER -> model.currentAddress.otherTypeAddress
                else -> addressText
            }
        }
        binding.deliveryAddressText.text = addressText
    }

    /**
     * With deliveryMode on, the tip layout is shown whenever tips exist. Cash or no payment option
     * then resets the tip, which also recalculates the basket.
     */
    private fun updatePaymentText() {
        if (deliveryMode)
            updateTipVisibility()

        val paymentOption = model.paymentOption

        paymentOption?.let {
            binding.paymentOptionText.text = it.name
            if (model.paymentOption.isCash) {
                resetTip()
            }
        } ?: run {
            resetTip()
            binding.paymentOptionText.text = getString(R.string.select_payment)
        }
    }

    /**
     * Result code 666 is checked before the RESULT_OK test because it is a custom result code. Its
     * message is shown, then the RESULT_OK check ends handling. A blank message returns even
     * before currentActivity is updated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val requestCodeAfterStoreClosed = 666

        if (resultCode == requestCodeAfterStoreClosed) {
            val returnMessage = data?.getStringExtra("message")
            if (returnMessage.isNullOrBlank())
                return
            Utils.showMessage(returnMessage)
        }
        ServicesModel.instance().currentActivity = activity as MyAppCompatActivity
        if (resultCode != Activity.RESULT_OK) return
        // 1239 replays the checkout click once the user's details are available.
        if(requestCode == 1239) {
            if(model.hasDetails()){
                binding.checkoutButton.callOnClick()
            }
        }else if (requestCode == 4422) {
            deliveryDate = data?.getStringExtra("selectedDate")
            val deliveryDateForDisplay = data?.getStringExtra("selectedDateForDisplay")
            // "ASAP" clears the model's delivery date so the service ETA is shown and sent instead
            // of a fixed time.
            if (deliveryDate == "ASAP") {
                model.deliveryDate = null
                binding.deliveryTimeText.text = activeService.getEtaText(activity)
            } else {
                model.ordersLimitDate = data?.getStringExtra("ordersLimitDate")
                model.deliveryDate = deliveryDate
                binding.deliveryTimeText.text = deliveryDateForDisplay
            }
            Utils.setTextStyle(binding.deliveryTimeText, R.style.Large)
        } else if (requestCode == 22345) {
            val nonce = data?.getStringExtra("nonce")
            if (nonce.isNullOrBlank()) return
            if (model.checkOrdersLimit)
                checkDailyOrdersLimit(nonce)
            else
                confirmPlaceOrder(model.paymentOption, selectedTip, nonce)
        }
    }

    /**
     * Fetches the order count for model.ordersLimitDate and blocks placing the order once the
     * day's limit is reached. With a limit of 20, a count of 20 already blocks. A null result does
     * nothing, so no order is placed and no message is shown.
     */
    fun checkDailyOrdersLimit(nonce: String) {
        val serviceId = activeService.id
        val ordersLimitDate = model.ordersLimitDate
        val ordersCountParms = Market.OrderCountParams(serviceId, ordersLimitDate)
        Api.getInstance().getOrdersDailyCountLimit(ordersCountParms) { result ->
            result?.let { response ->
                val time = Date(response.date)
                val calendar = Calendar.getInstance(model.defaultLocale)
                calendar.time = time
                // Matches the schedule entry whose dayOfWeek + 1 equals Calendar.DAY_OF_WEEK,
                // where Sunday is 1. A Monday date gives 2 and matches dayOfWeek 1. first() throws
                // if no entry matches.
                val schedule = activeService.schedule.first {
                    (it.dayOfWeek + 1) == calendar.get(Calendar.DAY_OF_WEEK)
                }
                if (schedule.dailyOrderLimit != null && response.ordersCount >= schedule.dailyOrderLimit!!) {
                    // The API callback may run off the main thread, so the alert and
                    // confirmPlaceOrder are both posted with runOnUiThread.
                    activity?.runOnUiThread {
                        Utils.showAlert("", getString(R.string.order_limit_format, SimpleDateFormat("EEEE, dd/MM", model.defaultLocale).format(calendar.time)))
                    }
                    return@let
                }
                activity?.runOnUiThread {
                    confirmPlaceOrder(model.paymentOption, selectedTip, nonce)
                }
            }
        }
    }

    override fun getLabel(): String = "Checkout"

    /**
     * Rebuilds the options in this order: saved cards, which appear only when online payment is on
     * and a CREDIT option exists, then the service's offline options, then the "ADDNEW" entry. The
     * name saved in preferences restores a selection only when none is set yet.
     */
    private fun loadPaymentOptions() {
        val context = ServicesModel.instance().appContext!!
        val pref = context.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
        val savedPaymentOptionName = pref.getString("paymentOption", "") ?: ""

        paymentOptions.clear()
        if (activeService.paymentOptions == null)
            activeService.paymentOptions = mutableListOf()
        if (activeService.hasOnlinePayment() && activeService.paymentOptions.any { answer -> answer.paymentMethod == "CREDIT"}) {
            model.creditCards?.let{cards ->
                for(source in cards){
                    val name = source.cardNumber
                    val ccUID = source.uid
                    val preferences = ServicesModel.instance().appContext!!.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                    val email = preferences.getString("email", "") ?: ""
                    val gateway = source.paymentGateway
                    val ccParam = CreditCardParam(ccUID, email, gateway)
                    val paymentOption = PaymentOption("CREDIT", name, ccParam)
                    paymentOption.setContext(mainActivity())
                    paymentOptions.add(paymentOption)
                    if (model.paymentOption == null && paymentOption.name == savedPaymentOptionName)
                        model.paymentOption = paymentOption
                }
            }
        }
        for (option in activeService.paymentOptions)
            if (!option.isOnline) {
                option.setContext(mainActivity())
                paymentOptions.add(option)
                if (model.paymentOption == null && option.name == savedPaymentOptionName)
                    model.paymentOption = option
            }

        if (activeService.hasOnlinePayment()) {
            val addOnline = PaymentOption(
                "ADDNEW",
                getString(R.string.add_online_payment), null)
            addOnline.setContext(mainActivity())
            if (!paymentOptions.contains(addOnline))
                paymentOptions.add(addOnline)
        } else if (model.paymentOption != null && model.paymentOption.isOnline)
            model.paymentOption = null
        // An online selection that matches no listed option by uid is cleared, and its saved
        // preference is removed as well.
        if (model.paymentOption != null && model.paymentOption.isOnline) {
            if (paymentOptions.none { it.uid == model.paymentOption.uid }) {
                model.paymentOption = null
                PreferenceStore.save("paymentOption", null as String?)
            }
        }
        updatePaymentText()
    }

    private fun showPaymentOptions() {
        val ctx = requireContext()

        val dialog = SelectionDialog<PaymentOption>(ctx)
        dialog.let {
            it.setIsSort(true)
            it.setSelectionList(paymentOptions)
            it.setTitle(getString(R.string.select_payment_method))
            it.setListener { item ->
                if (item.paymentMethod == "ADDNEW") {
                    it.dismiss()
                    PaymentService.creditCardDialog(requireActivity()) { loadPaymentOptions() }
                } else {
                    model.paymentOption = item
                    PreferenceStore.store(context, "paymentOption", item.name)
                    updatePaymentText()
                }
            }
            it.show()
        }
    }


    /**
     * Unselects every tip, sets the model tip to 0, and recalculates so the tip row and totals
     * drop.
     */
    private fun resetTip() {
        binding.tipLayout.visibility = View.GONE
        for (tipOption in tipOptionList)
            tipOption.isSelected = false
        if (tipOptionList.size > 0)
            tipAdapter.notifyDataSetChanged()
        model.tip = 0.0
        initializeBasket()
    }

    @Suppress("LongMethod")
    fun initializeBasket() {
        if (isBlocked) return
        val calculateBasket = Api.getInstance()
        calculateBasket.calculateBasket(this, activeService, deliveryMode) { result ->
            model.subtotalPrice = result.subtotalPrice
            model.deliveryVatAmount = result.deliveryVatAmount
            model.deliveryVatPercent = result.deliveryVatPercent
            model.surcharge = result.surcharge
            model.discount = result.discount
            model.discountDescription = result.discountDescription
            model.totalPrice = result.totalPrice
            model.amountDue = result.amountDue
            model.walletApplicationType = result.walletApplicationType
            model.deductionFromWalletInServiceCurrency = result.deductionFromWalletInServiceCurrency
            model.itemCount = result.itemCount
            model.itemsVatAmount = result.itemsVatAmount
            model.itemsVatPercent = result.itemsVatPercent
            model.totalVatAmount = result.totalVatAmount
            model.deliveryDistance = result.deliveryDistance
            model.deliveryDistanceLabel = result.deliveryDistanceLabel
            model.deliveryPrice = result.deliveryPrice
            pricingValid = result.isPricingValid

            val pricingDescription = result.pricingDescription
            binding.pricingDescriptionText.visibility = if (pricingDescription.isBlank()) View.GONE else View.VISIBLE
            this.pricingDescription = pricingDescription
            // placeOrder refuses to run until this flag is set. It is set only after a calculation
            // result arrives here.
            basketCalculated = true
            val appModel = ServicesModel.instance()
            val decimalFormat = Utils.getNumberFormat(context, activeService.currency, true)
            val percentFormat = Utils.getPriceFormat(context, activeService.currency)
            basketItems.clear()
            basketItems.addAll(appModel.basketItemsWithCategories)
            // Rows whose amount is zero or less are left out, so a free delivery adds no delivery
            // row.
            if (appModel.subtotalPrice.toDouble() > 0)
                basketItems.add(BasketItem(getString(R.string.sub_total), percentFormat.format(appModel.subtotalPrice), 53))

            if (appModel.hasDiscountOnSubtotal() && appModel.discount.toDouble() > 0)
                basketItems.add(BasketItem(appModel.discountDescription, "-" + percentFormat.format(appModel.discount), 54))

            if (ServicesModel.WalletApplicationType.SUBTOTAL == appModel.walletApplicationType) {
                if (appModel.deductionFromWalletInServiceCurrency.toDouble() > 0)
                    basketItems.add(BasketItem(getString(R.string.wallet), "-" + percentFormat.format(appModel.deductionFromWalletInServiceCurrency), 54))
            }

            if (deliveryMode) {
                if (appModel.deliveryPrice > 0)
                    basketItems.add(
                        BasketItem(
                            activeService.deliveryFeeLabel + " " + (appModel.deliveryDistanceLabel ?: ""),
                            percentFormat.format(appModel.deliveryPrice),
                            51))

                if (appModel.surcharge!!.toDouble() > 0)
                    basketItems.add(
                        BasketItem(
                            getString(R.string.surcharge_for_orders) + " " + percentFormat.format(activeService.minimumCharge.toDouble()),
                            percentFormat.format(appModel.surcharge),
                            54))

                if (appModel.showDeliveryVat && appModel.deliveryVatAmount > 0)
                    basketItems.add(BasketItem(getString(R.string.delivery_vat), percentFormat.format(appModel.deliveryVatAmount), 51))

                if (appModel.hasDiscountOnDelivery() && appModel.discount.toDouble() > 0)
                    basketItems.add(BasketItem(appModel.discountDescription, "-" + percentFormat.format(appModel.discount), 54))

                if (appModel.tip > 0)
                    basketItems.add(BasketItem(getString(R.string.tips_for_driver), percentFormat.format(appModel.tip), 51))
            }
            if (appModel.showItemsVat && appModel.itemsVatAmount.toDouble() > 0)
                basketItems.add(BasketItem(String.format(getString(R.string.total_vat), decimalFormat.format(appModel.itemsVatPercent.toDouble()), "%"), percentFormat.format(appModel.itemsVatAmount), 51))

            basketItems.add(BasketItem(getString(R.string.total), percentFormat.format(appModel.totalPrice), 53))

            if (appModel.hasDiscountOnTotal() && appModel.discount.toDouble() > 0)
                basketItems.add(BasketItem(appModel.discountDescription, "-" + percentFormat.format(appModel.discount), 54))

            if (ServicesModel.WalletApplicationType.TOTAL == appModel.walletApplicationType) {
                if (appModel.deductionFromWalletInServiceCurrency.toDouble() > 0)
                    basketItems.add(BasketItem(getString(R.string.wallet), "-" + percentFormat.format(appModel.deductionFromWalletInServiceCurrency), 54))
            }

            // Amount due is listed only when it differs from the total. For example, a total of 50
            // with 10 taken from the wallet shows a 40 due row.
            if (appModel.amountDue != appModel.totalPrice)
                basketItems.add(BasketItem(getString(R.string.amount_due), percentFormat.format(appModel.amountDue), 53))

            val adapter = BasketAdapter(requireContext(), basketItems)
            binding.basketList.adapter = basketAdapter
            basketAdapter = adapter

            updatePromoButton()

            binding.amountDueText.text = appModel.getAmountDueLabel(context)
        }
    }

    /**
     * If no calculation has arrived yet, the cached calculation parameter is cleared, a
     * recalculation is started, and the user is asked to retry.
     */
    private fun placeOrder(paymentOption: PaymentOption, tip: TipOption?, nonce: String?) {
        if (!basketCalculated) {
            model.previousCalculateBasketParam = null
            initializeBasket()
            Utils.showMessage(getString(R.string.please_retry_again))
        } else {
            Utils.showLoading()
            val param = PurchaseOrderParam()
            param.nonce = nonce
            param.storeId = activeService.id
            param.creditCardParam = paymentOption.creditCardParam
            param.paymentOptionUid = paymentOption.uid
            param.serviceUid = activeService.serviceProviderUid
            param.serviceName = activeService.serviceTitle
            param.orderUid = orderUid
            val total = model.totalPrice.toDouble()
            Utils.roundAmount(context, total, activeService.currency)
            param.total = total
            val cashCollection = model.amountDue.toDouble()
            Utils.roundAmount(context, cashCollection, activeService.currency)
            param.cashCollection = cashCollection
            val discountAmount = model.discount.toDouble()
            Utils.roundAmount(context, discountAmount, activeService.currency)
            param.discountAmount = discountAmount
            param.deductionFromWallet = model.deductionFromWalletInServiceCurrency
            param.tips = tip?.tipValue ?: 0.0
            val deliveryVat = model.deliveryVatAmount
            Utils.roundAmount(context, deliveryVat, activeService.currency)
            param.deliveryVat = deliveryVat
            param.deliveryCharge = model.deliveryPrice
            param.minimumChargeFee = model.surcharge
            val subTotal = model.subtotalPrice.toDouble()
            Utils.roundAmount(context, subTotal, activeService.currency)
            param.subTotal = subTotal
            val itemsVatAmount = model.itemsVatAmount.toDouble()
            Utils.roundAmount(context, itemsVatAmount, activeService.currency)
            param.itemsVatAmount = itemsVatAmount
            val totalVatAmount = model.totalVatAmount.toDouble()
            Utils.roundAmount(context, totalVatAmount, activeService.currency)
            param.totalVatAmount = totalVatAmount

            if(model.predefinedNotes != null && model.predefinedNotes.isNotEmpty()){
                val answers = ArrayList<String>()
                // count is every row in the list. checkedItemPositions reports which of those rows
                // are ticked, and only ticked ones are sent.
                val checked = binding.predefinedNotesList.count
                val items = binding.predefinedNotesList.checkedItemPositions

                if(checked > 0){
                    for(i in 0 until checked){
                        if(items[i]){
                            answers.add(model.predefinedNotes[i] as String)
                        }
                    }
                }
                if(answers.isNotEmpty())
                    param.predefinedNotes = answers
            }

            param.currencySymbol = activeService.currencySymbol
            model.promo?.let {
                param.promoCode = it.promoCode
                param.discountType = it.discountType
                param.discountValue = it.discountValue
            }
            param.hasPricing = activeService.hasPricing
            param.deliveryDistanceKm = model.deliveryDistance
            if (activeService.hasPickup) {
                model.pickupDravirel?.let {
                    if (it.code == "PIN_LOCATION") {
                        param.pickupTempName = model.pickupDravirel.itemLabel
                        // All whitespace is stripped from a pin location's phone number, so "12 34
                        // 56" becomes "123456".
                        param.pickupTempNumber = model.pickupDravirel.phoneNumber?.replace("\\s".toRegex(), "")
                    }
                    param.pickupDravirel = it.code
                    param.pickupLat = it.lat
                    param.pickupLon = it.lon
                }
            }
            if (activeService.hasDelivery) {
                model.deliveryDravirel?.let {
                    if (it.code == "PIN_LOCATION") {
                        param.deliveryTempName = model.deliveryDravirel.itemLabel
                    }
                    param.deliveryDravirel = it.code
                    param.deliveryLat = it.lat
                    param.deliveryLon = it.lon
                }
            }
            // Non-blank text in the notes box overrides model.notes. Blank text keeps the earlier
            // notes.
            if (!binding.checkoutNotes.text.toString().isBlank())
                model.notes = binding.checkoutNotes.text.toString()
            if (model.notes != null && model.notes.isNotBlank())
                param.notes = model.notes
            param.hasDelivery = deliveryMode
            param.items = model.cartAsPurchaseOrderItemObjects
            val deliveryDate = model.deliveryDate
            // Every '.' is removed from the date string, so "12.05" becomes "1205".
            param.deliveryDate = deliveryDate?.replace(".", "")
            param.promiseTime = model.promiseTime

            val orderVoiceNote = model.orderVoiceNote
            val orderImage = model.orderImage


            // Documents are attached when either a voice note or an image is present.
            if (!(orderVoiceNote.isNullOrBlank() && orderImage.isNullOrBlank())) {
                val orderDocumentsParam = OrderDocumentsParam(orderVoiceNote, orderImage)
                param.orderDocumentsParam = orderDocumentsParam
            }

            // The cart is saved before the request. It is cleared only in the success callback, so
            // a failed order keeps it.
            model.saveCartToStorage(context)
            model.vibrateLoud()
            val call = ApiCall<PurchaseOrderResponseBean>()
            call.listener = this
            call.tag = "placeOrderNew"
            call.showProgressDialog = -1
            param.setLocale()
            call.data = param
            call.onResponse = { response ->
                model.previousCalculateBasketParam = null
                model.clearCart()
                viewRouter.onOrderCompleted(mainActivity(), activeService, response, model.orderImage, model.orderVoiceNote, deliveryMode)
            }
            call.responseClass = PurchaseOrderResponseBean::class.java
            call.onFailure = {
                Utils.showAlert("", getString(R.string.error_failed_order))
            }
            call.execute(1)
        }
    }

    /**
     * If a checkout alert exists, the user must confirm it before the order is placed. Otherwise
     * the order is placed at once.
     */
    fun confirmPlaceOrder(paymentOption: PaymentOption, tip: TipOption?, nonce: String?) {
        val alert = model.getAlerts(AlertDisplayType.CHECKOUT.key)

        if (alert != null) {
            with(MessageDialog(requireActivity(), 2)) {
                setTitle(alert.title)
                setMessage(alert.description)
                setOkText(requireActivity().getString(R.string.place_order))
                setCancelText(requireActivity().getString(R.string.cancel))
                setOnOkClick { placeOrder(paymentOption, tip, nonce) }
                show()
            }
        } else {
            placeOrder(paymentOption, tip, nonce)
        }
    }

    fun updatePromoButton() {
        if (model.promo != null) binding.promoButton.text = getString(R.string.remove_promo_code)
        else binding.promoButton.text = getString(R.string.add_promode_code)
    }

    fun applyPromo(promoCode: String?) {
        // Ignored when no code is given, the screen is blocked, or activeService has not been set
        // yet.
        if (promoCode == null || isBlocked || !::activeService.isInitialized) return
        Api.getInstance().validatePromoCode(
            mainActivity()!!,
            false,
            promoCode,
            activeService.serviceProviderUid,
            deliveryMode
        ) { response ->
            progressDialog?.dismiss()
            if (isBlocked) return@validatePromoCode
            // The promo code stands in for a missing uid so the analytics event always has one.
            if (response.uid == null) response.uid = response.promoCode
            Segment.couponEntered(orderUid, response.uid!!, Objects.requireNonNull<String>(response.promoCode))
            model.hasPromoCodeRedeemed = true
            ViewRouter.getInstance().showSnack(mainActivity(), R.string.promo_code_redeemed, 0, null)
            // The basket is recalculated once the promo is applied so the discount rows appear.
            viewRouter.applyPromo(mainActivity(), response) { initializeBasket() }
        }
    }

}
