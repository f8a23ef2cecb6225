/*
 * Publishes app-wide UI and data events on the default EventBus through one lazily created
 * EventManager instance. Each method wraps its arguments in one of the nested event classes and
 * posts it, and subscribers elsewhere react while nothing returns to the caller. Most events are
 * plain posts, which reach only subscribers registered at that moment, while FilterStoresEvent is
 * posted sticky. Some methods chain work: updateGridItem also posts a cart update, and
 * receiveDifferedLink stores a parsed link before announcing it.
 */
package com.dravirel.module.ui.model

import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.pojos.BannerDto
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.PurchaseOrderObject
import links.DifferedLinkParser
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class EventManager {


    companion object {
        /**
         * This backing field for instance is created on first access.
         */
        private var eventManager: EventManager? = null

        /**
         * JvmName makes the getter callable from Java as instance(), and getInstance offers the
         * conventional name as well.
         */
        @get:JvmName("instance")
        val instance: EventManager
            get() {
                if (eventManager == null) {
                    eventManager = EventManager()
                }
                return eventManager!!
            }

        @JvmStatic
        fun getInstance() = instance
    }

    fun loadServices(showLoader: Boolean = false) {
        EventBus.getDefault().post(LoadServices(showLoader))
    }

    /**
     * reloadMarket defaults to false and travels with the address inside UpdateAddressEvent.
     */
    fun updateAddress(addressObject: AddressObject, reloadMarket: Boolean = false) {
        EventBus.getDefault().post(UpdateAddressEvent(addressObject, reloadMarket))
    }

    fun updateCart() {
        EventBus.getDefault().post(UpdateCartEvent())
    }

    fun updateChat() {
        EventBus.getDefault().post(UpdateChatEvent())
    }

    fun updateNavBar(show: Boolean = true) {
        EventBus.getDefault().post(NavBarEvent(show))
    }

    fun updateNavBarColor(index: Int) {
        EventBus.getDefault().post(NavBarColorEvent(index))
    }

    /**
     * It posts the item update first and then an UpdateCartEvent, so one call refreshes both the
     * row and the cart.
     */
    fun updateGridItem(id: String) {
        EventBus.getDefault().post(UpdateItemEvent(id))
        updateCart()
    }

    fun updateFavorites(id: String? = null) {
        EventBus.getDefault().post(UpdateFavoritesEvent(id))
    }

    fun updateSelectedService(slug: String) {
        EventBus.getDefault().post(UpdateSelectedService(slug))
    }

    fun updateNotifications(show: Boolean) {
        EventBus.getDefault().post(UpdateNotifications(show))
    }

    fun login(loginComplete: Boolean = false) {
        EventBus.getDefault().post(LoginEvent(loginComplete))
    }

    fun displayBanner(banner: BannerDto) {
        EventBus.getDefault().post(DisplayBanner(banner))
    }

    fun popToMain() {
        EventBus.getDefault().post(PopToMainEvent())
    }

    fun repeatOrder(purchaseOrder: PurchaseOrderObject){
        EventBus.getDefault().post(RepeatOrderEvent(purchaseOrder))
    }

    fun showBanner(id: String) {
        EventBus.getDefault().post(ShowBanner(id))
    }

    fun bannerShown(id: String) {
        EventBus.getDefault().post(ShowBanner(id))
    }

    fun viewOrderDetails() {
        EventBus.getDefault().post(ViewOrderDetails())
    }

    fun refreshActiveOrders() {
        EventBus.getDefault().post(RefreshActiveOrders())
    }

    fun checkCredibility(isSingUp: Boolean? = false) {
        EventBus.getDefault().post(CheckCredibility(isSingUp))
    }

    /** A link's parameters (from Branch): kept as the link to open, then opened. */
    fun receiveDifferedLink(params: JSONObject) {
        // When parse returns null the method ends here, and nothing is stored or posted.
        val link = DifferedLinkParser.parse(params) ?: return
        // The link is stored before the post so that subscribers to ConsumeDifferedLink can read
        // it from ServicesModel.
        ServicesModel.instance().differedLink = link
        consumeDifferedLink()
    }

    fun consumeDifferedLink(){
        EventBus.getDefault().post(ConsumeDifferedLink())
    }

    fun checkFeedback() {
        EventBus.getDefault().post(GetOrderFeedback())
    }

    fun selectLanguage() {
        EventBus.getDefault().post(SelectLanguage())
    }

    fun filterStores(applyFilter : Boolean = true, showFiltersList: Boolean = true) {
        // postSticky keeps the latest FilterStoresEvent on the bus, so a subscriber registered
        // later still receives it.
        EventBus.getDefault().postSticky(FilterStoresEvent(applyFilter, showFiltersList))
    }

    fun displayUserInfo() {
        EventBus.getDefault().post(DisplayUserInfoEvent())
    }

    fun updateCuisines() {
        EventBus.getDefault().post(CuisineEvent())
    }

    fun feedbackSubmitted(rate: Double?) {
        EventBus.getDefault().post(SubmitFeedback(rate))
    }

    /**
     * Subscribers match these payload classes by type, so each kind of event needs its own class.
     */
    class UpdateSelectedService(val slug: String)

    class AddButtonEvent(val productItem: MenuItemObject, val originalPos: IntArray)

    class UpdateCartEvent()

    class UpdateAddressEvent(val addressObject: AddressObject, val reloadMarket: Boolean = false)
    class UpdateItemEvent(val id: String)

    class LoginEvent(val loginComplete: Boolean = false)

    class DisplayBanner(val banner: BannerDto)
    class LoadServices(val showLoader: Boolean = false)

    class NavBarEvent(val show: Boolean = true)
    class NavBarColorEvent(val index: Int)

    class UpdateNotifications(val show: Boolean = true)
    class UpdateChatEvent(val show: Boolean = true)
    class UpdateFavoritesEvent(val id: String? = null)
    class ShowBanner(val id: String)
    class RepeatOrderEvent(val purchaseOrder: PurchaseOrderObject)
    class ViewOrderDetails
    class PopToMainEvent
    class RefreshActiveOrders
    class CheckCredibility(val isSingUp: Boolean? = false)
    class ConsumeDifferedLink
    class GetOrderFeedback
    class SelectLanguage
    /**
     * Unlike the other events these fields are var, so a receiver can change the retained sticky
     * instance that later subscribers also get.
     */
    class FilterStoresEvent(var applyFilter: Boolean? = true, var showFiltersList: Boolean)
    class DisplayUserInfoEvent
    class CuisineEvent
    class SubmitFeedback(val rate: Double?)

}
