/*
 * Shows a promotional banner screen: it fills the title, image, subtitle, HTML description and an
 * action button from a BannerDto, and lists the banner's products below. The banner comes either
 * from an id sent to BannerViewModel or from a JSON string in the arguments parsed with Gson. The
 * fragment observes BannerViewModel.viewState: Idle rebinds the banner, Content shows or appends a
 * page of products, and Empty reports a redeemed promo code and leaves the screen. When the banner
 * matches a known store by thirdPartyUid, that store is loaded through ServicesStoreViewModel
 * before the products are revealed. An EventBus subscription, active from onStart to onStop, keeps
 * the cart totals bar current.
 */
package com.dravirel.module.presentation.banner

import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.promo.state.BannerState
import app.promo.state.PromoAction
import app.promo.state.ViewState
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.BannerFragmentBinding
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.services.store.ServicesStoreViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.IListItem
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import com.google.gson.Gson
import com.dravirel.module.presentation.product.BaseProductFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.menu.listeners.ProductListViewType
import servicesstore.ServicesStoreAction
import servicesstore.ServicesStoreState
import java.util.Timer
import java.util.TimerTask

@AndroidEntryPoint
class BannerFragment : BaseProductFragment(FragmentTypes.BANNER) {
    /**
     * Both view models are activity-scoped, so the BannerState they hold outlives this fragment's
     * view and is shared with anything else in the activity using them.
     */
    private val bannerViewModel: BannerViewModel by activityViewModels()
    private lateinit var binding: BannerFragmentBinding
    /**
     * Points at the shared state object, which this fragment changes in place; it is set in
     * onViewCreated and must be set before revealProducts or the viewState handler reads it.
     */
    private lateinit var viewModelState: BannerState
    private val servicesStoreViewModel: ServicesStoreViewModel by activityViewModels()

    init {
        showNavBar = ServicesModel.instance().singleStore
        index = -1
    }

    override fun getScreenName(): String?
        {
            return "Banner"
        }

