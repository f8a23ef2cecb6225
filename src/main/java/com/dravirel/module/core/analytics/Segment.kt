/*
 * Sends the app's analytics events. Each IAnalytics callback picks a fixed event name, builds a
 * Segment Properties map, either from helpers such as getOrderValues, getCouponValues,
 * getStoreValues and getProductValues or from plain putValue chains, and hands it to send. send
 * forwards the map to the shared Analytics client. That client sits in the analytics field and
 * stays null until initialize builds it, so every event, screen and identify call before then does
 * nothing, as does every call in a build whose write key is empty. logout and deleteAccount send
 * their event first and reset the client afterwards, so those events still carry the user who is
 * leaving.
 */
package com.dravirel.module.core.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import com.dravirel.module.analytics.IAnalytics
import com.dravirel.module.api.Api
import com.dravirel.module.domain.model.Address
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.MarketStoreProduct
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits

/** The app's analytics events, sent through Segment (and Mixpanel for in-app messages). */
object Segment : IAnalytics {
    /**
     * Shared by every call and set only by initialize; this object never sets it back to null, so
     * reset() keeps using the same client.
     */
    var analytics: Analytics? = null

    /** Starts Segment with the build's write key; without one no events are sent. */
    @JvmStatic
    fun initialize(context: Context, application: Application) {
        // The key comes from a string resource, so each build can carry its own. An empty key
        // leaves analytics null, and with it every send does nothing.
        val writeKey = context.getString(R.string.SEGMENT_WRITE_KEY)
        // A second call after a successful start also returns here, so the first client built
        // stays in use.
        if (writeKey.isEmpty() || analytics != null) return
        analytics = Analytics.Builder(application, writeKey).build()
    }

    /**
     * The IAnalytics entry point gets the Application from the given context's application
     * context, so callers can pass any Context.
     */
    override fun initialize(context: Context) = initialize(context, context.applicationContext as Application)

    /**
     * Every event passes through here. The ?. makes it do nothing while analytics is null, and
     * events with no data go out with a new, empty Properties.
     */
    private fun send(event: String, properties: Properties = Properties()) {
        analytics?.track(event, properties)
    }

    override fun track(event: String) = send(event)

    override fun appShared() = send("App Shared")

    @JvmStatic
    fun shareApp() = appShared()

    override fun languageSelected(lang: String) = send("Language Selected", Properties().putValue("language", lang))

    /** The account is deleted on the server, then the app signs out. */
    override fun deleteAccount(act: Activity) {
        // The event goes out before reset so that it is still tied to the signed-in user. reset
        // then drops that identity for the events that follow.
        send("Account Deleted")
        analytics?.reset()
        // runOnUiThread runs logout on the activity's main thread, whatever thread the server
        // call's callback is delivered on.
        Api.getInstance().deleteAccount { act.runOnUiThread { Utilities.logout(act) } }
    }

    override fun showInAppMessages(act: Activity) {
        // No Segment event is sent here: in-app messages come from the Mixpanel people API, and
        // nothing happens when getMixPanel returns null.
        IAnalytics.getMixPanel()?.people?.showNotificationIfAvailable(act)
    }

    /**
     * Shared by the order events. For example, order("A1", store) gives getOrderValues(store) with
     * order_id set to "A1".
     */
    private fun order(orderId: String, store: ServiceObject) = getOrderValues(store).putValue("order_id", orderId)

    override fun supportContacted(orderId: String, store: ServiceObject) = send("Support Contacted", order(orderId, store))

    override fun driverContacted(orderId: String, store: ServiceObject) = send("Driver Contacted", order(orderId, store))

    /**
     * rating and nps are nullable and are passed to putValue as they come, with no defaults.
     */
    override fun feedbackSubmitted(orderId: String, store: ServiceObject, rating: Int?, nps: Int?, comment: String) =
        send("Feedback Submitted", order(orderId, store).putValue("rating", rating).putValue("nps", nps).putValue("comment", comment))

    override fun orderCanceled(orderId: String, store: ServiceObject) = send("Order Cancelled", order(orderId, store))

    override fun orderCompleted(orderId: String, store: ServiceObject) = send("Order Completed", order(orderId, store))

    /**
     * With no service the event still goes out, only with empty properties.
     */
    override fun cartViewed(service: ServiceObject?) = send("Cart Viewed", service?.let { getOrderValues(it) } ?: Properties())

    override fun checkoutStarted(orderId: String, store: ServiceObject) = send("Checkout Started", order(orderId, store))

    override fun couponApplied(orderId: String?, couponId: String, couponName: String, discount: Number, couponType: String?) =
        send("Coupon Applied", getCouponValues(orderId, couponId, couponName, discount, couponType))

    /**
     * A denied coupon has no order and no discount, so both are passed as null, and the reason is
     * added on top.
     */
    override fun couponDenied(couponId: String, couponName: String, couponType: String, reason: String) =
        send("Coupon Denied", getCouponValues(null, couponId, couponName, null, couponType).putValue("reason", reason))

