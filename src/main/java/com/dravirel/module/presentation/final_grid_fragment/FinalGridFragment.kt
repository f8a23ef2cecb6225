/*
 * Shows one store as a paged grid of categories with sliding tabs, a store header (ETA, distance,
 * rating, favourite toggle, search) and a bottom cart bar. onViewCreated looks up the active
 * service by name through the shared model. If that service already has categories, it calls
 * initPage at once; otherwise loadService asks the activity-scoped view model and calls initPage
 * when a Loaded state arrives. initPage fills model.finalGridPagerList before the pager adapter is
 * created, picks the first page from model.goToItem or model.goToCategory, and posts
 * processCategoryPageSelected for that page. Between onStart and onStop the fragment receives cart
 * events from EventBus, which refresh the bottom bar.
 */
package com.dravirel.module.presentation.final_grid_fragment

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.databinding.ActivityFinalGridBinding
import com.dravirel.module.pojos.MarketStoreProduct
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.services.store.ServicesStoreViewModel
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import app.ui.grid.RecyclerScrollRunnable
import app.ui.grid.FinalGridPagerAdapter
import app.ui.grid.CategoryPageChangeListener
import app.ui.grid.ServiceInfoClickListener
import app.home.blocks.BaseListAdapter
import app.dialogs.ListAlertDialog
import com.dravirel.module.api.Api
import com.dravirel.module.pojos.StoreFavoriteParams
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import servicesstore.ServicesStoreAction
import servicesstore.ServicesStoreState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.ArrayList

@AndroidEntryPoint
class FinalGridFragment: AbstractGridFragment(FragmentTypes.STORE){

    /**
     * Scoped to the hosting activity, so this state is shared with other fragments of the same
     * activity rather than tied to this fragment.
     */
    private val viewModel: ServicesStoreViewModel by activityViewModels()
    init {
        // Runs once at construction, so this instance keeps whatever nav bar flag the singleton
        // held at that moment.
        showNavBar = ServicesModel.instance().isShowNavBar
    }

    private lateinit var binding: ActivityFinalGridBinding
    private lateinit var pagerAdapter: FinalGridPagerAdapter
    private lateinit var navController: NavController
    /**
     * Position of the selected pager page; initPage resets it and processCategoryPageSelected
     * updates it.
     */
    private var categoryIndex = 0
    /**
     * Public field so Java callers can reach it directly; it is resolved in onViewCreated, and
     * most methods dereference it with !!, so they must run after that.
     */
    @JvmField
    var activeService: ServiceObject? = null
    /**
     * Category shown in the title; set only by initPage, from the entry at categoryIndex.
     */
    @JvmField
    var activeMenuCategory: MenuCategoryObject? = null
    /**
     * Keyed by page position and emptied in onDestroyView and clearViewCache.
     */
    private val fragmentCache = mutableMapOf<Int, PageObjectFragment>()
    /**
     * Written to the saved state under "activeService" so the service can be found again after the
     * fragment is recreated.
     */
    private var activeServiceName: String = ""
    /**
     * These three flags come from boolean resources in onCreate, before onViewCreated can call
     * initPage.
     */
    private var categoriesHaveImages = false
    private var showCategories = false
    private var storeMultiTabs = false
    /**
     * Kept so a later initPage can detach the previous listener before adding a new one.
     */
    private var pageChangeListener: CategoryPageChangeListener? = null