    /**
     * Products are shown only if the banner has items; a loader is shown first, and after a 1000
     * ms Timer the work is posted back to the UI thread. Each call starts a new Timer.
     */
    private fun revealProducts() {
        val items = viewModelState.banner?.items
        if (!items.isNullOrEmpty()) {
            Utilities.showLoader()
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    // activity may be null by the time the timer fires, and then the block is
                    // skipped.
                    activity?.runOnUiThread {
                        Utilities.hideLoader()
                        binding.products.visibility = View.VISIBLE
                        bannerViewModel.onAction(PromoAction.Reset.INSTANCE)
                    }
                }
            }, 1000)
        } else {
            // A null or empty item list hides the product list straight away, with no loader.
            binding.products.visibility = View.GONE
        }
    }

    /**
     * Load a single store, this is to be used when we have a store from the banner
     *
     * @param service Service to load
     */
    private fun loadService(service: ServiceObject) {
        servicesStoreViewModel.handleAction(ServicesStoreAction.LoadService(service))

        // Each call adds another collector in the view's lifecycle scope, which is cancelled when
        // the view is destroyed. A Loaded state reveals the products, Loading drives the progress
        // bar, and Error shows the error component.
        servicesStoreViewModel.exposedState.onEach { state ->
            when (state) {
                is ServicesStoreState.Loaded -> {
                    requireActivity().runOnUiThread { revealProducts() }
                }

                is ServicesStoreState.Loading -> mainActivity.updateProgressBar(state.progressBarState)
                is ServicesStoreState.Error -> {
                    showUiComponent(state.uiComponent)
                }

                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The store the banner's products belong to. It is cleared and looked up again on each
     * bindBanner, replaced by the first product's service on Content, and used for cart totals and
     * the store and basket buttons.
     */
    var selectedService: ServiceObject? = null
    /**
     * Makes sure a view requests the store or reveals the products only once, even though
     * bindBanner runs again on every Idle state; onViewCreated resets it.
     */
    private var productsRequested = false
    private fun bindBanner(banner: BannerDto) {
        selectedService = null
        // Any exception while binding is swallowed. Views set before the failure keep their
        // values, and the store-button block after the try still runs.
        try {
            binding.bannerInfoLayout.visibility = View.VISIBLE
            binding.title.text = banner.title

            banner.imageUrl.let {
                if (!it.isNullOrBlank()) {
                    binding.image.setImageURI(it)
                } else {
                    binding.image.visibility = View.GONE
                }
            }

            banner.subtitle.let {
                if (!it.isNullOrBlank()) {
                    binding.subtitle.text = banner.subtitle
                    binding.subtitle.visibility = View.VISIBLE
                } else {
                    binding.subtitle.visibility = View.GONE
                }
            }

            banner.text.let {
                if (!it.isNullOrBlank()) {
                    // Newlines become <br> before the HTML is parsed. The result is written back
                    // into banner, so a rebind on a later Idle finds no "\n" and the replace does
                    // nothing.
                    banner.text = it.replace("\n", "<br>")
                    binding.description.text = Utilities.fromHtml(banner.text)
                    binding.description.visibility = View.VISIBLE
                } else {
                    binding.description.visibility = View.GONE
                }
            }

            // A promo code takes priority over actionUrl: the button then validates the code, and
            // its label falls back to the promo_code string.
            if (!banner.promoCode.isNullOrBlank()) {
                model.clearDifferedLink()
                binding.actionButton.visibility = View.VISIBLE
                if (!banner.actionLabel.isNullOrBlank()) {
                    binding.actionButton.text = banner.actionLabel
                } else {
                    val promoCode = getString(R.string.promo_code)
                    binding.actionButton.text = promoCode
                }
                binding.actionButton.setOnClickListener {
                    bannerViewModel.onAction(PromoAction.ValidatePromoCode(banner.promoCode))
                }
            } else {
                if (!banner.actionUrl.isNullOrBlank()) {
                    binding.actionButton.visibility = View.VISIBLE
                    if (!banner.actionLabel.isNullOrBlank()) {
                        binding.actionButton.text = banner.actionLabel
                    } else {
                        binding.actionButton.text = getString(R.string.visit)
                    }
                    binding.actionButton.setOnClickListener {
                        try {
                            // Opens the URL in whatever app handles ACTION_VIEW; failures such as
                            // ActivityNotFoundException are swallowed, so the tap does nothing.
                            val i = Intent(Intent.ACTION_VIEW, banner.actionUrl?.toUri())
                            startActivity(i)
                        } catch (e: Exception) {
                        }
                    }
                } else {
                    binding.actionButton.visibility = View.GONE
                }
            }

            if (selectedService == null) {
                // Gives null when no known service has the banner's thirdPartyUid.
                selectedService = model.servicesMap.values.find { it.thirdPartyUid == banner.thirdPartyUid }
                if (!productsRequested) {
                    productsRequested = true
                    // The store is loaded only when a match exists, the network is up and the
                    // singleStore resource is false. For example, when offline with a match,
                    // revealProducts runs at once.
                    if (selectedService != null && Utilities.isNetworkAvailable() && !resources.getBoolean(R.bool.singleStore)) {
                        loadService(selectedService!!)
                    } else {
                        revealProducts()
                    }
                }
            }
        } catch (e: Exception) {
            //ignored
        }

        // The view-store button appears only for a matched store outside single-store mode.
        if (null != selectedService && !model.singleStore) {
            binding.viewStoreButton.visibility = View.VISIBLE
            binding.viewStoreButton.setOnClickListener { view: View? ->
                viewRouter.goToServiceProvider(mainActivity, selectedService!!.slug, null, null, null, null)
            }
        } else {
            binding.viewStoreButton.visibility = View.GONE
        }

        // Opens the basket for the selected store; the tap does nothing while selectedService is
        // null.
        binding.containerBottom.setOnClickListener { selectedService?.let { viewRouter.goToBasket(mainActivity, it, null) } }
    }

    /**
     * Delivered on the main thread, and only while registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateCartEvent?) {
        refreshCartTotals()
    }

    /**
     * Does nothing without a selected store. The bottom bar is managed only when the showNavBar
     * resource is false; it is shown with the subtotal and count while the cart is used, and
     * hidden otherwise.
     */
    private fun refreshCartTotals() {
        if (null != selectedService) {
            model.calculateBasket()
            if (!resources.getBoolean(R.bool.showNavBar) && null != binding.containerBottom && null != binding.totalPrice) {
                if (model.isCartUsed) {
                    binding.containerBottom.visibility = View.VISIBLE
                    binding.totalPrice.text = model.getSubTotal(requireActivity())
                    if (null != binding.itemLabel) {
                        // The singular label applies only at exactly 1; counts of 0 or 2 use the
                        // plural.
                        if (model.itemCount == 1) {
                            binding.itemLabel.text = resources.getString(R.string.item)
                        } else {
                            binding.itemLabel.text = resources.getString(R.string.items)
                        }
                    }
                    binding.totalItems.text = Utilities.formatCount(model.itemCount)
                } else {
                    binding.containerBottom.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BannerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so cart events reach this fragment only while it
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated view must be able to request the store or products again.
        productsRequested = false

        viewModelState = bannerViewModel.bannerState.value

        // Arguments take precedence over saved state; requireArguments throws if the fragment has
        // no arguments.
        viewModelState.bannerId =
            requireArguments().getString("bannerId") ?: savedInstanceState?.getString("bannerId")
        viewModelState.bannerData =
            requireArguments().getString("bannerData") ?: savedInstanceState?.getString("bannerData")

        val bannerId = viewModelState.bannerId
        val bannerData = viewModelState.bannerData

        // When both an id and inline data are present, the id wins and the JSON is ignored.
        if (bannerId != null) {
            bannerViewModel.onAction(PromoAction.GetBannerDetails(bannerId))
        } else if (bannerData != null) {
            val banner = Gson().fromJson(bannerData, BannerDto::class.java)
            // It and its products are kept as for a banner fetched by id.
            model.bannerItems.clear()
            banner.items?.let { model.bannerItems.addAll(it) }
            // Kept in the shared state, so a later Idle state rebinds this same banner.
            viewModelState.banner = banner
            bindBanner(banner)
        }

        bannerViewModel.viewState.onEach { state ->
            when (state) {
                is ViewState.Idle -> {
                    // Idle restarts paging before the banner is rebound.
                    viewModelState.pageIndex = 0
                    viewModelState.endReached = false
                    viewModelState.banner?.let { banner -> bindBanner(banner) }
                }

                is ViewState.Loading -> {
                    showProgressBar(state.progressBarState)
                }

                is ViewState.Error -> {
                    showUiComponent(state.uiComponent, state.type)
                }

                is ViewState.Empty -> {
                    // Empty here means the promo code was redeemed. For example, a description of
                    // "10% off" is appended to the redeemed message after a newline; an empty
                    // description adds nothing.
                    viewRouter.showSnack(
                        mainActivity, getString(R.string.promo_code_redeemed)
                                + (if (viewModelState.promoResult?.description.isNullOrEmpty()) "" else "\n" + viewModelState.promoResult?.description)
                    )
                    binding.actionButton.visibility = View.GONE

                    // The promo result is stored in the model before the screen is popped.
                    viewModelState.promoResult?.let { model.promo = it }
                    mainActivity.navController.popBackStack()
                }

                is ViewState.Content -> {
                    viewModelState.products?.let {
                        // Without an adapter, this is the first page; with one, the page is
                        // appended.
                        val hasAdapter = binding.products.adapter != null
                        model.pageIndex?.let { pageIndex ->
                            viewModelState.pageIndex = pageIndex.toInt()
                        }
                        if (it.isNotEmpty()) {
                            // The service of the first product replaces selectedService and
                            // decides the list layout below.
                            selectedService = it[DEFAULT_INDEX].service
                            binding.products.visibility = View.VISIBLE
                        } else {
                            // An empty page marks the end. The list stays visible if earlier pages
                            // were already shown.
                            viewModelState.endReached = true
                            if (!hasAdapter) {
                                binding.products.visibility = View.GONE
                            }
                        }

                        var hideImages = false
                        selectedService?.let { service ->
                            hideImages = service.hideImages
                            // Grid layout is used unless viewType is "list" or images are hidden;
                            // for example, "grid" with images shown gives GridCompact.
                            binding.products.layoutType = (
                                if (service.viewType != "list" && !hideImages) ProductListViewType.GridCompact
                                else ProductListViewType.VerticalList
                            )
                        }
                        if (hasAdapter) {
                            // Once endReached is set, further pages are not appended until an Idle
                            // state resets it.
                            if (!viewModelState.endReached) {
                                // The current data is copied into a new list and reassigned
                                // instead of being changed in place.
                                val all = ArrayList<IListItem>(binding.products.data)
                                all.addAll(it)
                                binding.products.data = all
                            }
                        } else {
                            // The first page builds the list with fixed banner collection data.
                            // Cart totals are refreshed afterwards, because selectedService is
                            // known by then.
                            binding.products.showList(
                                "", it,
                                CollectionData(
                                    "banner_products", "Banner Products", CollectionData.Type.BANNER
                                ), hideImages
                            )
                            refreshCartTotals()
                        }
                    }

                }

                else -> {}
            }
        }.launchIn(this.viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        /**
         * Position of the product whose service is taken as the banner's store.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
