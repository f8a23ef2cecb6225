/*
 * Builds the profile screen by inflating a data-bound layout, wiring each row to a navigation,
 * browser or dialog action, and showing or hiding optional sections based on boolean resources and
 * fields of the shared `model`. `onViewCreated` attaches the click handlers, then calls
 * `setupOptionalSections` and `updateView`, and collects the profile view model's promo state flow
 * for as long as the view exists. A validated promo code is applied and reported, and then
 * `setupOptionalSections` runs again. `setupOptionalSections` also runs again from
 * `refreshNavBar`, so it replaces its observers and speed-dial items on each call instead of
 * adding to them. The name and email or phone shown at the top come from `UserInfo` through
 * `updateView`, which also runs on main-thread EventBus events received between `onStart` and
 * `onStop`.
 */
package com.dravirel.module.presentation.profile

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravirel.module.R
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ProfileFragmentBinding
import com.dravirel.module.pojos.CredibilityResponseBean
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.presentation.wallet.WalletSharedViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.App
import com.dravirel.module.utils.dialogs.LanguageDialog
import com.dravirel.module.utils.dialogs.LanguageDialogType
import com.freshchat.consumer.sdk.Freshchat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.moengage.inapp.MoEInAppHelper
import app.core.UriUtils
import app.dialogs.PromoCodePopup
import app.home.blocks.ThrottledClickListener
import app.ui.orders.ProfilePromoState
import app.ui.orders.PromoCodeEvent
import app.ui.orders.RecentOrdersAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Locale
import localization.getAvailableLanguages
import localization.getLanguage
import localization.getLanguageOptions

@AndroidEntryPoint
class ProfileFragment : HiltProfileFragment(FragmentTypes.PROFILE) {

    /**
     * Assigned in `onCreateView`; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: ProfileFragmentBinding

    /**
     * Scoped to this fragment, so its promo state is reset when the fragment is recreated.
     */
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Scoped to the activity, so the wallet total observed here is the same instance that other
     * fragments of that activity use.
     */
    private val walletSharedViewModel: WalletSharedViewModel by activityViewModels()

    /**
     * Assigned in `onViewCreated` from the fragment's view; click handlers that navigate rely on
     * it being set by then.
     */
    lateinit var navController: NavController

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    private var promoHelper: PromoCodePopup? = null

    /**
     * These base-class fields are set at construction, so they already hold before any lifecycle
     * callback runs.
     */
    init {
        showNavBar = true
        index = 3
    }