    /**
     * Builds the pager contents in one of three ways. A single store with showCategories uses the
     * grid sections of the home or search page for the "block" argument. A single store without it
     * uses the active category's subcategories, or just that category. A multi-store uses every
     * category of the active service. The list is cleared first so repeated calls, such as after a
     * Loaded state, do not duplicate pages.
     */
    fun initPage() {
        Timber.tag(LCAT).d("initPage()")
        model.finalGridPagerList.clear()
        initializeHeader()
        if (model.singleStore) {
            if (showCategories) {
                // With the resource flag off, the title bar is hidden and setTopBar is not called
                // in this branch.
                if (resources.getBoolean(R.bool.showFinalGridTopBar)) setTopBar() else binding.titleBar.visibility = View.GONE

                // Load Market tabs
                val block = requireArguments().getString("block")
                // The "fromSearchPage" argument picks which page supplies the sections; the chosen
                // page must be non-null, or !! throws.
                if (requireArguments().getBoolean("fromSearchPage")) {
                    val page = model.currentSearchPage!!
                    model.finalGridPagerList.addAll(page.getSortedGridSections(block))
                } else {
                    val page = model.currentHomePage!!
                    model.finalGridPagerList.addAll(page.getSortedGridSections(block))
                }

                // Set tabs to RTL for Arabic
                if (UserInfo.language.equals("ar", ignoreCase = true)) {
                    // Reverses tab order for Arabic so the first tab sits on the right.
                    binding.slidingTabs.layoutDirection = View.LAYOUT_DIRECTION_RTL
                }

                // Set SlidingTabs visibility
                binding.slidingTabs.visibility = if (activeService!!.hasCategories() && model.finalGridPagerList.size > 1) View.VISIBLE else View.GONE
            } else {
                setTopBar()
                if (storeMultiTabs) {
                    binding.slidingTabs.visibility = View.VISIBLE
                    // Each subcategory becomes its own tab; activeCategory and its subcategories
                    // must both be non-null.
                    model.finalGridPagerList.addAll(model.activeCategory!!.subcategories!!)
                } else {
                    binding.slidingTabs.visibility = View.GONE
                    model.finalGridPagerList.add(model.activeCategory!!)
                }
            }
            // Image tabs need more height: 92dp against 52dp for text-only tabs.
            if (categoriesHaveImages) {
                binding.slidingTabs.layoutParams.height = Utilities.dpToPx(92)
            } else {
                binding.slidingTabs.layoutParams.height = Utilities.dpToPx(52)
            }

        } else {
            if (!resources.getBoolean(R.bool.showFinalGridTopBar)) binding.titleBar.visibility =
                View.GONE
            // Multi-store pages are the service's categories, which must be non-null here.
            model.finalGridPagerList.addAll(activeService!!.categories!!)
            binding.slidingTabs.visibility =
                if (activeService!!.hasCategories()) View.VISIBLE else View.GONE
            binding.slidingTabs.layoutParams.height = Utilities.dpToPx(52)
        }
        // Created only after the list is filled, so the adapter starts with the final set of
        // pages.
        initializeCategoryPagerAdapter()

        // Get selected item's category index and go to that category
        Timber.tag(LCAT).d("getSelectedCategoryIndex()")
        // Defaults to the first tab when no target item or category is pending.
        categoryIndex = 0
        if (model.goToItem != null) {
            val targetCategory = model.goToItem!!.category
            var matchedItem: MenuCategoryObject? = null
            // Labels are compared without case, so an item in category "Drinks" matches a tab
            // labelled "DRINKS". With no match, indexOf(null) gives -1, and coerceAtLeast(0) turns
            // that into the first tab.
            matchedItem = model.finalGridPagerList.firstOrNull { it.getItemLabel().equals(targetCategory, ignoreCase = true) }
            categoryIndex = model.finalGridPagerList.indexOf(matchedItem).coerceAtLeast(0)

            // Scroll to item
            binding.pager.setCurrentItem(categoryIndex, false)
            // This is null when the page view does not exist yet; the scroll is then skipped, but
            // the tab is still selected.
            val mCurrentPageView = getCurrentPageView()?.findViewById<RecyclerView>(R.id.recyclerGridView)
            val adapter = mCurrentPageView?.adapter as BaseListAdapter<*>?
            val items = adapter?.displayItems
            val position = items?.indexOf(model.goToItem) ?: -1
            // The scroll is posted to the RecyclerView's queue so it runs after the pending layout
            // pass.
            if (position > -1) mCurrentPageView?.post(RecyclerScrollRunnable(mCurrentPageView, position))
            // Consumed here so a later initPage does not jump to the same item again.
            model.goToItem = null
        }
        else if (model.goToCategory != null) {
            var matchedItem: MenuCategoryObject? = null
            // goToCategory is cleared only when a tab matches; an unmatched request stays set, and
            // the index stays 0.
            state@ for (item in model.finalGridPagerList) {
                if (item.getItemLabel().equals(model.goToCategory, ignoreCase = true)) {
                    matchedItem = item
                    categoryIndex = model.finalGridPagerList.indexOf(matchedItem)
                    model.goToCategory = null
                    break@state
                }
            }
        }

        // Activate current tab
        Timber.tag(LCAT).d("getSelectedCategoryIndex(): INDEX : $categoryIndex")
        // Applied again so the goToCategory path, and the default case, also land on
        // categoryIndex.
        binding.pager.setCurrentItem(categoryIndex, false)
        // Guard for an empty list, which would otherwise throw on index 0; activeMenuCategory then
        // keeps its previous value.
        if (model.finalGridPagerList.isNotEmpty()) {
            activeMenuCategory = model.finalGridPagerList[categoryIndex]
        }

        // Posted so it runs after the current pass, when the page fragment for categoryIndex may
        // exist; if it does not, processCategoryPageSelected returns early.
        binding.pager.post(Runnable {
            processCategoryPageSelected(categoryIndex)
        })
        // On the first run no page-change listener is attached yet, so the setCurrentItem calls
        // above reach none; the posted call handles the first page instead.
        initializeCategoryPagerChangeListener()
        initializeBottomBar()
    }

