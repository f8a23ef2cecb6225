/*
 * Shows a LiveData list of purchase orders. The lifecycle owner and the list go to
 * AppRecyclerViewAdapter, which passes each row's order to a holder made here. Each OrderHolder
 * fills three text views from an order and sends a tap to the order's details screen.
 */
package adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.dravirel.module.components.AppRecyclerViewAdapter
import com.dravirel.module.components.AppViewHolder
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import java.text.DateFormat
import java.util.Date

/** The user's past orders: the store, the day and the total of each; a tap opens the order's details. */
class OrderHistoryAdapter(
    val activity: FragmentActivity,
    callback: LifecycleOwner,
    orderHistoryList: LiveData<List<PurchaseOrderObject>>
) : AppRecyclerViewAdapter<PurchaseOrderObject>(callback, orderHistoryList) {

    override fun createViewHolder(parent: ViewGroup): AppViewHolder<PurchaseOrderObject> = OrderHolder(parent)

    /**
     * An inner class, so that a tap can reach the adapter's activity.
     */
    inner class OrderHolder(parent: ViewGroup) : AppViewHolder<PurchaseOrderObject>(R.layout.order_history_item, parent) {
        private val merchantName: TextView = itemView.findViewById(R.id.merchantName)
        private val date: TextView = itemView.findViewById(R.id.date)
        private val price: TextView = itemView.findViewById(R.id.price)

        override fun bind(item: PurchaseOrderObject) {
            merchantName.text = item.providerName
            // Date(long) reads createdOn as milliseconds since the epoch. The MEDIUM style follows
            // servicesModel's default locale, not the device's.
            date.text = DateFormat.getDateInstance(DateFormat.MEDIUM, servicesModel.defaultLocale).format(Date(item.createdOn))
            // Each order's own currency and hideDecimals choose the format, so rows in different
            // currencies format differently.
            price.text = Utilities.getCurrencyFormat(context, item.currency, item.hideDecimals).format(item.total)
        }

        override fun onItemClick(item: PurchaseOrderObject) = ViewRouter.instance.openOrderDetails(activity, item.uid)
    }
}
