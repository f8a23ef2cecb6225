/*
 * Declares the app's analytics events as abstract methods and supplies default helpers that turn
 * coupons, orders, products, stores and addresses into Segment Properties maps for those events.
 * The helpers read cart, price and address state from the ServicesModel singleton, so order and
 * coupon values reflect whatever that model holds when they are called. getOrderValues builds one
 * product entry per cart item through getProductValues. getProductValues and getStoreValues add
 * list fields through setCollectionValue when collection data is given. The companion builds a
 * Mixpanel client from a token resource and exposes its distinct id.
 */
package com.dravirel.module.analytics

import android.app.Activity
import android.content.Context
import com.dravirel.module.domain.model.Address
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.MarketStoreProduct
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.ui.model.ServicesModel
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.segment.analytics.Properties
import com.ixvadex.barista.R

interface IAnalytics {

    fun appShared()

    fun initialize(context: Context)
    fun languageSelected(lang: String)

    // track something
    fun track(event: String)

    fun deleteAccount(act: Activity)

    fun showInAppMessages(act: Activity)

    // customer service used
    fun supportContacted(orderId: String, store: ServiceObject)

    // driver service used
    fun driverContacted(orderId: String, store: ServiceObject)

    // sent feedback
    fun feedbackSubmitted(orderId: String, store: ServiceObject, rating: Int?, nps: Int?, comment: String)

    // order was cancelled
    fun orderCanceled(orderId: String, store: ServiceObject)

    // the customer has completed an order
    fun orderCompleted(orderId: String, store: ServiceObject)

    // the cart was viewed
    fun cartViewed(service: ServiceObject?)

    // the customer started the checkout process
    fun checkoutStarted(orderId: String, store: ServiceObject)

    // the customer successfully applied a coupon
    fun couponApplied(
        orderId: String?,
        couponId: String,
        couponName: String,
        discount: Number,
        couponType: String?
    )

    // the customer denied the coupon
    fun couponDenied(couponId: String, couponName: String, couponType: String, reason: String)

    // the customer entered a coupon
    fun couponEntered(orderId: String?, couponId: String, couponName: String)

    // the customer removed the coupon
    fun couponRemoved(
        couponId: String, couponName: String, couponType: String,
        discount: Number
    )

    fun activationStarted()
    fun activationCompleted()
    fun accountConfirmationStarted()
    fun accountConfirmationComplete()
    fun addressCreated(addressObject: AddressObject)
    fun screen(screenName: String)
    /**
     * Every profile field defaults to null except pushOptIn, which defaults to false, so a caller
     * that omits it passes false rather than an unknown value.
     */
    fun identify(
            context: Context,
            uid: String? = null,
            fullName: String? = null,
            email: String? = null,
            phone: String? = null,
            marketingOptIn: Boolean? = null,
            pushOptIn: Boolean? = false
    )

    fun locationReceived(address: Address)
    fun firstAppOpen()
    fun storeViewed(store: ServiceObject, collectionData: CollectionData)
    fun storesListViewed(stores: Collection<ServiceObject>, collectionData: CollectionData)
    fun productListViewed(products: List<MarketStoreProduct>, collectionData: CollectionData)
    fun productZoomed(product: MenuItemObject, collectionData: CollectionData)
    fun productViewed(product: MenuItemObject, collectionData: CollectionData)
    fun productAdded(product: MenuItemObject, collectionData: CollectionData)
    fun productAddedToWishList(product: MenuItemObject, collectionData: CollectionData)
    fun productRemovedFromWishList(product: MenuItemObject, collectionData: CollectionData)
    fun productRemoved(product: MenuItemObject, collectionData: CollectionData)
    fun productsSearched(query: String)
    fun bannerViewed(banner: BannerDto)
    fun creditCardAdded()
    fun logout(context: Context)
    fun productListItemsViewed(products: List<MenuItemObject>, collectionData: CollectionData)
    /**
     * Coupon id and name are always set, while order id, cart session id, coupon type and discount
     * are added only when non-null. For example, with no order id and no cart session, only
     * coupon_id, coupon_name and any given type or discount appear.
     */
    fun getCouponValues(orderId: String?, couponId: String, couponName: String, discount: Number? = null, couponType: String? = null): Properties {
        val cartProperties = Properties()

        orderId?.let {
            cartProperties.put("order_id", it)
        }
        // cart_id comes from the shared model rather than from a parameter, so it is absent
        // whenever cartSessionId is null.
        ServicesModel.instance().cartSessionId?.let {
            cartProperties.put("cart_id", it)
        }
        couponType?.let {
            cartProperties.put("coupon_type", it)
        }
        cartProperties.put("coupon_id", couponId)
        cartProperties.put("coupon_name", couponName)
        discount?.let {
            cartProperties.put("discount", it)
        }
        return cartProperties

    }