    private fun initializeHeader() {
        Timber.tag(LCAT).d("initializeHeader()")
        val headerRoot = binding.header.root
        // The header is shown only when the app is not in single-store mode.
        headerRoot.visibility = if (!model.singleStore) View.VISIBLE else View.GONE
        // Comparing with == false means the ETA is shown only when both flags are false; any other
        // value shows the closed text.
        if (model.closeMerchants == false && model.isClosed == false) {
            binding.header.etaLabel.text = activeService!!.getEtaText(requireActivity())
        } else {
            binding.header.etaLabel.text = getString(R.string.store_is_currently_closed)
        }

        binding.header.distanceTextView.text = activeService!!.distanceLabel
        binding.header.textBox.setOnClickListener(ServiceInfoClickListener(this))
        if (!model.singleStore) {
            binding.header.providerNameTextView.text = activeService!!.label
            if (Utilities.hasText(activeService!!.serviceDescription)) {
                binding.header.description.visibility = View.VISIBLE
                binding.header.description.text = activeService!!.serviceDescription
            } else {
                binding.header.description.visibility = View.GONE
            }
            // Tags are joined with commas, for example ["Pizza", "Halal"] becomes "Pizza,Halal";
            // with no tags, the view keeps its layout visibility.
            if (!activeService!!.storeTags.isNullOrEmpty()) {
                binding.header.storeTagsTextView.visibility = View.VISIBLE
                binding.header.storeTagsTextView.text = TextUtils.join(",", activeService!!.storeTags!!)
            }
        }
        // Loading with the application context ties the Glide request to the application rather
        // than to this fragment.
        Glide.with(requireContext().applicationContext)
            .load(activeService?.backgroundImageUrl)
            .placeholder(R.drawable.placeholder_wide)
            .centerCrop()
            .into(binding.header.serviceImage)
        // A null label counts as length 0, so the discount row appears only for a non-empty label.
        if ((activeService?.campaigndiscountLabel?.length ?: 0) > 0) {
            binding.header.discountText.visibility = View.VISIBLE
            binding.header.discountText.text = activeService?.campaigndiscountLabel
        }

        //favorites
        binding.header.favoriteBox.setOnClickListener {
            // Each click flips the store's favourite flag; the server is told the new value.
            val service = activeService!!
            // The local flag, the model's favourite ids and the icon all change right away,
            // alongside the request to the server.
            service.isFavoriteStore = !service.isFavoriteStore
            Api.instance.addStoreToFavorites(mainActivity, StoreFavoriteParams(service.id, service.isFavoriteStore))
            if (service.isFavoriteStore) model.favoriteStoreIds.add(service.id) else model.favoriteStoreIds.remove(service.id)
            updateFavoriteColor()
            // Lets other screens refresh their favourite state for this store id.
            EventManager.instance.updateFavorites(service.id)
        }
        // Favourites are offered only to logged-in users; otherwise the heart is hidden.
        if (Utilities.isLoggedIn()) {
            updateFavoriteColor()
        } else {
            binding.header.favoriteBox.visibility = View.GONE
        }

        //rating
        if (activeService!!.rating > 0) {
            binding.header.layoutRating.visibility = View.VISIBLE
            // The rating passes through a string to become a Float; for example, 4.5 becomes "4.5"
            // and then 4.5f.
            binding.header.ratingBar.setRating(("" + activeService!!.rating).toFloat())
            if (requireActivity().resources.getBoolean(R.bool.setRatingStyle)) {
                binding.header.textViewReviews.text = activeService?.rating?.toString()
            } else {
                // For example, rating 4.5 with 120 reviews shows "4.5 (120 reviews)".
                binding.header.textViewReviews.text = String.format("%s (%s reviews)", activeService!!.rating, activeService!!.reviews)
            }
        } else {
            binding.header.layoutRating.visibility = View.GONE
        }

        //search
        binding.header.searchBox.setOnClickListener { viewRouter.searchProducts(requireActivity() as MyAppCompatActivity) }

        //SinglePageMarkets
        if (model.singleStore) {
            // In single-store mode, the subcategory button follows the showCategories resource.
            if (resources.getBoolean(R.bool.showCategories)) binding.subcategoriesButton.visibility = View.VISIBLE else binding.subcategoriesButton.visibility = View.GONE
        }
        // An unverified user never sees the button; a null verifiedUser leaves the earlier choice
        // in place.
        if (model.verifiedUser != null && model.verifiedUser!!.verified == false) binding.subcategoriesButton.visibility = View.GONE
    }

