package services

import android.app.Activity
import com.dravirel.module.pojos.Cuisine
import com.dravirel.module.pojos.MarketHomePage
import com.dravirel.module.pojos.MarketSearchPage
import com.dravirel.module.pojos.PopularSearchItem
import com.dravirel.module.pojos.services.HomePageCategoryBean
import com.dravirel.module.pojos.services.MenuCategoryObject
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.SearchPageCategoryBean
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.pojos.services.ServicesBean
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities

/** Loads the market's stores, home and search pages for the home screen into the model, and tells its callback. */
class ServicesLoader(val context: Activity) {
    val servicesModel: ServicesModel = ServicesModel.instance()
    var callback: LoadCallback<Any>? = null

    /** The catalogue's stock comes with its products, so the model is current: the callback is told at once. */
    fun load() {
        callback?.onLoaded(null)
    }

    interface LoadCallback<T> {
        fun onLoaded(data: T?) {}

        fun onRetry() {}

        fun onError() {}

        fun onStateChanged(value: Any?) {}

        fun onDismissed() {}
    }

    /** Puts a services answer into the model, then tells the callback that the services are loaded. */
    class ServicesTask(private val callback: LoadCallback<Any>?) {
        fun execute(bean: ServicesBean) {
            val model = ServicesModel.instance()
            model.servicesMap.clear()
            bean.stores.sortedBy { it.sortOrder ?: 0 }.forEach { model.servicesMap[it.id] = it }
            model.singleStoreServices = bean.stores
            model.singleStoreService = bean.stores.firstOrNull()
            if (model.activeService == null || !model.servicesMap.containsKey(model.activeService!!.id)) {
                model.activeService = model.singleStoreService
            }
            val products = bean.items.associateBy { it.id }
            bean.stores.forEach { store -> store.categories?.forEach { linkProducts(it, store, products) } }
            model.productsMap.clear()
            model.initializeProducts(bean.items, true)
            model.collectionGroups = bean.collectionGroups
            model.productRecommendations = bean.productRecommendations
            model.tagsMap.clear()
            bean.marketTags?.forEach { model.tagsMap[it.id] = it }
            model.cuisines.clear()
            bean.storeTags?.mapTo(model.cuisines) { Cuisine(it, false) }
            model.nearByStores.clear()
            model.nearByStores.addAll(bean.nearByStores)
            model.pickupStores.clear()
            bean.pickupStores?.let { model.pickupStores.addAll(it) }
            model.defaultLocations.clear()
            model.defaultLocations.addAll(bean.defaultLocations)
            model.alerts = bean.alerts
            model.welcomeMessage = bean.welcomeMessage
            model.welcomeMessageHtml = bean.welcomeMessageHtml
            model.closeMerchants = bean.closeMerchants
            model.supportPhoneNumber = bean.supportPhoneNumber
            model.verifiedUser = bean.verifiedUser
            bean.walletAmount?.let { model.amountInWallet = it }
            bean.creditCards?.let { model.creditCards = it }
            model.favoriteIds.clear()
            bean.favorites?.let { model.favoriteIds.addAll(it) }
            model.favoriteStoreIds.clear()
            bean.favoriteStores?.let { model.favoriteStoreIds.addAll(it) }
            model.notifyProductsIds.clear()
            bean.notifyProducts?.let { model.notifyProductsIds.addAll(it) }
            model.buildFavorites()
            model.buildFavoriteStores()

            model.homePage = homePage(bean, model)
            model.currentSearchPage = searchPage(bean, model)
            model.popularSearchesData.value = bean.popularSearches?.map { PopularSearchItem(it) }
            model.recentlyOrdered.clear()
            bean.frequentlyOrdered?.mapNotNullTo(model.recentlyOrdered) { model.productsMap[it] }
            model.homePages.clear()
            bean.pages?.forEach { page ->
                page.items.forEach { link(it as HomePageCategoryBean, bean, model) }
                model.homePages[page.id] = page
            }
            model.servicesInitialized = true
            // Loading is hidden once the answer is in the model, as it is on an error.
            Utilities.hideLoader()
            callback?.onStateChanged(true)
            callback?.onDismissed()
        }

        /** Each product a store's category (or its subcategories) lists belongs to that store. */
        private fun linkProducts(category: MenuCategoryObject, store: ServiceObject, products: Map<String, MenuItemObject>) {
            category.items.forEach { products[it.id]?.service = store }
            category.subcategories?.forEach { linkProducts(it, store, products) }
        }

        /** The search page's sections in their order, each entry linked to the store it names. */
        private fun searchPage(bean: ServicesBean, model: ServicesModel) = MarketSearchPage().apply {
            bean.searchSections.sortedBy { it.sortOrder }.forEach { section ->
                section.items.forEach { entry -> entry.service = model.servicesMap[entry.itemId] }
                items.add(section)
            }
        }

        /** Links a home section's entries to what they name. */
        private fun link(section: HomePageCategoryBean, bean: ServicesBean, model: ServicesModel) {
            section.items.forEach { entry ->
                entry.service = model.servicesMap[entry.itemId]
                entry.bannerDto = bean.banners.find { it.id == entry.itemId }
            }
            // A products section lists the products it names, as the product lists show them.
            section.listItems = if (section.type == SearchPageCategoryBean.Type.PRODUCTS) {
                section.items.mapNotNullTo(ArrayList()) { model.productsMap[it.itemId] }
            } else null
        }

        /** The home page's sections in their order, each entry linked to what it names; no store gives the no-service row. */
        private fun homePage(bean: ServicesBean, model: ServicesModel) = MarketHomePage().apply {
            bean.homeSections.sortedBy { it.sortOrder }.forEach { section ->
                link(section, bean, model)
                items.add(section)
            }
            if (model.servicesMap.isEmpty()) {
                items.add(HomePageCategoryBean().apply {
                    type = if (model.isDelivery) SearchPageCategoryBean.Type.NO_SERVICES else SearchPageCategoryBean.Type.NO_SERVICE_PICKUP
                })
            }
        }
    }
}