    /**
     * Only the order, id and name are passed; the helper's remaining parameters take their default
     * values.
     */
    override fun couponEntered(orderId: String?, couponId: String, couponName: String) =
        send("Coupon Entered", getCouponValues(orderId, couponId, couponName))

    override fun couponRemoved(couponId: String, couponName: String, couponType: String, discount: Number) =
        send("Coupon Removed", getCouponValues(null, couponId, couponName, discount, couponType))

    override fun activationStarted() = send("Activation Started")

    override fun activationCompleted() = send("Activation Completed")

    override fun accountConfirmationStarted() = send("Account Confirmation Started")

    override fun accountConfirmationComplete() = send("Account Confirmation Completed")

    /** A signed-in user: the login that follows activation. */
    @JvmStatic
    fun login(context: Context) = send("Logged In")

    override fun addressCreated(addressObject: AddressObject) = send("Address Created", getAddressProperties(addressObject))

    /**
     * Screens go straight to analytics.screen with just the name, not through send or a Properties
     * map.
     */
    override fun screen(screenName: String) {
        analytics?.screen(screenName)
    }

    /**
     * Each trait is added only when its value is non-null. With all five null, identify still goes
     * out with uid and empty traits, and the third argument, the options, is null.
     */
    override fun identify(context: Context, uid: String?, fullName: String?, email: String?, phone: String?,
                          marketingOptIn: Boolean?, pushOptIn: Boolean?) {
        val traits = Traits()
        fullName?.let { traits.putName(it) }
        email?.let { traits.putEmail(it) }
        phone?.let { traits.putPhone(it) }
        marketingOptIn?.let { traits.putValue("marketing_opt_in", it) }
        pushOptIn?.let { traits.putValue("push_opt_in", it) }
        analytics?.identify(uid, traits, null)
    }

    override fun locationReceived(address: Address) =
        send("Location Received", Properties().putValue("latitude", address.lat).putValue("longitude", address.lon)
            .putValue("locality", address.locality))

    override fun firstAppOpen() = send("First App Open")

    /**
     * Starts the properties of the list events with the collection's values, written in by
     * setCollectionValue; each caller then adds its list under a single key.
     */
    private fun listed(collectionData: CollectionData) = Properties().also { setCollectionValue(it, collectionData) }

    override fun storeViewed(store: ServiceObject, collectionData: CollectionData) = send("Store Viewed", getStoreValues(store, collectionData))

    /**
     * Each store goes through getStoreValues with null collection data, so the collection is
     * described once, at the top level.
     */
    override fun storesListViewed(stores: Collection<ServiceObject>, collectionData: CollectionData) =
        send("Store List Viewed", listed(collectionData).putValue("stores", stores.map { getStoreValues(it, null) }))

    /**
     * Products without a productItem are dropped by mapNotNull. For example, a list of 3 with one
     * missing sends 2 product entries.
     */
    override fun productListViewed(products: List<MarketStoreProduct>, collectionData: CollectionData) =
        productListItemsViewed(products.mapNotNull { it.productItem }, collectionData)

    override fun productListItemsViewed(products: List<MenuItemObject>, collectionData: CollectionData) =
        send("Product List Viewed", listed(collectionData).putValue("products", products.map { getProductValues(it) }))

    /**
     * All the single-product events build the same getProductValues(product, collectionData) map
     * and differ only in the event name.
     */
    override fun productZoomed(product: MenuItemObject, collectionData: CollectionData) = send("Product Zoomed", getProductValues(product, collectionData))

    override fun productViewed(product: MenuItemObject, collectionData: CollectionData) = send("Product Viewed", getProductValues(product, collectionData))

    override fun productAdded(product: MenuItemObject, collectionData: CollectionData) = send("Product Added", getProductValues(product, collectionData))

    override fun productRemoved(product: MenuItemObject, collectionData: CollectionData) = send("Product Removed", getProductValues(product, collectionData))

    override fun productAddedToWishList(product: MenuItemObject, collectionData: CollectionData) =
        send("Product Added to Wishlist", getProductValues(product, collectionData))

    override fun productRemovedFromWishList(product: MenuItemObject, collectionData: CollectionData) =
        send("Product Removed from Wishlist", getProductValues(product, collectionData))

    /** The user asked to be told when an out-of-stock product is back. */
    @JvmStatic
    fun productNotifyMe(product: MenuItemObject, component: CollectionData?) = send("Product Notify Me", getProductValues(product, component))

    override fun productsSearched(query: String) = send("Products Searched", Properties().putValue("query", query))

    override fun bannerViewed(banner: BannerDto) = send("Banner Viewed", Properties().putValue("banner_id", banner.getIdentifier()))

    override fun creditCardAdded() = send("Credit Card Added")

    /**
     * Same order as deleteAccount: the event first, then reset. No server call is made here.
     */
    override fun logout(context: Context) {
        send("Logged Out")
        analytics?.reset()
    }

    /**
     * Only the throwable's message is sent, not its type or stack trace.
     */
    @JvmStatic
    fun reportError(error: Throwable) = send("Error", Properties().putValue("message", error.message))
}