    private fun initializeCategoryPagerAdapter() {
        Timber.tag(LCAT).d("initializeCategoryPagerAdapter()")
        // A new adapter is made on each call, on the child fragment manager, so page fragments
        // belong to this fragment.
        pagerAdapter = FinalGridPagerAdapter(childFragmentManager, this, categoriesHaveImages)

        // Set up the ViewPager, attaching the adapter.
        val pager = binding.pager
        pager.adapter = pagerAdapter
        binding.pager.offscreenPageLimit = 0

        // Sliding tabs
        binding.slidingTabs.tabViewLayoutId = if (categoriesHaveImages) R.layout.sliding_tab_view_images else R.layout.sliding_tab_view
        binding.slidingTabs.tabTitleId = R.id.textView
        binding.slidingTabs.tabImageId = R.id.imageView
        binding.slidingTabs.setTabImageViewHidden(!categoriesHaveImages)
        binding.slidingTabs.setViewPager(binding.pager) // Attach slidingTabs to viewPager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? { //fragment finalGrid , layout activity_final_grid
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_final_grid, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before onViewCreated, so initPage can rely on them.
        categoriesHaveImages = requireActivity().resources.getBoolean(R.bool.categoriesHaveImages)
        showCategories = requireActivity().resources.getBoolean(R.bool.showCategories)
        storeMultiTabs = requireActivity().resources.getBoolean(R.bool.storeMultiTabs)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Unset activeService when not a single store and the cart is empty
        if (!resources.getBoolean(R.bool.singleStore) && model.itemCount == 0) {
            model.activeService = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.tag(LCAT).d("onDestroyView()")
        // Drops cached page fragments together with the view.
        fragmentCache.clear()
    }

    private fun updateBottomBar() {
        Timber.tag(LCAT).d("updateBottomBar()")
        // The basket is recalculated first so the item count and subtotal below are current.
        model.calculateBasket()
        // When the nav bar resource is on, this bar's visibility is left untouched.
        if (!resources.getBoolean(R.bool.showNavBar)) {
            if (model.isCartUsed) {
                binding.containerBottom.visibility = View.VISIBLE
                binding.totalPrice.text = model.getSubTotal(requireActivity())
                // The singular label is used only for exactly one item; 0 and 2 or more use the
                // plural.
                if (model.itemCount == 1) binding.itemLabel.text = resources.getString(R.string.item) else binding.itemLabel.text = resources.getString(R.string.items)
                binding.totalItems.text = Utilities.formatCount(model.itemCount)
            } else {
                binding.containerBottom.visibility = View.GONE
            }
        }
    }

    private fun initializeBottomBar() {
        Timber.tag(LCAT).d("initializeBottomBar()")
        // The listener reads activeService when clicked, so it must still be set at that time.
        binding.containerBottom.setOnClickListener { viewRouter.goToBasket(mainActivity, activeService!!, null) }
        updateBottomBar()
    }

    /**
     * Called from initPage's posted runnable and passed to CategoryPageChangeListener. It records
     * the index and posts an UpdateEvent to every registered page. It then finds the page fragment
     * by the tag "android:switcher:<pager id>:<position>"; if that fragment is missing or of
     * another type, it returns early and keeps the old button listener and title.
     */
    fun processCategoryPageSelected(position: Int) {
        Timber.tag(LCAT).d("processCategoryPageSelected(position :$position)")
        categoryIndex = position

        EventBus.getDefault().post(PageObjectFragment.UpdateEvent())

        // Update current category
        val mFragment: PageObjectFragment = try {
            (childFragmentManager.findFragmentByTag("android:switcher:" + R.id.pager + ":" + position) as PageObjectFragment?) ?: return
        } catch (e: Exception) {
            return
        }
        // For the newly selected page, fetching more is turned off and its scroll listener is
        // detached, if it has one.
        mFragment.fetchMore = false
        if (mFragment.scrollListener != null){
            mFragment.binding.recyclerGridView.removeOnScrollListener(mFragment.scrollListener!!)
        }
        // Refresh recyclerView
        mFragment.binding.recyclerGridView.post { mFragment.updateTotalPrice() }
        // The button is rebound on each selection, so the popup always lists the current page's
        // subcategories.
        binding.subcategoriesButton.setOnClickListener { displaySubCategoriesPopup(mFragment) }
        // Reports one analytics screen per page name.
        Segment.screen("Page: ${mFragment.pageName}")
        setTopBarTitle()
    }

    private fun setTopBar() {
        Timber.tag(LCAT).d("setTopBar()")
        binding.titleBar.visibility = View.VISIBLE
        setTopBarTitle()
        // The resource picks between the toolbar header and the plain title layout; only the
        // chosen one is made visible.
        if (resources.getBoolean(R.bool.showCustomHeaderInFinalGridFragmentActivity)) {
            binding.titleTextLayout.visibility = View.GONE
            binding.toolbarLayout.visibility = View.VISIBLE
            // Mirrors the back arrow for Arabic so it points in the reading direction.
            if (model.defaultLocale.language == "ar") {
                binding.toolbarLayout.navigationIcon?.isAutoMirrored = true
            }
            // Tapping the title opens the category list only when switching categories is allowed.
            if (resources.getBoolean(R.bool.canSwitchCategories)) {
                binding.toolbarLayout.setOnClickListener { displayCategoriesPopup() }
            }
            binding.toolbarLayout.setNavigationOnClickListener { handleBackPress() }
        } else {
            binding.toolbarLayout.visibility = View.GONE
            binding.titleTextLayout.visibility = View.VISIBLE
            if (resources.getBoolean(R.bool.canSwitchCategories)) {
                binding.titleTextLayout.setOnClickListener { displayCategoriesPopup() }
                binding.arrow.visibility = View.VISIBLE
            } else {
                binding.arrow.visibility = View.GONE
            }
        }
    }

    private fun setTopBarTitle() {
        Timber.tag(LCAT).d("setTopBarTitle()")
        // The title uses the selected pager category and falls back to the model's active category
        // when none is set.
        if (activeMenuCategory != null) {
            if (resources.getBoolean(R.bool.showCustomHeaderInFinalGridFragmentActivity)) {
                binding.toolbarLayout.title = activeMenuCategory!!.label
            } else {
                binding.titleText.text = activeMenuCategory!!.label
            }
        } else {
            if (resources.getBoolean(R.bool.showCustomHeaderInFinalGridFragmentActivity)) {
                binding.toolbarLayout.title = model.activeCategory?.label
            } else {
                binding.titleText.text = model.activeCategory?.label
            }
        }
    }

    fun getCurrentPageView(): View? {
        // Page views are found by a tag equal to their integer position, so a page not yet created
        // yields null.
        return binding.pager.findViewWithTag(binding.pager.currentItem)
    }

    private fun updateFavoriteColor() {
        Timber.tag(LCAT).d("updateFavoriteColor()")
        // The heart is filled-coloured for a favourite store and light grey otherwise.
        androidx.core.widget.ImageViewCompat.setImageTintList(
            binding.header.favoriteBox,
            androidx.core.content.ContextCompat.getColorStateList(
                requireActivity(),
                if (activeService!!.isFavoriteStore) R.color.favoriteFillColor else R.color.color_light_grey
            )
        )
    }

    /*
     *****************************
     *****  ANALYTICS SCREEN *****
     ****************************
     */
    override fun getScreenName(): String
        {
            Timber.tag(LCAT).d("getLabel()")
            // For example, a multi-store with service "Cafe" gives "Store Cafe"; single-store
            // mode, or no service, gives "Store".
            return if (!model.singleStore && null != model.activeService) "Store ${model.activeService!!.label}" else "Store"
        }

    /*
     ***************************
     *****  VIEW MODEL ********
     **************************
     */
    private fun loadService() {
        Timber.tag(LCAT).d("loadService()")
        // The load action is sent first, and then exposedState is collected in the view
        // lifecycle's scope, so collection stops when the view is destroyed.
        viewModel.handleAction(ServicesStoreAction.LoadService(activeService!!))
        val uiStateFlow = viewModel.exposedState
        uiStateFlow.onEach {
            when (it) {
                is ServicesStoreState.Loaded -> {
                    // runOnUiThread makes sure initPage touches views on the main thread.
                    mainActivity.runOnUiThread {
                        initPage()
                    }
                }
                is ServicesStoreState.Loading -> mainActivity.updateProgressBar(it.progressBarState)
                is ServicesStoreState.Error -> {
                    // Errors are handed to showUiComponent and do not build the page.
                    showUiComponent(it.uiComponent)
                }
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        //save activeService Label between activity recreates
        var savedActiveServiceName = arguments?.getString("activeService")
        if (arguments == null || savedActiveServiceName == null) {
            savedActiveServiceName = savedInstanceState?.getString("activeService")
        }
        // With no name, or no matching provider below, the method returns and the page stays
        // empty.
        if (savedActiveServiceName == null) return
        activeServiceName = savedActiveServiceName
        activeService = model.findProviderByName(activeServiceName)
        if (activeService == null) return
        model.activeService = activeService
        // Lets the layout's bindings call into this fragment; executePendingBindings applies them
        // at once, before initPage runs.
        binding.callback = this
        binding.executePendingBindings()
        navController = findNavController()

        //load service
        val categoriesList = activeService!!.categories
        // Categories already present build the page now; an empty or null list fetches the service
        // first.
        if (!categoriesList.isNullOrEmpty()) {
            initPage()
        } else {
            loadService()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("activeService", activeServiceName)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        // Registered only while started; registering is needed because updateCart is a @Subscribe
        // method, and onStop unregisters it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCart(event: EventManager.UpdateCartEvent?) {
        updateBottomBar()
    }

    override fun clearViewCache() {
        fragmentCache.clear()
    }

    companion object {
        private const val LCAT = "FinalGridFragment"
        var overlayVisible = false
        /**
         * A companion function, so a page fragment can open the popup without a reference to this
         * fragment. It mutates the subcategory objects in place before listing them.
         */
        fun displaySubCategoriesPopup(mFragment: PageObjectFragment) {
            Timber.tag("PageObjectFragment").d("displaySubCategoriesPopup()")
            val alertDialog = ListAlertDialog<MenuCategoryObject>(
                mFragment.requireActivity(),
                R.layout.list_subcategory_item
            )
            alertDialog.setCancelVisible(true)
            val displaySubcategoryList = ArrayList<MenuCategoryObject>()
            for (subcategory in mFragment.subcategoryList) {
                //set first Item Image
                if (!mFragment.activeService!!.hideImages) {
                    val firstItem = subcategory.items[0] as MarketStoreProduct
                    var url = firstItem.getItemThumbUrl()
                    if (Utilities.isNullOrEmpty(url)) url = firstItem.getItemImageUrl()
                    subcategory.imageUrl1 = url
                }
                subcategory.viewType = 1
                displaySubcategoryList.add(subcategory)
            }

            //order by label
            displaySubcategoryList.sortBy { it.getItemLabel() }
            alertDialog.setItems(displaySubcategoryList)
            // Selection handling is delegated to SubCategoryPopupAction, which gets both the
            // dialog and the page fragment.
            alertDialog.setOnItemSelected(SubCategoryPopupAction(alertDialog, mFragment))
            alertDialog.show()
        }
    }

    /**
     * Lists every category of the active service in service order. Categories without an image
     * borrow one from the model's home page items, matched by label.
     */
    fun displayCategoriesPopup(){
        Timber.tag(LCAT).d("displayCategoriesPopup()")
        val alertDialog = ListAlertDialog<MenuCategoryObject>(
            requireActivity(),
            R.layout.list_category_item
        )
        alertDialog.setCancelVisible(true)
        val displayCategoryList = ArrayList<MenuCategoryObject>()
        for (category in activeService!!.categories!!) {

            // Get CategoryHome imageUrl1 Url if Default one equals null
            if (Utilities.isNullOrEmpty(category.getItemImageUrl())) {
                category.imageUrl1 = model.getCategoryImageFromHomePageItems(category.label)
            }
            category.viewType = 1
            displayCategoryList.add(category)
        }
        alertDialog.setItems(displayCategoryList)
        // The dialog is closed first, and then the same store is reopened by its slug with the
        // chosen category label.
        alertDialog.setOnItemSelected { item ->
            alertDialog.dismissSafely()
            ViewRouter.instance
                .goToServiceProvider(
                    mainActivity,
                    activeService!!.slug,
                    item.label,
                    null,
                    null,
                    null
                )
        }
        alertDialog.show()
    }
    private fun initializeCategoryPagerChangeListener() {
        Timber.tag(LCAT).d("initializeCategoryPagerChangeListener()")
        // The old listener is removed before the new one is added, so repeated initPage calls do
        // not stack listeners and fire page selection more than once.
        pageChangeListener?.let { binding.pager.removeOnPageChangeListener(it) }
        pageChangeListener = CategoryPageChangeListener(this).also { binding.pager.addOnPageChangeListener(it) }
    }
}
