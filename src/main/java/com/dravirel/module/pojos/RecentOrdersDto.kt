/*
 * Holds one order from a recent-orders list and turns its raw status string into flags and a
 * status string resource for display. It plugs into list diffing through IDiffItem, with orderUid
 * as the key. The status checks compare exact upper-case strings, so a null or unknown status is
 * neither active nor cancelled.
 */
package com.dravirel.module.pojos

import com.dravirel.module.components.IDiffItem
import com.dravirel.module.pojos.services.MenuItemObject
import com.ixvadex.barista.R
import java.util.Date
import java.util.concurrent.TimeUnit

data class RecentOrdersDto(val merchantName: String?,
                           val sequence: String?,
                           val orderStatus: String?,
                           val currencyIso: String?,
                           val currencyHideDecimals: Boolean?,
                           val orderUid: String?,
                           val statusLabel: String?,
                           val addressName: String?,
                           val etaLabel: String?,
                           val createdOn: Long,
                           val createdOnLabel: String?,
                           val completedOnLabel: String?,
                           val completedOn: Long?,
                           val promiseDate: Long?,
                           val etaMins: Long?,
                           val numberOfItems: Int?,
                           val subtotal: Double?,
                           val storeId: String?,
                           val storeName: String?,
                           val total: String?,
                           val vehicleImageUrl: String?,
                           val items: List<MenuItemObject>?,
                           val description: String

) : IDiffItem {
    

    /**
     * True when at least one item has a non-null, non-empty customizationJson; a null item list
     * gives false.
     */
    private fun hasCustomizationsItems(): Boolean {
        return items?.any { it.customizationJson.isNullOrEmpty() == false } ?: false
    }
    /**
     * Prices are checked only when some item has customizations, so an order with a 0.0 item and
     * no customized items returns false.
     */
    fun hasZeroPriceItems(): Boolean {
        return if(hasCustomizationsItems()) items?.any { it.price == 0.0 } ?: false else false
    }
    /**
     * Both DONE and COMPLETE count as finished, matching the two statuses that getStatus maps to
     * status_complete.
     */
    val isDone:Boolean
    get() = orderStatus == "DONE" || orderStatus == "COMPLETE"

    val eta: String?
        get() = etaLabel



    /**
     * Identity is delegated to IDiffItem.Identifiers; getIdentifier returns orderUid, which may be
     * null.
     */
    override fun areItemsTheSame(item: IDiffItem) = IDiffItem.Identifiers.areIdentifiersEqual(this, item)

    override fun getIdentifier() = orderUid

    /**
     * Only orderUid is compared, so a changed status or total with the same uid is treated as
     * unchanged content; the cast throws ClassCastException if given another IDiffItem type.
     */
    override fun isSameContent(iListItem: IDiffItem): Boolean {
        return orderUid == (iListItem as RecentOrdersDto).orderUid
    }

    /**
     * Returns a string resource id; several statuses share one label, and a null or unknown status
     * falls back to status_complete.
     */
    fun getStatus(): Int {
        return when(orderStatus){
            "NEW" -> R.string.status_pending
            "READY" -> R.string.status_ready
            "DONE" -> R.string.status_complete
            "COMPLETE" -> R.string.status_complete
            "PICKED_UP" -> R.string.status_picked_up
            "CONFIRMED" -> R.string.status_confirmed
            "PROCESSING" -> R.string.status_viewed
            "VIEWED" -> R.string.status_viewed
            "PICKING_UP" -> R.string.status_on_the_way
            "DELIVERING" -> R.string.status_on_the_way
            "OUT_FOR_DELIVERY" -> R.string.out_for_delivery
            "RETURNING" -> R.string.status_on_the_way
            "NEW_CANCELED" -> R.string.status_canceled
            "RETURN_CANCELED" -> R.string.status_canceled
            "CANCELED" -> R.string.status_canceled
            else -> R.string.status_complete
        }
    }

    // Without a positive etaMins, counts the minutes left until the promise date, at least one
    val etaMin: Long
        get() = etaMins.takeIf { it != null && it > 0 }?:TimeUnit.MILLISECONDS.toMinutes((promiseDate ?: Date().time) - Date().time).let { if(it<1) 1L else it }
    /**
     * Lists the in-progress statuses; DONE, COMPLETE, the cancelled variants, null and unknown
     * values give false.
     */
    val isActive:Boolean
        get() = when(orderStatus){

            "VIEWED" -> true
            "OUT_FOR_DELIVERY" -> true
            "PICKING_UP" -> true
            "NEW" -> true
            "READY" -> true
            "PROCESSING" -> true
            "PICKED_UP" -> true
            "DELIVERING" -> true
            "RETURNING" -> true
            "CONFIRMED" -> true
    
            else -> false
        }
    /**
     * All three cancellation variants count as cancelled; NEW_CANCELED and RETURN_CANCELED both
     * come from separate stages.
     */
    val isCancelled:Boolean
        get() = when(orderStatus){
            "NEW_CANCELED" -> true
            "RETURN_CANCELED" -> true
            "CANCELED" -> true

            else -> false
        }




}