    /**
     * Applies the resource switches section by section. A section that is switched off is set to
     * GONE, while one that is switched on gets its listener or data. Because it runs again after
     * promos and nav-bar refreshes, every step here must tolerate repeated calls.
     */
    private fun setupOptionalSections() {
        if (resources.getBoolean(R.bool.showWalletInProfile)) {
            // Shows the cached wallet amount at once; the observer below then replaces it whenever
            // the shared total changes.
            binding.walletAmount.text = Utilities.formatPrice(
                context, model.amountInWallet,
                model.tenantCurrency, model.tenantCurrencyHideDecimals
            )
            // Clears any observer that an earlier call registered under this view owner, so
            // repeated calls do not stack duplicate observers on the wallet total.
            walletSharedViewModel.totalAmount.removeObservers(viewLifecycleOwner)
            walletSharedViewModel.totalAmount.observe(viewLifecycleOwner) { amount ->
                binding.walletAmount.text = Utilities.formatPrice(
                    context, amount,
                    model.tenantCurrency, model.tenantCurrencyHideDecimals
                )
            }
            binding.walletLayout.setOnClickListener { mainActivity.openWallet() }
        } else {
            binding.walletLayout.visibility = View.GONE
        }

        if (resources.getBoolean(R.bool.showReferFriendInProfile)) {
            binding.shareAppLayout.setOnClickListener {
                ShareIntentHelper.refer(requireActivity())
                Segment.shareApp()
            }
        } else {
            binding.shareAppLayout.visibility = View.GONE
        }

        if (resources.getBoolean(R.bool.showPromoCodesInProfile)) {
            binding.promoLayout.setOnClickListener {
                // `newPromoCodes` picks between the popup flow and a plain text prompt. In the
                // text prompt, the entered code is passed to `applyPromo` and the header is
                // refreshed afterwards.
                if (resources.getBoolean(R.bool.newPromoCodes)) {
                    ViewRouter.getInstance().promoPopup2(mainActivity)
                } else {
                    ViewRouter.showTextInput(
                        mainActivity,
                        R.string.type_coupon,
                        getString(R.string.miscEnterCoupon),
                        InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                    ) { text1 -> ViewRouter.getInstance().applyPromo(mainActivity, text1) { updateView() } }
                }
            }
        } else {
            binding.promoLayout.visibility = View.GONE
        }

        if (resources.getBoolean(R.bool.showRecentOrdersInProfile)) {
            // A local LiveData seeded from the shared recent-orders state lets the adapter and the
            // visibility observer react to the same value.
            val recentOrders = MutableLiveData<List<RecentOrdersDto>?>()
            val val1 =
                sharedDataViewModel.recentOrdersState.value
            // `postValue` delivers on the main thread later, so the observer registered below is
            // what sets the visibility once the list arrives.
            recentOrders.postValue(
                val1.recentOrders
            )

            binding.ordersRecyclerView.adapter = RecentOrdersAdapter(requireActivity(), this,recentOrders)
            binding.ordersRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            val value = recentOrders.value
            // Empty or null lists hide the orders section; for example, an empty list gives GONE
            // and a list of two orders gives VISIBLE.
            binding.orders.visibility =
                if (value.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            recentOrders.observe(viewLifecycleOwner) {
                binding.orders.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        } else {
            binding.orders.visibility = View.GONE
        }

        // Notify-me is only ever made visible here and is never hidden, so otherwise it keeps
        // whatever visibility the layout declares.
        if (model.enableNotifyMe && resources.getBoolean(R.bool.showNotifyMeInProfile)) {
            binding.notifyMeLayout.visibility = View.VISIBLE
        }

        // The speed dial is configured only when `isFragmentUnavailable` returns false.
        if (!isFragmentUnavailable()) {
            binding.speedDial.setOnActionSelectedListener { item ->
                when (item.id) {
                    R.id.fab_chat -> Freshchat.showConversations(mainActivity)
                    R.id.fab_whatsapp -> ShareIntentHelper.createAppIntent(App.Whatsapp).handle(this)
                    // The email action is added below only when `supportEmail` is not null or
                    // blank, which is why the non-null assertion holds when this branch is
                    // reached.
                    R.id.fab_email -> ShareIntentHelper.sendEmail(context, arrayOf(model.supportEmail!!))
                    R.id.fab_support -> ShareIntentHelper.dialPhone(requireActivity(), null)
                    R.id.fab_feedback -> ViewRouter.getInstance().sendFeedback(mainActivity)
                }
                // The menu is closed explicitly after any action, whichever item was chosen.
                binding.speedDial.close()
                false
            }
            // Removes items left from an earlier call before the list is rebuilt; without this,
            // each refresh would append a second set of buttons.
            binding.speedDial.clearActionItems()

            // Chat requires both the resource flag and the chat SDK being initialized in `model`.
            if (resources.getBoolean(R.bool.showLiveChatInProfile) && model.freshChatInitialized) {
                binding.speedDial.addActionItem(
                    styleSpeedDialItem(
                        SpeedDialActionItem.Builder(R.id.fab_chat, R.drawable.chat)
                            .setLabel(R.string.chat)
                    )
                        .create()
                )
            }

            if (resources.getBoolean(R.bool.hasWhatsApp)) {
                binding.speedDial.addActionItem(
                    styleSpeedDialItem(
                        SpeedDialActionItem.Builder(R.id.fab_whatsapp, R.drawable.whatsapp)
                            .setLabel(R.string.whatsApp)
                    )
                        .create()
                )
            }

            if (resources.getBoolean(R.bool.emailSupportEnabled) && !model.supportEmail.isNullOrBlank()) {
                binding.speedDial.addActionItem(
                    styleSpeedDialItem(
                        SpeedDialActionItem.Builder(R.id.fab_email, R.drawable.email)
                            .setLabel(R.string.email)
                    )
                        .create()
                )
            }

            // Call-support and feedback are added unconditionally, so the menu always has at least
            // these two items.
            binding.speedDial.addActionItem(
                styleSpeedDialItem(
                    SpeedDialActionItem.Builder(R.id.fab_support, R.drawable.phone)
                        .setLabel(R.string.call_support)
                )
                    .create()
            )

            binding.speedDial.addActionItem(
                styleSpeedDialItem(
                    SpeedDialActionItem.Builder(R.id.fab_feedback, R.drawable.send_feedback)
                        .setLabel(R.string.send_comments)
                )
                    .create()
            )
        }
    }

    /**
     * Applies the shared colors and FAB size to the builder it is given and returns that same
     * builder, so callers can chain `create()` directly.
     */
    private fun styleSpeedDialItem(builder: SpeedDialActionItem.Builder): SpeedDialActionItem.Builder {
        builder
            .setLabelBackgroundColor(
                ContextCompat.getColor(
                    mainActivity,
                    R.color.speedDialTextBackgroundColor
                )
            )
            .setLabelColor(
                ContextCompat.getColor(
                    mainActivity,
                    R.color.speedDialTextLabelColor
                )
            )
            .setFabSize(FloatingActionButton.SIZE_NORMAL)
            .setFabBackgroundColor(
                ContextCompat.getColor(
                    mainActivity,
                    R.color.btnFabBackgroundColor
                )
            )
            .setFabImageTintColor(
                ContextCompat.getColor(
                    mainActivity,
                    R.color.btnFabImageTintColor
                )
            )

        return builder
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.profile_fragment, container, false)

        // allows screenshots of this screen
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Found from the fragment's view, so this must run after the view is attached to a
        // navigation host.
        navController = Navigation.findNavController(view)

        // When profile web views exist, the promo row gets a plain white background instead of its
        // layout default.
        if (!model.profileWebviews.isNullOrEmpty()) binding.promoLayout.background = context?.let {
            ContextCompat.getDrawable(
                it, R.color.white
            )
        }

        // Each entry is inflated and inserted at index 0, which reverses the order on screen. For
        // entries A, B and C, the result is C, B, A, and C is the last index, so the item with the
        // rounded top corners ends up on top.
        model.profileWebviews?.forEachIndexed { index, webView ->
            binding.webViewsLayouts.visibility = View.VISIBLE

            val rootView: View = View.inflate(context, R.layout.profile_webview_item, null)

            val containerLayout: RelativeLayout = rootView.findViewById(R.id.container)
            if (index == model.profileWebviews?.lastIndex) containerLayout.background = context?.let {
                ContextCompat.getDrawable(
                    it, R.drawable.rounded_corners_white_10_top
                )
            }
            val textView: TextView = rootView.findViewById(R.id.textView)
            val iconView: ImageView = rootView.findViewById(R.id.image)

            textView.text = webView.title
            iconView.setImageURI(UriUtils.parseUri(webView.iconUrl))

            // Inserting at position 0 is what places later entries above earlier ones.
            binding.webViewsLayouts.addView(rootView, 0)
            rootView.setOnClickListener { onBannerClicked(webView) }
        }

        // Opens past orders with the flag off, so that screen stays on its list; the "view all"
        // link below does the same.
        binding.orderHistory.setOnClickListener {
            navController.navigate(
                R.id.action_profileFragment_to_pastOrdersFragment, Bundle().apply {
                    putBoolean("shouldNavigateToTheLastOneOrder",false)
                }
            )
        }
        binding.language.setOnClickListener { onLanguageClicked() }
        binding.contact.setOnClickListener { mainActivity.openContactUs() }

        val faqUrl = model.faqUrl
        // FAQ is hidden when there is no URL or when the FAQ lives in settings; otherwise the link
        // is built per click from the current login state and locale.
        if (faqUrl.isNullOrBlank() || resources.getBoolean(R.bool.showFaqInSettings)) {
            binding.faqCell.visibility = View.GONE
        } else {
            binding.faqCell.visibility = View.VISIBLE
            binding.faqCell.setOnClickListener {
                val locale = Utilities.getLocale(context)
                val isProperlyLogin = UserInfo.isAuthenticated
                // An unauthenticated user always gets `faq_url_en`. A logged-in user with a
                // non-English locale gets `faq_url_ar`, and everyone else gets `faq_url_en`, with
                // `homeUrl` formatted into each. For example, a logged-in user with locale "fr"
                // gets `faq_url_ar`.
                val url: String = if (!isProperlyLogin) {
                    getString(
                        R.string.faq_url_en,
                        getString(R.string.homeUrl)
                    )
                } else if (locale != null && Locale.ENGLISH.language != locale.language) {
                    getString(
                        R.string.faq_url_ar,
                        getString(R.string.homeUrl)
                    )
                } else {
                    getString(
                        R.string.faq_url_en,
                        getString(R.string.homeUrl)
                    )
                }
                mainActivity.openURLInBrowser(url)
            }
        }

        binding.contactUsLayout.setOnClickListener { mainActivity.openContactUs() }
        // Falls back to the bundled privacy URL when the model supplies none or a blank one.
        var privacyUrl = model.privacyUrl
        if (privacyUrl.isNullOrBlank()) {
            privacyUrl = getString(R.string.privacyPolicyUrl)
        }

        if (!privacyUrl.isNullOrBlank()) {
            // `privacyUrl` is a captured var, so Kotlin cannot smart-cast it inside the lambda and
            // needs the non-null assertion after the blank check above.
            binding.privacyCell.setOnClickListener { mainActivity.openURLInBrowser(privacyUrl!!) }
            binding.termsCell.setOnClickListener { mainActivity.openURLInBrowser(privacyUrl!!) }
        } else {
            binding.privacyCell.visibility = View.GONE
        }

        binding.deactivate.setOnClickListener {
            // Logout runs only after the user confirms the warning dialog.
            ViewRouter.getInstance().warnConfirm(mainActivity, R.string.are_you_sure_logout) {
                Utilities.logout(requireActivity())
            }
        }
        binding.deleteAccount.setOnClickListener {
            // Account deletion likewise runs only after the confirmation dialog is accepted.
            ViewRouter.getInstance().warnConfirm(
                mainActivity, R.string.are_you_sure_delete
            ) { Segment.deleteAccount(mainActivity) }
        }

        // Payments are shown only when credit cards are enabled and the FAQ is not moved to
        // settings.
        if (model.creditCardsEnabled && !resources.getBoolean(R.bool.showFaqInSettings)) {
            binding.paymentsLayout.visibility = View.VISIBLE

            binding.paymentsLayout.setOnClickListener {
                val params = Bundle()

                navController.navigate(R.id.paymentListFragment, params)
            }
        } else {
            binding.paymentsLayout.visibility = View.GONE
        }

        binding.settingsLayout.setOnClickListener { navController.navigate(R.id.settingsFragment) }

        binding.viewAll.setOnClickListener {
            navController.navigate(
                R.id.action_profileFragment_to_pastOrdersFragment, Bundle().apply {
                    putBoolean("shouldNavigateToTheLastOneOrder",false)
                }
            )
        }

        binding.addressesLayout.setOnClickListener { viewRouter.launchAddressBook(mainActivity) }

        binding.accountInfoLayout.setOnClickListener { navController.navigate(R.id.fragment_account_information) }

        // The favorites row uses `ThrottledClickListener`, whose `onThrottledClick` performs the
        // navigation.
        binding.favoriteLayout.setOnClickListener(object: ThrottledClickListener(){
            override fun onThrottledClick(v: View) {
                // With `useMyProductsFragment` set, the row switches the bottom navigation to My
                // Products instead of pushing the favorites screen with a back button.
                if (resources.getBoolean(R.bool.useMyProductsFragment)) {
                    mainActivity.binding.navigationBar.openMyProducts()
                } else {
                    navController.navigate(
                        R.id.action_profileFragment_to_favoritesFragment,
                        Bundle().apply {
                            putBoolean("showBackBtn", true)
                        }
                    )
                }
            }

        })

        binding.notifyMeLayout.setOnClickListener {
            // Logged-out users are sent to login instead of the notify-me list.
            if (!Utilities.isLoggedIn()) {
                mainActivity.loginEvent()
            } else {
                navController.navigate(R.id.action_profileFragment_to_notifyMeItemsFragment)
            }
        }

        // Runs after the always-present rows are wired, then `updateView` fills in the name and
        // contact line.
        setupOptionalSections()

        updateView()

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and restarts with the next `onViewCreated`.
        profileViewModel.state.onEach { state ->
            when (state) {
                is ProfilePromoState.IdleState, is ProfilePromoState.ProfileLoadedState -> {
                    updateView()
                }

                is ProfilePromoState.LoadingState -> mainActivity.updateProgressBar(state.progressBarState)

                is ProfilePromoState.PromoCodeValidated -> {
                    // This local `model` is the promo result and shadows the fragment's `model`,
                    // which is why the flag below is set through `this.model`.
                    val model = state.result
                    ViewRouter.getInstance().applyPromo(mainActivity, model) {
                        // A result without a `uid` falls back to its promo code, so the analytics
                        // call always receives a non-null id.
                        if (model.uid == null) {
                            model.uid = model.promoCode
                        }
                        Segment.couponEntered(null, model.uid!!, model.promoCode!!)
                        promoHelper?.dismissSafely()
                        // The apply callback may finish after the view is gone, so the snackbar is
                        // shown only while a view exists.
                        if (view != null) {
                            // Appends the promo description on a new line only when it is
                            // non-empty; otherwise the message is just the redeemed text.
                            viewRouter.showSnack(
                                mainActivity, getString(R.string.promo_code_redeemed) +
                                        (if (model.description?.isNotEmpty() == true)
                                            "\n" + model.description
                                        else
                                            "")
                            )
                        }
                        this.model.hasPromoCodeRedeemed = true
                        // Rebuilds the optional sections so they reflect the redeemed state.
                        setupOptionalSections()
                    }
                }

                is ProfilePromoState.ErrorState -> {
                    showUiComponent(state.uiComponent)
                }
            }
        }.launchIn(
            viewLifecycleOwner.lifecycleScope
        )

        // Sent after the collector is launched, so a reset state reaches the flow that this view
        // observes.
        profileViewModel.handleEvent(PromoCodeEvent.PromoCodeReset)
        EventManager.getInstance().updateNavBar(true)
    }


    /**
     * Chooses between a list-selection dialog and the older language dialog according to
     * `useNewLanguageSelectionDialog`.
     */
    private fun onLanguageClicked() {

        if (resources.getBoolean(R.bool.useNewLanguageSelectionDialog)) {
            // The current language's position in the available list is preselected, and `indexOf`
            // gives -1 when it is not in that list. A picked option changes the activity language
            // to its locale, while a null selection does nothing.
            viewRouter.showListSelection(
                requireContext(),
                null,
                getLanguageOptions(requireContext()),
                getAvailableLanguages(requireContext()).indexOf(getLanguage(requireContext()))
            ) { value -> value?.let { mainActivity.changeLanguage(requireContext(), it.locale) } }
        } else {
            LanguageDialog.run(requireActivity(), LanguageDialogType.TriggerRebirth.key, this)
        }
    }

    /**
     * Internal banners are routed inside the app by URL; any other banner opens its URL in a
     * web-view bottom sheet with its title.
     */
    private fun onBannerClicked(webViewBanner: CredibilityResponseBean.WebView) {
        if (webViewBanner.isInternal) {
            mainActivity.onInternalLinkWithOptions(null, webViewBanner.url)
        } else {
            navController.navigate(
                R.id.webViewBottomSheet, mainActivity.getWebView(webViewBanner.title, webViewBanner.url, false)
            )
        }
    }



    /**
     * Shows the user's name, and under it the formatted phone for "phone" auth (compared
     * case-insensitively) or the email for any other provider.
     */
    private fun updateView() {
        binding.textViewName.text = UserInfo.name
        binding.textViewEmail.text =
            if (UserInfo.authProvider.equals("phone", true)) Utilities.formatPhoneNumber(
                phoneNumberUtil, UserInfo.phone
            ) else UserInfo.email
    }

    /**
     * Delivered on the main thread and only while registered between `onStart` and `onStop`;
     * logged-out users get no refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun displayUserInfo(event: EventManager.DisplayUserInfoEvent?) {
        if (Utilities.isLoggedIn()) {
            updateView()
        }
    }

    override fun getScreenName(): String
        = "Profile"

    /**
     * Besides the base refresh, this asks for active orders to be reloaded and reapplies the
     * optional sections.
     */
    override fun refreshNavBar() {
        super.refreshNavBar()
        EventManager.getInstance().refreshActiveOrders()
        setupOptionalSections()
    }

    /**
     * Reacts only to callback ids 111 and 222; any other id is ignored.
     */
    override fun onStateChanged(value: Boolean, popupIDCallback: Int) {
        when (popupIDCallback) {
            111 -> {
                navController.navigate(R.id.contactUsSheet)
            }

            222 -> {
                // Dialing happens only when the callback reports true, and the phone passed is
                // null.
                if (value) {
                    val phone: String? = null
                    ShareIntentHelper.dialPhone(requireActivity(), phone)
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the in-app messaging SDK to show any pending in-app message each time the screen
        // resumes.
        MoEInAppHelper.getInstance().showInApp(requireContext())
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in `onStop`, so `displayUserInfo` receives events only while
        // the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
