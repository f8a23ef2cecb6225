/*
 * Shows one product's details and lets the user put it in the cart. onCreate fills the shared
 * ProductDataState from the fragment arguments, and onViewCreated then binds every section and
 * wires the buttons. The model.addToOrderOnProductView flag picks one of two modes. When it is
 * false, each plus or minus tap changes the cart at once through model.addToCart with itemsOrdered
 * ±1. When it is true, taps only change the local itemsQty, and the add-to-order button commits
 * that quantity through addToBasket. After each change, updatePriceAndButtons redraws the buttons
 * and the total. The ViewModel's viewState flow and EventBus events feed favorite, notify-me and
 * related-list updates back into the view.
 */
package com.dravirel.module.presentation.product

import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.home.blocks.ClickListener
import app.home.blocks.ThrottledClickListener
import com.bumptech.glide.Glide
import com.dravirel.module.api.Api
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ProductFragmentBinding
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ProductCustomizationGroup
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.NonScrollingManager
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.google.gson.Gson
import com.ixvadex.barista.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dialogs.ProductInfoPopup
import app.product.sheets.CustomizationAction
import app.product.sheets.ProductCustomizationAdapter
import app.product.sheets.ProductDataState
import productdetail.ProductImagePagerAdapter
import app.product.sheets.ProductReplaceSheet
import app.product.sheets.ViewState

@AndroidEntryPoint
class ProductFragment : BaseProductFragment(FragmentTypes.PRODUCT) {
    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ProductFragmentBinding
    /**
     * Taken from viewModel.productState.value in onCreate. The fragment then changes this object's
     * fields (product, itemsQty, isEditable, serviceObject) directly instead of emitting new
     * states. Almost every method dereferences product with !!, so it must be set by the time
     * onViewCreated runs.
     */
    lateinit var viewModelState: ProductDataState

    /**
     * Runs at construction, before onCreate, so it reads the ServicesModel singleton directly. The
     * nav bar is shown only when quantities are committed straight to the cart.
     */
    init {
        showNavBar = !ServicesModel.instance().addToOrderOnProductView
    }

    /**
     * Lazily created on first access, which is in onCreate.
     */
    private val viewModel: ProductViewModel by viewModels()

    override fun getScreenName(): String {
        return "Product Details"
    }

    /**
     * Handles every add and plus tap. Out-of-stock products, and single-selection products that
     * are already selected, are ignored. In direct-cart mode, itemsOrdered 2 is sent to addToCart
     * as 3. Only when the cart accepts it do the price, grid tile and cart badge refresh.
     */
    fun addOrIncrementItem() {
        if (viewModelState.product!!.isOutOfStock()) {
            return
        }
        if (viewModelState.product!!.isSingleSelection() && viewModelState.product!!.isItemSelected) {
            return
        }
        if (!model.addToOrderOnProductView) {
            val success = model.addToCart(
                requireActivity(),
                viewModelState.product!!,
                viewModelState.product!!.itemsOrdered + 1,
                viewModelState.sourceCollection,
                null
            )
            if (success) {
                updatePriceAndButtons()
                EventManager.instance.updateGridItem(viewModelState.product!!.id)
                EventManager.instance.updateCart()
            }
        } else {
            // In local mode the quantity stops below both stock and maxQty1. For example, with
            // stock 5, maxQty1 3 and itemsQty 3, nothing changes, but the view is still redrawn.
            if (viewModelState.itemsQty < viewModelState.product!!.stock && viewModelState.itemsQty < viewModelState.product!!.maxQty1) {
                viewModelState.itemsQty += 1
            }
            updatePriceAndButtons()
        }
    }

    /**
     * Commits itemsQty to the cart and then navigates. isCartUpdated is read before addToCart
     * runs, so the decision reflects the product's membership in cartToBeUpdated before this add.
     * If popBackToCategories is true, an updated uncustomized product opens the basket and
     * anything else pops to the grid. If it is false, the app pops to the basket only for an
     * updated cart entry.
     */
    private fun addToBasket(popBackToCategories: Boolean) {
        val isCartUpdated: Boolean = model.cartToBeUpdated.contains(viewModelState.product!!)
        val success = model.addToCart(
            requireActivity(),
            viewModelState.product!!,
            viewModelState.itemsQty,
            viewModelState.sourceCollection,
            null
        )
        if (success) {
            updatePriceAndButtons()
            EventManager.instance.updateCart()
            EventManager.instance.updateGridItem(viewModelState.product!!.id)
            if (popBackToCategories) {
                if (isCartUpdated && !viewModelState.product!!.hasCustomizations()) {
                    viewRouter.goToBasket(mainActivity, model.activeService!!, null)
                } else {
                    ViewRouter.instance.popToGrid(mainActivity)
                }
            } else if (isCartUpdated) {
                ViewRouter.instance.popToBasket(mainActivity)
            }
        }
    }

