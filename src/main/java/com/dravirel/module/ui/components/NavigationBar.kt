/*
 * A bottom navigation bar inflates its own layout into itself, looks up its cart, tab buttons,
 * icons and indicator lines, and attaches click handlers that check login, mark a tab as selected
 * and then navigate through navController. Resource booleans choose the tab icons, whether titles
 * change colour or fade, whether lines show, and which screen each tab opens. selectTab is the
 * single place that moves the highlight, and it keeps selectedTab matched with the icon and title
 * state. refreshCart reads ServicesModel to show either a count badge or an empty-basket style.
 * activity and navController are lateinit and must be assigned before the cart or tab handlers
 * run.
 */
package com.dravirel.module.ui.components

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.NavController
import app.home.blocks.ThrottledClickListener
import androidx.core.content.ContextCompat
import com.dravirel.module.MainActivity
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R

class NavigationBar(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {
    lateinit var activity: MainActivity
    /**
     * Starts at 0, so home counts as selected from the start and an early selectTab(0) returns
     * without styling anything; -1 means no tab is selected.
     */
    var selectedTab = 0
    val viewCache: MutableMap<Int, View?> = LinkedHashMap<Int, View?>()
    var router: ViewRouter = ViewRouter.getInstance()
    var layoutInflater: LayoutInflater
    var servicesModel: ServicesModel
    /**
     * Indexed directly by tab number in selectTab, as is navLines, so each index passed there
     * needs a matching entry.
     */
    val navIcons: MutableList<ImageView>
    val navLines: MutableList<View> = ArrayList<View>()
    var cartIcon: ImageView? = null
    var cartCountText: TextView? = null
    var favoritesButton: View? = null
    var searchButton: View? = null
    var homeButton: View? = null
    var profileButton: View? = null
    var homeButtonImage: ImageView? = null
    var searchImage: ImageView? = null
    var favoritesImage: ImageView? = null
    var profileImage: ImageView? = null
    var homeButtonLine: View? = null
    var searchButtonLine: View? = null
    var favoritesButtonLine: View? = null
    var profileButtonLine: View? = null
    lateinit var navController: NavController

    fun setIconActive(view: ImageView, isActive: Boolean) {
        // The colour is read again on every call; active icons are tinted with SRC_ATOP, and
        // inactive ones have the filter cleared so the drawable's own colours come back.
        val primaryColor: Int = ContextCompat.getColor(getContext(), R.color.navigationBarIconColor)
        if (isActive) {
            view.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
        } else {
            view.setColorFilter(null)
        }
    }

    fun setTitleActive(view: View, isActive: Boolean) {
        if (getResources().getBoolean(R.bool.showNavBarTitle)) {
            // With titles enabled, the view must be a RelativeLayout whose first child is a
            // TextView, or these casts throw ClassCastException.
            val textView: TextView = (view as RelativeLayout).getChildAt(0) as TextView
            if (isActive) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.primaryColor))
            } else {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.navBarTextColor))
            }
        } else {
            // Without titles, the view fades from 0 to 1 when activated and from 1 to 0 when
            // deactivated, always starting at that fixed value, so a view already at the end value
            // jumps before it animates.
            val animator: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", if (isActive) 0.0F else 1.0F, if (isActive) 1.0F else 0.0F)
            animator.setDuration(400)
            animator.start()
        }
    }

    /**
     * Logged-out users get the login event instead; otherwise tab 2 is highlighted even when
     * navigation is skipped.
     */
    fun openMyProducts() {
        Utilities.prepareScreen(getContext() as MyAppCompatActivity)
        if (!Utilities.isLoggedIn()) {
            EventManager.getInstance().login()
        } else {
            selectTab(2)
            val destination = navController.currentDestination
            // Navigates only when the current destination is not already the my-products fragment,
            // so a repeat tap does not open it again.
            if (destination == null || destination.id != R.id.fragment_my_products) navController.navigate(
                R.id.action_fragment_my_products,
                null,
                null
            )
        }
    }

    fun refreshCart() {
        // The subtotal is recalculated on the model before isCartUsed and itemCount are read
        // below.
        servicesModel.calculateSubtotal()
        // Does nothing unless both the cart icon and the count text were found in the layout.
        if (cartCountText != null && cartIcon != null) {
            if (servicesModel.isCartUsed) {
                // The background and tint change only when cartHasBackground is set; the count
                // badge is handled either way.
                if (getResources().getBoolean(R.bool.cartHasBackground)) {
                    if (cartIcon != null) cartIcon!!.setBackground(
                        ContextCompat.getDrawable(
                            getContext(),
                            R.drawable.circle_secondary
                        )
                    )
                    if (cartIcon != null) cartIcon!!.setColorFilter(
                        ContextCompat.getColor(getContext(), R.color.white),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                if (cartCountText != null) cartCountText!!.setVisibility(View.VISIBLE)
                if (cartCountText != null) cartCountText!!.setText(
                    Utilities.formatCount(
                        servicesModel.itemCount
                    )
                )
            } else {
                if (getResources().getBoolean(R.bool.cartHasBackground)) {
                    if (cartIcon != null) cartIcon!!.setBackground(
                        ContextCompat.getDrawable(getContext(), R.drawable.basket_empty)
                    )
                    if (cartIcon != null) cartIcon!!.setColorFilter(
                        ContextCompat.getColor(getContext(), R.color.navigationBarBasket),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                if (cartCountText != null) cartCountText!!.setVisibility(View.GONE)
            }
        }
    }

    fun selectTab(tabIndex: Int) {
        // Reselecting the current tab returns early, so nothing is restyled.
        if (selectedTab == tabIndex) {
            return
        } else if (selectedTab > -1) {
            setIconActive(navIcons.get(selectedTab), false)
            if (!navLines.isEmpty()) {
                setTitleActive(navLines.get(selectedTab), false)
            }
        }
        if (tabIndex > -1) {
            setIconActive(navIcons.get(tabIndex), true)
            if (!navLines.isEmpty()) {
                setTitleActive(navLines.get(tabIndex), true)
            }
        }
        selectedTab = tabIndex
    }

    /**
     * Get cached [View] by id.
     *
     * @param id to search view for
     * @return cached view
     */
    fun findCachedViewById(id: Int): View? {
        // A found view is cached under its id, but a miss is not, so a missing id is searched
        // again on every call.
        val map: MutableMap<Int, View?> = viewCache
        var view: View? = map.get(id)
        if (view == null) {
            view = findViewById<View?>(id)
            if (view != null) map.put(id, view)
            else return null
        }
        return view
    }

    init {
        this.layoutInflater = LayoutInflater.from(context)
        this.servicesModel = ServicesModel.instance()
        navIcons = ArrayList<ImageView>()
        // With attachToRoot set to true, inflate returns this bar itself, so the lookups below
        // search its new children.
        val view: View = layoutInflater.inflate(R.layout.navigation_bar, this, true)
        // Safe casts leave a field null when the id is missing or the view has a different type,
        // which is why every later use checks for null.
        cartIcon = view.findViewById<View>(R.id.cart) as? ImageView
        cartCountText = view.findViewById<View>(R.id.totalItems) as? TextView
        favoritesButton = view.findViewById(R.id.favoritesButton)
        searchButton = view.findViewById(R.id.searchButton)
        homeButton = view.findViewById(R.id.homeButton)
        profileButton = view.findViewById(R.id.profileButton)
        homeButtonImage = view.findViewById<View?>(R.id.homeButtonImage) as? ImageView
        searchImage = view.findViewById<View?>(R.id.searchImage) as? ImageView
        favoritesImage = view.findViewById<View?>(R.id.favoritesImage) as? ImageView
        profileImage = view.findViewById<View?>(R.id.profileImage) as? ImageView
        homeButtonLine = view.findViewById(R.id.homeButtonLine)
        searchButtonLine = view.findViewById(R.id.searchButtonLine)
        favoritesButtonLine = view.findViewById(R.id.favoritesButtonLine)
        profileButtonLine = view.findViewById(R.id.profileButtonLine)
        // These icon swaps use the same flags that choose where the search and favourites handlers
        // navigate, so icon and destination match.
        if (getResources().getBoolean(R.bool.showRecentOrdersTab)) {
            if (searchImage != null) searchImage!!.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_orders)
            )
        }
        if (getResources().getBoolean(R.bool.showWalletTab)) {
            if (favoritesImage != null) favoritesImage!!.setImageDrawable(
                ContextCompat.getDrawable(getContext(), R.drawable.navigation_wallet)
            )
        }
        if (cartIcon != null) cartIcon!!.setOnClickListener(object : ThrottledClickListener() {
            public override fun onThrottledClick(v: View) {
                // Checks run in order: login comes first, then a used cart, then an active
                // service, and a toast shows when none of them applies.
                if (!Utilities.isLoggedIn()) {
                    EventManager.getInstance().login()
                } else if (servicesModel.isCartUsed) {
                    Utilities.prepareScreen(activity)
                    // Opens the basket through the router for the service of the first cart entry;
                    // the !! throws if that service is null.
                    router.goToBasket(activity, servicesModel.cart.get(0).service!!, null)
                } else if (servicesModel.activeService != null) {
                    navController.navigate(R.id.action_basketFragment, null, null)
                } else {
                    Utilities.showToast(getContext().getString(R.string.you_have_not_selected_store))
                }
            }
        })
        if (favoritesButton != null) favoritesButton!!.setOnClickListener(object : ThrottledClickListener() {
            public override fun onThrottledClick(v: View) {
                // Tab 2 opens one of three screens: the wallet when showWalletTab is set, my
                // products when useMyProductsFragment is set, or else favourites.
                if (getResources().getBoolean(R.bool.showWalletTab)) {
                    Utilities.prepareScreen(getContext() as MyAppCompatActivity)
                    if (!Utilities.isLoggedIn()) EventManager.getInstance().login()
                    else {
                        selectTab(2)
                        navController.navigate(R.id.action_walletFragment, null, null)
                    }
                } else {
                    if (getResources().getBoolean(R.bool.useMyProductsFragment)) {
                        openMyProducts()
                    } else {
                        Utilities.prepareScreen(getContext() as MyAppCompatActivity)
                        if (!Utilities.isLoggedIn()) EventManager.getInstance().login()
                        else {
                            selectTab(2)
                            // Multi-store builds open the favourite stores list, and single-store
                            // builds open plain favourites; each one is skipped if it is already
                            // showing.
                            if (!getContext().getResources().getBoolean(R.bool.singleStore)) {
                                val destination = navController.currentDestination
                                if (!(destination != null && destination.id == R.id.favoriteStoresFragment)) navController.navigate(
                                    R.id.action_favoritesStoresFragment,
                                    null,
                                    null
                                )
                            } else {
                                val destination = navController.currentDestination
                                if (!(destination != null && destination.id == R.id.favoritesFragment)) navController.navigate(
                                    R.id.action_favoritesFragment,
                                    null,
                                    null
                                )
                            }
                        }
                    }
                }
            }
        })
        if (searchButton != null) searchButton!!.setOnClickListener(
            NavigationBarSearchClickListener(
                context,
                this
            )
        )
        if (homeButton != null) homeButton!!.setOnClickListener(object : ThrottledClickListener() {
            public override fun onThrottledClick(v: View) {
                val destination = navController.currentDestination
                // Home needs no login, and the whole action is skipped when home is already the
                // current destination.
                if (!(destination != null && destination.id == R.id.homeFragment)) {
                    Utilities.prepareScreen(getContext() as MyAppCompatActivity)
                    selectTab(0)
                    // currentHomePage is cleared before navigating, so the home screen starts
                    // without a previously chosen page.
                    servicesModel.currentHomePage = null
                    navController.navigate(R.id.action_homeFragment, null, null)
                }
            }
        })
        if (profileButton != null) profileButton!!.setOnClickListener(object : ThrottledClickListener() {
            public override fun onThrottledClick(v: View) {
                val destination = navController.currentDestination
                // Profile is skipped when already shown, and it needs login before tab 3 is
                // selected.
                if (!(destination != null && destination.id == R.id.profileFragment)) {
                    Utilities.prepareScreen(getContext() as MyAppCompatActivity)
                    if (!Utilities.isLoggedIn()) EventManager.getInstance().login()
                    else {
                        selectTab(3)
                        navController.navigate(R.id.action_profileFragment, null, null)
                    }
                }
            }
        })
        // Indicator lines for all four tabs follow one flag, showNavBarLine.
        val showLines: Boolean = getResources().getBoolean(R.bool.showNavBarLine)
        if (homeButtonLine != null) homeButtonLine!!.setVisibility(if (showLines) View.VISIBLE else View.GONE)
        if (searchButtonLine != null) searchButtonLine!!.setVisibility(if (showLines) View.VISIBLE else View.GONE)
        if (favoritesButtonLine != null) favoritesButtonLine!!.setVisibility(if (showLines) View.VISIBLE else View.GONE)
        if (profileButtonLine != null) profileButtonLine!!.setVisibility(if (showLines) View.VISIBLE else View.GONE)
    }
}
