/*
 * Shows one banner described by a JSON argument: its title, optional image, subtitle and text, an
 * action button that redeems a promo code or opens a link, and the banner's products. The store
 * service is first looked up in the model by the banner's third-party uid, and is then replaced by
 * the store of the first listed product; the basket bar and basket button depend on it. While
 * started, the fragment is registered on the default EventBus so cart-update events refresh the
 * basket summary. It is unregistered in onStop, so events stop once the fragment is stopped.
 */
package com.dravirel.module.fragments

import android.os.Bundle
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import app.shop.core.base.fragment.ServiceFragment
import app.shop.core.common.layout.LayoutType
import app.shop.core.databinding.BannerDetailsFragmentBinding
import app.shop.core.fragments.BannerGestureListener
import app.shop.core.fragments.BannerProductsRunnable
import app.shop.core.fragments.OpenCartListener
import app.shop.core.fragments.PromoRedeemListener
import app.shop.core.fragments.ScrollChangeListener
import app.shop.core.fragments.ScrollTouchListener
import app.shop.core.fragments.ViewBasketListener
import app.shop.core.fragments.VisitLinkListener
import app.shop.core.utils.Utils
import com.dravirel.module.api.Api
import com.dravirel.module.base.fragment.FragmentTypes
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.google.gson.Gson
import com.ixvadex.barista.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BannerFragment : ServiceFragment(FragmentTypes.BANNER, ServicesModel.instance().singleStore) {
    lateinit var binding: BannerDetailsFragmentBinding
    var service: ServiceObject? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.banner_details_fragment, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()

        EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread, so the summary views can be changed directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateCartEvent?) {
        refreshBasketSummary()
    }

    override fun getLabel(): String {
        return "Banner"
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Utils.prepareScreen()

        // The fragment argument wins, and saved state is read only when the argument has no banner
        // data. requireArguments throws when the fragment was created without arguments.
        var bannerDataString = requireArguments().getString("bannerData")
        if (bannerDataString == null && savedInstanceState != null) bannerDataString =
            savedInstanceState.getString("bannerData")
        // Cleared so that the store is looked up again each time the view is created.
        service = null
        try {
            if (bannerDataString != null) {
                val banner = Gson().fromJson(bannerDataString, BannerDto::class.java)
                binding.title.text = banner.title
                if (!banner.imageUrl.isNullOrBlank()) binding.image.setImageURI(banner.imageUrl!!) else binding.image.setVisibility(
                    View.GONE
                )
                if (!banner.subtitle.isNullOrBlank()) {
                    binding.subtitle.setText(banner.subtitle)
                    binding.subtitle.setVisibility(View.VISIBLE)
                } else binding.subtitle.setVisibility(View.GONE)

                if (!banner.text.isNullOrBlank()) {
                    binding.description.setText(Utils.englishTranslate(banner.text))
                    binding.description.setVisibility(View.VISIBLE)
                } else binding.description.setVisibility(View.GONE)

                // A promo code takes precedence over a link, so with both set the button redeems.
                // Without a custom label, the button reads redeem or visit.
                if (!banner.promoCode.isNullOrBlank()) {
                    binding.actionButton.setVisibility(View.VISIBLE)
                    if (!banner.actionLabel.isNullOrBlank()) binding.actionButton.setText(banner.actionLabel) else binding.actionButton.setText(
                        getString(R.string.redeem)
                    )
                    binding.actionButton.setOnClickListener(PromoRedeemListener(this, banner, binding))
                } else if (!banner.actionUrl.isNullOrBlank()) {
                    binding.actionButton.setVisibility(View.VISIBLE)
                    if (!banner.actionLabel.isNullOrBlank()) binding.actionButton.setText(banner.actionLabel) else binding.actionButton.setText(
                        getString(R.string.visit)
                    )
                    binding.actionButton.setOnClickListener(VisitLinkListener(banner, this))
                } else binding.actionButton.setVisibility(View.GONE)
                if (service == null) {
                    service = model.servicesMapThirdPartyUid[banner.thirdPartyUid]
                    // The load runs only when a store matched and Utils.canLoadService() allows
                    // it. On completion it hides progress and posts BannerProductsRunnable to the
                    // UI thread, but only while the main activity still exists.
                    if (service != null && Utils.canLoadService()) {
                        Utils.showProgress()
                        Api.getInstance().loadService(service!!) {
                            if (getMainActivity() != null) hideProgress()
                            getMainActivity()?.runOnUiThread(
                                BannerProductsRunnable(
                                    this,
                                    banner
                                )
                            )
                        }
                    }
                }
                // Products already in the model are shown at once, without waiting for the store
                // load above.
                if (!banner.items.isNullOrEmpty()) {
                    binding.products.setVisibility(View.VISIBLE)
                    showBannerProducts(banner)
                } else binding.products.setVisibility(View.GONE)
            }
        } catch (e: Exception) {
            Log.e("BannerFragment", "Could not set up banner", e)
        }
        // The basket button appears only when a store is known and the app is not single-store.
        if (service != null && !model.singleStore) {
            binding.basketButton.setVisibility(View.VISIBLE)
            binding.basketButton.setOnClickListener(ViewBasketListener(this))
        } else binding.basketButton.setVisibility(View.GONE)
        binding.basketBar.setOnClickListener(OpenCartListener(this))
        // One GestureDetector feeds both the touch listener and the scroll-change listener of the
        // scroller.
        val detector = GestureDetector(getActivity(), BannerGestureListener(this))
        requireView().findViewById<NestedScrollView>(R.id.scroller)
            .setOnTouchListener(ScrollTouchListener(detector))
        val scroller: NestedScrollView = requireView().findViewById(R.id.scroller)
        scroller.setOnScrollChangeListener(ScrollChangeListener(detector))
    }

    /**
     * Resolves the banner's item ids through the model and drops ids it cannot find; for example,
     * ids [a, b, c] with b unknown yield two products. The first product's store replaces service.
     * A grid layout is used when that store's viewType is list or it hides images, otherwise a
     * linear one. Ends by refreshing the basket summary for the new store.
     */
    fun showBannerProducts(banner: BannerDto) {
        val items: MutableList<MenuItemObject> = ArrayList<MenuItemObject>()
        for (id in banner.items.orEmpty()) {
            val item = model.findMenuItemById(id)
            if (item != null) {
                items.add(item)
            }
        }
        var hideImages = false
        if (items.size > 0) {
            service = items[0].service
            binding.products.visibility = View.VISIBLE
        } else binding.products.visibility = View.GONE
        if (service != null) {
            hideImages = service!!.hideImages
            if (service!!.viewType == "list" || hideImages) binding.products.layoutType =
                LayoutType.Grid.instance else binding.products.layoutType = LayoutType.Linear.instance
        }
        binding.products.setItems(
            "", items, CollectionData(
                "banner_products", "Banner Products",
                CollectionData.Type.BANNER
            ), hideImages
        )
        refreshBasketSummary()
    }

    /**
     * Does nothing until a store is known. After recalculating the basket, the bar is managed only
     * when the showNavBar resource is false: it is shown with subtotal and count while the cart is
     * in use, and hidden otherwise. The singular item label is used only for a count of exactly 1,
     * so 0 or 3 read items.
     */
    fun refreshBasketSummary() {
        if (service == null) return
        model.calculateBasket()
        if (!resources.getBoolean(R.bool.showNavBar)) {
            if (binding.basketBar != null &&
                binding.subtotalText != null
            ) {
                if (model.isCartUsed) {
                    binding.basketBar.visibility = View.VISIBLE
                    binding.subtotalText.text = model.getSubTotal(getMainActivity())
                    val itemsLabel: TextView? = binding.itemsLabel
                    if (itemsLabel != null) itemsLabel.text =
                        if (model.itemCount == 1) resources.getString(R.string.item) else resources.getString(
                            R.string.items
                        )
                    binding.itemCountText.text = Utils.formatCount(
                        model.itemCount
                    )
                } else binding.basketBar.visibility = View.GONE
            }
        }
    }

    enum class Direction {
        up, down, left, right;

        companion object {
            /**
             * True when d lies in the half-open range [start, end). For example, contains(90.0,
             * 45f, 135f) is true and contains(135.0, 45f, 135f) is false, so adjoining ranges
             * never both match one value.
             */
            fun contains(d: Double, start: Float, end: Float): Boolean {
                return d >= start && d < end
            }
        }
    }

    companion object {
        @JvmField
        var instance: BannerFragment? = null
    }
}