    /**
     * Has three outcomes. An out-of-stock product with notify-me disabled does nothing. An
     * out-of-stock product with notify-me enabled toggles its notify subscription through the Api
     * and refreshes the icon on success. An in-stock product is added, but a customizable one must
     * first pass the mandatory-section check and then the minimum-selection check. A failing check
     * shows its message as a toast.
     */
    private fun onAddToOrderClicked() {
        if (viewModelState.product!!.isOutOfStock() && !model.enableNotifyMe) {
            return
        } else if (viewModelState.product!!.isOutOfStock() && model.enableNotifyMe) {
            // Passes the inverse of the current notify state, so each tap flips the subscription.
            Api.instance.addToNotifyProducts(
                requireActivity(),
                binding.root,
                viewModelState.product!!,
                !viewModelState.product!!.isNotifyMeProduct()
            ) { success ->
                if (success) {
                    updateNotifyIcon()
                }
            }
        } else {
            if (!viewModelState.product!!.hasCustomizations()) {
                // Uncustomized products skip validation. Whether to pop back after adding comes
                // from the popOnAddToOrder resource.
                addToBasket(resources.getBoolean(R.bool.popOnAddToOrder))
                return
            }

            // A null or empty message means every mandatory section is satisfied.
            val message = viewModelState.product!!.checkForMandatorySection(requireContext())
            if (message.isNullOrEmpty()) {
                val error =
                    viewModelState.product!!.checkMinimumSelectionLimit(requireContext(), null)
                if (error.isEmpty()) {
                    addToBasket(true)
                } else {
                    Utilities.showToast(error)
                }
            } else {
                Utilities.showToast(message)
            }
        }
    }

    /**
     * Runs last in onViewCreated, so for gift-wrap products its GONE settings override the
     * visibility chosen earlier for those sections.
     */
    private fun hideUnavailableSections() {
        if (viewModelState.product!!.isGiftWrapProduct) {
            binding.favoriteLayout.visibility = View.GONE
            binding.recommendedProducts.visibility = View.GONE
            binding.relatedProducts.visibility = View.GONE
            binding.relatedSubcategories.visibility = View.GONE
            binding.relatedSupplier.visibility = View.GONE
            binding.additivesButton.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
            binding.customizationLayout.visibility = View.GONE
        }
        // A non-empty differedLink in dravirel_preferences is cleared once a product page is shown.
        val differedLink =
            ServicesModel.context.getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
                .getString("differedLink", "")

        // Any non-empty stored differedLink is cleared through the model once a product page has
        // been bound.
        if (differedLink.isNullOrEmpty().not()) {
            model.clearDifferedLink()
        }
    }