    /** other business related properties  **/

    fun getOrderValues(store: ServiceObject): Properties {

        // All amounts, the address, the cart and the promo below are read from the shared model at
        // call time, so the result describes the model's current cart rather than anything tied to
        // the store argument.
        val model = ServicesModel.instance()
        val orderProperties = Properties()
        // Falls back to the store name when there is no label, and affiliation and store_name
        // carry the same value.
        orderProperties.put("affiliation", store.label ?: store.name)
        orderProperties.put("store_name", store.label ?: store.name)
        orderProperties.put("store_type", store.serviceName)
        // Null or empty tags and null or blank image URLs are left out rather than sent as empty
        // values.
        if (!store.storeTags.isNullOrEmpty()) {
            orderProperties.put("store_tags", store.storeTags)
        }
        if (!store.imageUrl.isNullOrBlank()) {
            orderProperties.put("store_image_url", store.imageUrl)
        }

        // With no current address, code, locality, city, country and coordinates are all left out.
        val address = model.currentAddress
        address?.let {
            orderProperties.put("address_code", it.code)
            orderProperties.put("address_locality", it.locality)
        }

        address?.city?.let { city ->
            orderProperties.put("address_city", city)
        }

        // address_country and address_iso both receive the same country ISO code.
        address?.countryIso?.let { iso ->
            orderProperties.put("address_country", iso)
        }

        address?.countryIso?.let { iso ->
            orderProperties.put("address_iso", iso)
        }

        address?.let {
            orderProperties.put("latitude", it.lat)
            orderProperties.put("longitude", it.lon)
        }

        // A total of zero or less falls back to the subtotal. With totalPrice 0 and subtotalPrice
        // 12.5, both revenue and total are 12.5, while subtotal stays 12.5.
        orderProperties.put("revenue", if (model.totalPrice.toDouble() > 0) model.totalPrice else model.subtotalPrice)

        orderProperties.put("total", if (model.totalPrice.toDouble() > 0) model.totalPrice else model.subtotalPrice)

        orderProperties.put("subtotal", model.subtotalPrice)

        orderProperties.put("surcharge", model.surcharge)


        orderProperties.put("tips", model.tip)

        orderProperties.put("shipping_tax", model.deliveryVatAmount)

        orderProperties.put("shipping", model.deliveryPrice)

        orderProperties.put("discount", model.discount)


        // The wallet deduction is taken in the service's currency, and the currency key comes from
        // the store passed in.
        orderProperties.put("wallet",
                model.deductionFromWalletInServiceCurrency)
        orderProperties.put("currency", store.currency.iso)

        val products = ArrayList<Properties>()


        // Each cart item becomes its own properties map built without collection data, so product
        // entries inside an order carry no list fields.
        for (p in model.cart) {

            products.add(getProductValues(p))

        }
        orderProperties.put("products", products)
        // coupon is set only when a promo is applied in the shared model.
        model.promo?.let {
            orderProperties.put("coupon", it.promoCode)
        }

        return orderProperties
    }