    /**
     * Collects viewState in the view lifecycle scope, so collection ends when the view is
     * destroyed. It is started last in onViewCreated so that every view it touches is already
     * bound.
     */
    private fun observeViewModel() {
        viewModel.viewState.onEach { state ->
            when (state) {
                is ViewState.Error -> showUiComponent(state.uiComponent, state.type)
                is ViewState.Empty -> updateNotifyIcon()
                is ViewState.Loading -> showProgressBar(state.progressBarState)
                is ViewState.Hidden -> {
                    // A Hidden state only triggers a full redraw of the price and buttons.
                    updatePriceAndButtons()
                }
                is ViewState.Done -> {
                    ViewRouter.instance.showSnack(requireActivity(), resources.getString(R.string.notify_stock_note))
                }
                is ViewState.Idle -> {
                    // Idle repaints the favorite icon from product.isFavorite and broadcasts the
                    // product id so other screens update their favorite marks.
                    updateFavoriteIcon()
                    EventManager.instance.updateFavorites(viewModelState.product!!.id)
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Central redraw, called after every quantity, cart or customization change. When the product
     * is editable, it styles both add buttons in one of three ways: out of stock (notify-me label
     * or dimmed out-of-stock look), already selected (counter instead of label) or unselected
     * (add-to-basket label). When it is not editable, both add layouts are hidden. It then
     * recalculates the basket and shows unit total × quantity in the service currency.
     */
    private fun updatePriceAndButtons() {
        if (viewModelState.isEditable) {
            binding.addButtonLayout.visibility = View.VISIBLE
            if (viewModelState.product!!.isOutOfStock()) {
                if (model.enableNotifyMe) {
                    binding.addItem.text = getString(R.string.notify_me)
                    binding.addItem1.text = getString(R.string.notify_me)
                    updateNotifyIcon()
                } else {
                    // Alpha 0.7 plus the _oos background marks the button as unavailable when
                    // notify-me is off.
                    binding.addItem.alpha = 0.7f
                    binding.addItem.text = getString(R.string.out_of_stock)
                    binding.addItem.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.outOfStockTextColor
                        )
                    )
                    binding.addButtonLayout.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.add_item_product_background_oos
                    )
                    binding.addItem1.alpha = 0.7f
                    binding.addItem1.text = getString(R.string.out_of_stock)
                    binding.addItem1.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.outOfStockTextColor
                        )
                    )
                    binding.addButtonLayout1.background = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.add_item_product_background_oos
                    )
                }
            } else if (viewModelState.product!!.isItemSelected()) {
                with(binding) {
                    addItem.visibility = View.GONE
                    itemCount.text = viewModelState.product!!.itemsCount()
                    addItem1.visibility = View.GONE
                    itemCount1.text = viewModelState.product!!.itemsCount()
                    // When the showNavBar resource is false, both add layouts are hidden in this
                    // branch and in the unselected branch.
                    if (resources.getBoolean(R.bool.showNavBar)) {
                        addButtonLayout.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.add_item_product_background_selected
                        )
                        addButtonLayout1.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.add_item_product_background_selected
                        )
                    } else {
                        addButtonLayout.visibility = View.GONE
                        addButtonLayout1.visibility = View.GONE
                    }
                    // The add/remove stepper is shown only in direct-cart mode. Local mode keeps
                    // its own quantity in itemsQty.
                    if (!this@ProductFragment.model.addToOrderOnProductView) {
                        addRemove.visibility = View.VISIBLE
                        addRemove1.visibility = View.VISIBLE
                    }
                }
            } else {
                with(binding) {
                    addItem.alpha = 1f
                    addItem.text = getString(R.string.add_to_basket)
                    addItem.visibility = View.VISIBLE
                    addItem1.visibility = View.VISIBLE
                    addItem1.alpha = 1f
                    addItem1.text = getString(R.string.add_to_basket)
                    if (!this@ProductFragment.model.addToOrderOnProductView) {
                        addRemove.visibility = View.GONE
                        addRemove1.visibility = View.GONE
                    }
                    if (resources.getBoolean(R.bool.showNavBar)) {
                        addButtonLayout.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.add_item_product_background
                        )
                        addButtonLayout1.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.add_item_product_background
                        )
                    } else {
                        addButtonLayout.visibility = View.GONE
                        addButtonLayout1.visibility = View.GONE
                    }
                }
            }
        } else {
            binding.addButtonLayout.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
        }
        // Recalculated before the totals are read, so the cart totals reflect the latest addToCart
        // or customization change.
        model.calculateBasket()
        val itemsOrdered: Int
        val priceTotal: Double
        // The quantity comes from the cart's itemsOrdered in direct mode and from the uncommitted
        // itemsQty in local mode.
        if (!model.addToOrderOnProductView) {
            binding.itemCount.text = viewModelState.product!!.itemsCount(viewModelState.product!!.itemsOrdered)
            binding.itemCount1.text = viewModelState.product!!.itemsCount(viewModelState.product!!.itemsOrdered)
            priceTotal = viewModelState.product!!.getTotalPrice()
            itemsOrdered = viewModelState.product!!.itemsOrdered
        } else {
            binding.itemCount.text = viewModelState.product!!.itemsCount(viewModelState.itemsQty)
            binding.itemCount1.text = viewModelState.product!!.itemsCount(viewModelState.itemsQty)
            priceTotal = viewModelState.product!!.getTotalPrice()
            itemsOrdered = viewModelState.itemsQty
        }
        // For example, getTotalPrice 2.50 with quantity 3 gives 7.50. Quantity 0 gives 0.00.
        val totalPrice = priceTotal * itemsOrdered

        // For out-of-stock products, the stepper and total are hidden, the bottom bar is greyed
        // and its click is disabled.
        if (viewModelState.product!!.isOutOfStock()) {
            binding.addRemove.visibility = View.GONE
            binding.viewOrderTextView.visibility = View.GONE
            binding.totalPrice.visibility = View.GONE
            binding.addToOrderLayout.setBackgroundResource(R.drawable.bg_bottombar_grey)
            binding.addToOrderLayout.setBackgroundResource(R.drawable.bg_bottombar_grey)
            binding.outOfStockTextView.visibility = View.VISIBLE
            binding.addToOrderLayout.isEnabled = false
        }
        // serviceObject is assigned in onViewCreated before that method's first call here, which
        // supplies the currency ISO for formatting.
        binding.totalPrice.text = Utilities.getCurrencyFormat(
            context,
            viewModelState.serviceObject!!.currency.iso,
            false
        ).format(totalPrice)
    }

    /**
     * Mirror of addOrIncrementItem. Direct mode sends itemsOrdered - 1 to addToCart and refreshes
     * only on success. Local mode lowers itemsQty, for example from 1 to 0, after which the total
     * shows zero.
     */
    private fun removeFromOrder() {
        if (!model.addToOrderOnProductView) {
            val success = model.addToCart(
                requireActivity(),
                viewModelState.product!!,
                viewModelState.product!!.itemsOrdered - 1,
                viewModelState.sourceCollection,
                null
            )

            if (success) {
                updatePriceAndButtons()
                EventManager.instance.updateGridItem(viewModelState.product!!.id)
                EventManager.instance.updateCart()
            }
        } else {
            // At 0 nothing changes and no redraw happens.
            if (viewModelState.itemsQty > 0) {
                viewModelState.itemsQty -= 1
                if (viewModelState.itemsQty < 0) {
                    viewModelState.itemsQty = 0
                }
                updatePriceAndButtons()
            }
        }
    }

    /**
     * Loads the filled or outlined heart through Glide with the application context and tints it.
     * The layout's selected state follows product.isFavorite.
     */
    private fun updateFavoriteIcon() {
        if (viewModelState.product!!.isFavorite) {
            Glide.with(requireActivity().applicationContext).load(R.drawable.ic_favorite_filled).into(binding.favorite)
            binding.favorite.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.productDetailIconColor
                )
            )
            binding.favoriteLayout.isSelected = true
        } else {
            Glide.with(requireActivity().applicationContext).load(R.drawable.ic_favorite_border).into(binding.favorite)
            binding.favorite.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.favoriteEmptyColor
                )
            )
            binding.favoriteLayout.isSelected = false
        }
    }

    /**
     * The notify-me bell appears only when notify-me is enabled, the product is out of stock and
     * the app is single-store. If any of these fails, it is hidden.
     */
    private fun updateNotifyIcon() {
        if (!model.enableNotifyMe || !viewModelState.product!!.isOutOfStock() || !model.singleStore) {
            binding.notifyLayout.visibility = View.GONE
            return
        }
        binding.notifyLayout.visibility = View.VISIBLE
        if (viewModelState.product!!.isNotifyMeProduct()) {
            Glide.with(requireActivity().applicationContext).load(R.drawable.ic_notify_me_active).into(binding.notify)
            binding.notify.setColorFilter(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.productDetailIconColor
                )
            )
            binding.notifyLayout.isSelected = true
        } else {
            Glide.with(requireActivity().applicationContext).load(R.drawable.ic_notify_me).into(binding.notify)
            binding.notify.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.favoriteEmptyColor))
            binding.notifyLayout.isSelected = false
        }
    }

    /**
     * Fills the shared state before any view exists. A collectionData JSON argument is parsed with
     * Gson into sourceCollection. A MenuItemObject stored as a Serializable under the literal key
     * "productViewModel.dataState.value.product" becomes the product. Without either argument, the
     * field keeps its previous value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelState = viewModel.productState.value

        val collectionData = arguments?.getString("collectionData")
        if (collectionData != null) {
            viewModelState.sourceCollection =
                Gson().fromJson(collectionData, CollectionData::class.java)
        }
        val menuObject = arguments?.getSerializable("productViewModel.dataState.value.product") as MenuItemObject?
        if (menuObject != null) {
            viewModelState.product = menuObject
        }
    }

    /**
     * Inflated without attaching to the container. The fragment manager attaches the returned
     * root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.product_fragment, container, false)
        return binding.root
    }

    /**
     * Reports the stored banner id to EventManager on destruction. A missing preference comes back
     * as "" and null is also turned into "".
     */
    override fun onDestroy() {
        val key = PreferencesEnums.BANNER_ID_PREFERENCES.key
        val bannerId = ServicesModel.context
            .getSharedPreferences("dravirel_preferences", Context.MODE_PRIVATE)
            .getString(key, "")
        EventManager.instance.bannerShown(bannerId ?: "")
        super.onDestroy()
    }

    /**
     * The cart is written to storage on every pause, so cart changes made here are saved when the
     * user leaves the screen.
     */
    override fun onPause() {
        model.saveCartToStorage(context)
        super.onPause()
    }

    /**
     * Registration in onStart paired with unregistration in onStop means the updateCart subscriber
     * receives events only while the fragment is started, and it is never registered twice.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Binds the whole screen. Order matters: itemsQty and serviceObject must be set before
     * updatePriceAndButtons, hideUnavailableSections must run after every other visibility choice,
     * and the viewState collection starts last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.model = model
        binding.executePendingBindings()
        // For an Arabic default locale, horizontal bias 1 aligns the flow's content to the right.
        if (model.defaultLocale.language.equals("ar", ignoreCase = true)) {
            binding.flow.setHorizontalBias(1f)
        }
        // Local mode starts from the cart quantity, or 1 when the product is not in the cart. For
        // example, itemsOrdered 0 gives 1 and itemsOrdered 4 gives 4.
        if (model.addToOrderOnProductView) {
            viewModelState.itemsQty =
                if (viewModelState.product!!.itemsOrdered == 0) 1 else viewModelState.product!!.itemsOrdered
        }
        // The favorite flag is refreshed from model.favoriteIds on every bind rather than taken
        // from the argument.
        viewModelState.product!!.isFavorite = model.favoriteIds.contains(viewModelState.product!!.id)
        // Favorite is visible only for single-store apps. For logged-out users it is hidden along
        // with notify regardless of that setting.
        binding.favoriteLayout.visibility = if (model.singleStore) View.VISIBLE else View.GONE
        if (Utilities.isLoggedIn()) {
            updateFavoriteIcon()
            updateNotifyIcon()
        } else {
            binding.notifyLayout.visibility = View.GONE
            binding.favoriteLayout.visibility = View.GONE
        }

        if (Utilities.isNullOrEmpty(viewModelState.product!!.promoTag)) {
            binding.promoTag.visibility = View.GONE
        } else {
            binding.promoTag.visibility = View.VISIBLE
            binding.promoTag.text = viewModelState.product!!.promoTag
        }
        // Both button sets (add/addItem and add1/addItem1, remove and remove1) route to the same
        // two handlers.
        binding.add.setOnClickListener { addOrIncrementItem() }
        binding.add1.setOnClickListener { addOrIncrementItem() }
        binding.addItem.setOnClickListener { addOrIncrementItem() }
        binding.addItem1.setOnClickListener { addOrIncrementItem() }
        binding.remove.setOnClickListener { removeFromOrder() }
        binding.remove1.setOnClickListener { removeFromOrder() }
        binding.addToOrderLayout.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                onAddToOrderClicked()
            }
        })
        // The info button appears when either additives or allergens has content.
        if (viewModelState.product!!.additives.isNullOrEmpty() && viewModelState.product!!.allergens.isNullOrEmpty()) {
            binding.additivesButton.visibility = View.GONE
        } else {
            binding.additivesButton.visibility = View.VISIBLE
        }
        binding.additivesButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val productInfoPopup = ProductInfoPopup(requireActivity(), viewModelState.product!!)
                productInfoPopup.setCancelable2(true)
                productInfoPopup.show()
            }
        })
        // Favorite and notify taps are wired only when the singleStore resource is true. Favorite
        // sends NoneAction. Notify sends AddToNotifyAction with the inverse of the current notify
        // state.
        if (resources.getBoolean(R.bool.singleStore)) {
            binding.favoriteLayout.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    viewModel.handleIntent(CustomizationAction.NoneAction.INSTANCE)
                }
            })
            binding.notifyLayout.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    viewModel.handleIntent(CustomizationAction.AddToNotifyAction(!viewModelState.product!!.isNotifyMeProduct()))
                }
            })
        }
        // requireArguments throws if the fragment was created without arguments. Missing keys
        // default to false.
        viewModelState.isEditable = requireArguments().getBoolean("isEditable", false)
        viewModelState.showStore = requireArguments().getBoolean("showStore", false)
        // Throws if the product has no service. Currency, hideImages and the store title all read
        // this value later.
        viewModelState.serviceObject = viewModelState.product!!.service!!
        binding.priceText.text = viewModelState.product!!.getPriceWithCustomization(requireActivity())
        if (viewModelState.product!!.discountLabel != null) {
            binding.discount.visibility = View.VISIBLE
            binding.discount.text = viewModelState.product!!.discountLabel
        } else {
            binding.discount.visibility = View.GONE
        }
        if (viewModelState.product!!.getStrikedPriceLabel(context) != null) {
            binding.strikedPrice.text = viewModelState.product!!.getStrikedPriceLabel(context)
            // OR keeps the view's existing paint flags and adds the strike-through.
            binding.strikedPrice.paintFlags = binding.strikedPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            binding.strikedPrice.visibility = View.GONE
        }
        if (viewModelState.product!!.unitLabel != null && resources.getBoolean(R.bool.showUnitType)) {
            binding.unitType.text = viewModelState.product!!.unitLabel
            binding.unitType.visibility = View.VISIBLE
        } else {
            binding.unitType.visibility = View.GONE
        }
        if (viewModelState.product!!.getItemDescription().isNullOrEmpty()
                .not()
        ) {
            // With the resource enabled, HTML goes to descriptionTv with clickable links.
            // Otherwise it goes to the plain description view, which gets no link movement method.
            if (resources.getBoolean(R.bool.enableHtmlDescriptionOnProductView)) {
                binding.descriptionTv.visibility = View.VISIBLE
                val description = viewModelState.product?.getItemDescription()

                binding.descriptionTv.text = Utilities.fromHtml(description)
                binding.descriptionTv.movementMethod = LinkMovementMethod.getInstance()
                binding.description.visibility = View.GONE

            } else {
                binding.description.visibility = View.VISIBLE
                val description = viewModelState.product?.getItemDescription()
                binding.description.text = Utilities.fromHtml(description)
            }
        } else {
            binding.description.visibility = View.GONE
        }
        if (viewModelState.product!!.specialNote.isNullOrEmpty()) {
            binding.specialNote.visibility = View.GONE
        } else {
            binding.specialNote.visibility = View.VISIBLE
            binding.specialNote.text = viewModelState.product!!.specialNote
        }

        binding.label.text = viewModelState.product!!.getItemLabel()
        binding.images.visibility =
            if (viewModelState.serviceObject!!.hideImages) View.GONE else View.VISIBLE
        val transitionId = arguments?.getString("transitionName")
        binding.imagePager.adapter =
            ProductImagePagerAdapter(
                mainActivity,
                viewModelState.product!!,
                viewModelState.sourceCollection,
                transitionId
            )
        binding.indicator.setupWithViewPager(binding.imagePager, false)
        binding.indicator.visibility =
            if (viewModelState.product!!.images.size > 1) View.VISIBLE else View.GONE

        // Only an explicitly unverified user has price, striked price and discount hidden. A null
        // verifiedUser leaves them as set above.
        val verifiedUser = model.verifiedUser
        if (verifiedUser != null && verifiedUser.verified == false) {
            binding.priceText.visibility = View.GONE
            binding.strikedPrice.visibility = View.GONE
            binding.discount.visibility = View.GONE
        }

        // Customizations are listed in a NonScrollingManager inside the page's own scroller. A
        // product without customizations hides the list and addButtonLayout1.
        if (viewModelState.product!!.customizationItems.isNullOrEmpty().not()) {
            val adapter = ProductCustomizationAdapter(
                requireActivity(),
                ArrayList(viewModelState.product!!.customizationItems), viewModelState.serviceObject!!
            )
            binding.customizations.adapter = adapter
            binding.customizations.visibility = View.VISIBLE
            binding.customizations.layoutManager = NonScrollingManager(requireContext())
            // Ignores taps while the product is out of stock or when the item is null. It first
            // finds the adapter row of the group whose label equals the clicked item's groupName.
            adapter.selector = object : ClickListener<ProductCustomizationItem> {
                override fun click(viewObject: ProductCustomizationItem?) {
                    val clickedItem = viewObject as ProductCustomizationItem?
                    if (!viewModelState.product!!.isOutOfStock() && clickedItem != null) {
                        var ix = 0
                        var gr: ProductCustomizationGroup? = null
                        // When several groups share the label, the last one wins, and ix is its
                        // position in displayItems.
                        adapter.displayItems.forEachIndexed { i, iProductCustomizationItem ->
                            if (iProductCustomizationItem is ProductCustomizationGroup) {
                                val group = iProductCustomizationItem
                                if (group.label == clickedItem.groupName) {
                                    ix = i
                                    gr = group
                                }
                            }
                        }
                        var list: List<ProductCustomizationItem>? = null
                        var canReplace = -1
                        // In the basket, a full group with a fixed quantity offers to replace one of its selected items
                        if (gr != null && viewModelState.sourceCollection?.type == CollectionData.Type.BASKET && resources.getBoolean(
                                R.bool.showProductReplaceSheet
                            )) {
                            // A mandatory group with minQuantity 0 is treated as needing 1. list
                            // holds the group's other selected items, compared by legacyId. For
                            // example, min=max=2 with two others already selected gives canReplace
                            // 2, which opens the replace sheet.
                            val minQuantity = if (gr!!.isMandatory && gr!!.minQuantity == 0) 1 else gr!!.minQuantity
                            list = gr!!.items?.filter { it.isSelected && clickedItem.legacyId != it.legacyId }
                            if (minQuantity == gr!!.maxQuantity && list != null && list.size == minQuantity) {
                                canReplace = minQuantity
                            }
                        }
                        if (canReplace > 0) {
                            // options stays (-1,-1) unless a replacement is picked. The first
                            // callback records the positions, decrements the replaced item and
                            // refreshes the group row. The second decrements the clicked item when
                            // no replacement was recorded.
                            var options = Pair(-1, -1)
                            list?.let {
                                ProductReplaceSheet(
                                    ArrayList(it),
                                    { replacedItem: ProductCustomizationItem ->
                                        options = Pair(ix, adapter.displayItems.indexOf(clickedItem))
                                        viewModelState.product!!.decrementItem(replacedItem)
                                        adapter.notifyItemChanged(ix)
                                    },
                                    {
                                        if (options.first == -1) {
                                            viewModelState.product!!.decrementItem(clickedItem)
                                            adapter.notifyItemChanged(adapter.displayItems.indexOf(clickedItem))
                                        }
                                    })
                                    .show(parentFragmentManager, ProductReplaceSheet::class.java.name)
                            }
                        } else {
                            // Normal path. An exceeded maximum decrements the clicked item and
                            // shows the message. Otherwise the minimum check runs for this item,
                            // and its error is shown as a snack only when the product is already
                            // in the cart, followed by a redraw. Either way, the price label and
                            // the clicked row refresh.
                            val maxSelectionLimit = viewModelState.product!!.checkMaximumSelectionLimit(requireActivity())
                            if (maxSelectionLimit.isNullOrEmpty()) {
                                val error = viewModelState.product!!.checkMinimumSelectionLimit(requireActivity(), clickedItem)
                                if (error.isNotEmpty()) {
                                    if (model.cart.contains(viewModelState.product)) {
                                        ViewRouter.instance.showSnack(requireActivity(), error)
                                    }
                                    updatePriceAndButtons()
                                }
                            } else {
                                viewModelState.product!!.decrementItem(clickedItem)
                                ViewRouter.instance.showSnack(requireActivity(), maxSelectionLimit)
                            }
                            binding.priceText.text = viewModelState.product!!.getPriceWithCustomization(requireActivity())
                            adapter.notifyItemChanged(adapter.displayItems.indexOf(clickedItem))
                        }
                    }
                }
            }
        } else {
            binding.customizations.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
        }
        // Each related list gets a CollectionData with its own id and type RECOMMENDATION, so taps
        // inside it can be attributed to that list. Each list is shown only when it has items and,
        // where checked, its resource flag is true.
        val recommendedProducts = viewModel.getRecommendedProducts()
        var title = getString(R.string.recommeded_for_you)
        var collectionData =
            CollectionData("related_products", title, CollectionData.Type.RECOMMENDATION)
        binding.relatedProducts.showList(title, recommendedProducts, collectionData, false)
        binding.relatedProducts.visibility =
            if (recommendedProducts.size > 0) View.VISIBLE else View.GONE

        val relatedItems = viewModel.getSimilarProducts(
            resources.getBoolean(R.bool.showSameSubCategoriesInsteadCategories)
        )
        title = getString(R.string.related_cateogries)
        collectionData =
            CollectionData("same_categories", title, CollectionData.Type.RECOMMENDATION)
        binding.relatedSubcategories.showList(title, relatedItems, collectionData, false)
        binding.relatedSubcategories.visibility =
            if (resources.getBoolean(R.bool.showSameCategoriesAndBrand) && relatedItems.size > 0) View.VISIBLE else View.GONE

        title = getString(R.string.recommended_products)
        collectionData =
            CollectionData("recommended_products", title, CollectionData.Type.RECOMMENDATION)
        // This list comes from model.recommendedProduct rather than from the ViewModel, and it has
        // no resource flag.
        binding.recommendedProducts.showList(title, model.recommendedProduct, collectionData, false)
        binding.recommendedProducts.visibility =
            if (model.recommendedProduct.isEmpty()) View.GONE else View.VISIBLE

        val relatedBrand = viewModel.getSameBrandProducts()
        title = getString(R.string.same_brand)
        collectionData = CollectionData("related_brand", title, CollectionData.Type.RECOMMENDATION)
        binding.relatedSupplier.showList(title, relatedBrand, collectionData, false)
        binding.relatedSupplier.visibility =
            if (resources.getBoolean(R.bool.showSameBrand) && relatedBrand.size > 0) View.VISIBLE else View.GONE
        if (viewModelState.product!!.tags.isNullOrEmpty().not() && resources.getBoolean(R.bool.showTags)) {
            binding.tags.visibility = View.VISIBLE
            val tag = "${viewModelState.product!!.tags}"
            // The character class removes every '[', '.' and ']' from the list's string form. For
            // example, "[vegan, local]" becomes "vegan, local".
            val regex = Regex("[\\[.\\]]")
            binding.tags.text = regex.replace(tag, "")
        } else {
            binding.tags.visibility = View.GONE
        }
        // Posted so that it runs after the pending layout pass.
        binding.scroller.post { binding.scroller.fling(0) }
        // First redraw, placed after serviceObject and itemsQty are set.
        updatePriceAndButtons()
        if (model.singleStore) {
            binding.title.visibility = View.GONE
        } else {
            binding.title.text = viewModelState.serviceObject!!.getItemLabel()
            binding.title.visibility = View.VISIBLE
        }
        if (!model.addToOrderOnProductView) {
            EventManager.instance.updateNavBar(true)
        } else {
            EventManager.instance.updateNavBar(false)
        }
        // Every edit is copied into product.specialInstructions. The watcher is added before
        // setText, so the initial fill also writes the same text back.
        binding.specialInstructions.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                viewModelState.product!!.specialInstructions = binding.specialInstructions.text.toString()
            }
        })
        if (viewModelState.product!!.hasSpecialInstructions) {
            binding.layoutSpecialInstruction.visibility = View.VISIBLE
            binding.specialInstructions.setText(viewModelState.product!!.specialInstructions)
        } else {
            binding.layoutSpecialInstruction.visibility = View.GONE
        }
        // In local mode both add layouts are hidden at this point. Later calls to
        // updatePriceAndButtons set addButtonLayout again from isEditable.
        if (!model.addToOrderOnProductView) {
            binding.addButtonLayout.visibility = View.VISIBLE
        } else {
            binding.addButtonLayout.visibility = View.GONE
            binding.addButtonLayout1.visibility = View.GONE
        }

        if (viewModelState.showStore) {
            binding.viewStoreButton.visibility = View.VISIBLE
        } else {
            binding.viewStoreButton.visibility = View.GONE
        }

        // Opens the list for the product's service. The button is visible only when the showStore
        // argument was true.
        binding.viewStoreButton.setOnClickListener { viewRouter.goToList(mainActivity, viewModelState.product?.service, null) }
        val productNote = viewModelState.product?.additionalInformation
        // Hidden for null or blank notes. The text is still set, so a null note renders as "null"
        // in the hidden view.
        binding.additionalInfoLabel.visibility =
            if (productNote != null && productNote.isNotBlank()) View.VISIBLE else View.GONE
        binding.additionalInfoLabel.text = "$productNote"

        hideUnavailableSections()

        observeViewModel()
    }

    /**
     * Runs on the main thread while the fragment is started. It forwards item updates to the three
     * related lists, but not to recommendedProducts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(updateItem: EventManager.UpdateItemEvent) {
        binding.relatedProducts.updateItem(updateItem)
        binding.relatedSupplier.updateItem(updateItem)
        binding.relatedSubcategories.updateItem(updateItem)
    }

    /**
     * After the base refresh, the price and buttons are redrawn so they match the nav bar state.
     */
    override fun refreshNavBar() {
        super.refreshNavBar()
        updatePriceAndButtons()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