    /**
     * Uses the typed setters for sku, category, name, id and price and plain keys for the rest.
     * List fields are added only when collectionData is given.
     */
    fun getProductValues(product: MenuItemObject, collectionData: CollectionData? = null): Properties {
        val properties = Properties()
        properties.putSku(product.sku)
        properties.putCategory(product.category)
        if (!product.subcategory.isNullOrBlank()) {
            properties.put("subcategory", product.subcategory)
        }
        properties.putName(product.label)
        properties.putProductId(product.id)
        properties.putPrice(product.price.toDouble())
        if (!product.tags.isNullOrEmpty()) {
            properties.put("tags", product.tags)
        }
        properties.put("image_url", product.imageUrl)
        properties.put("variant", product.description)


        // Store name, uid and currency are set only when the product has a service attached.
        product.service?.let { store ->
            properties.put("store_name", store.label ?: store.name)
            properties.put("store_uid", product.service.slug)
            properties.putCurrency(product.service.currency.iso)
        }

        properties.put("brand", product.brandName)


        properties.put("quantity", product.itemsOrdered)

        // commission is converted to a double and omitted when null.
        product.commissionValue?.let {
            properties.put("commission", it.toDouble())
        }

        collectionData?.let {
            setCollectionValue(properties, it)

        }

        // A discount is reported only when the product has both a discount label and a struck
        // price and the difference is positive. A struck price of 10.0 with a price of 8.0 gives
        // 2.0, while 8.0 against 10.0 gives -2.0 and nothing is added.
        product.discountLabel?.let {
            product.strikedPrice?.let { striked ->


                val price = (striked.toDouble() - product.price.toDouble())
                if (price > 0) {
                    properties.putDiscount(price)
                }


            }
        }

        return properties
    }

    /**
     * Uses short keys (id, name, type, tags, image) rather than the store_ prefixed keys of order
     * values, and id is the store slug.
     */
    fun getStoreValues(store: ServiceObject, collectionData: CollectionData?): Properties {
        val properties = Properties()
        properties.put("id", store.slug)
        properties.put("name", store.label ?: store.name)
        properties.put("type", store.serviceName)
        if (!store.storeTags.isNullOrEmpty()) {
            properties.put("tags", store.storeTags)
        }
        if (!store.imageUrl.isNullOrBlank()) {
            properties.put("image", store.imageUrl)
        }

        collectionData?.let {
            setCollectionValue(properties, it)

        }
        return properties
    }

    /**
     * Writes list_id, list_name and list_type into the given map in place, replacing any earlier
     * values under those keys.
     */
    fun setCollectionValue(properties: Properties, collectionData: CollectionData) {
        properties.put("list_id", collectionData.id)
        properties.put("list_name", collectionData.name)
        properties.put("list_type", collectionData.type)
    }

    /**
     * Optional address parts are added only when non-null, while latitude and longitude are always
     * written.
     */
    fun getAddressProperties(addressObject: AddressObject): Properties {
        val properties = Properties()

        addressObject.notes?.let {
            properties.put("description", it)
        }


        if (addressObject.city != null)
            properties.put("city", addressObject.city)

        addressObject.locality?.let {
            properties.put("locality", it)
        }

        if (addressObject.countryIso != null)
            properties.put("country", addressObject.countryIso)

        addressObject.code?.let {
            properties.put("code", it)
        }
        addressObject.building?.let {
            properties.put("building", it)
        }
        addressObject.unit?.let {
            properties.put("unit", it)
        }
        properties.put("latitude", addressObject.lat)
        properties.put("longitude", addressObject.lon)
        return properties
    }

    /**
     * Returns the application context held by the shared model.
     */
    fun getContext(): Context {

        return ServicesModel.instance().appContext

    }

    companion object {
        /** This device's id in the analytics, which push messaging also takes as the user's. */
        val uniqueId: String?
            get() = getMixPanel()?.distinctId

        /**
         * Reads the token from string resources on each call and returns null when it is blank,
         * which also makes uniqueId null. Otherwise it returns the client that
         * MixpanelAPI.getInstance gives for the app context and token.
         */
        fun getMixPanel(): MixpanelAPI? {
            val token =
                    ServicesModel.instance().appContext.getString(R.string.MIXPANEL_TOKEN)
            return if (!token.isBlank()) {
                MixpanelAPI.getInstance(
                        ServicesModel.instance().appContext,
                        token
                )
            } else {
                null
            }
        }
    }

}
