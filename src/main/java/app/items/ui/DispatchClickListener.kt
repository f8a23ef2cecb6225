/*
 * Sends a click to one of three behaviours chosen by the action code. Code 0 passes the clicked
 * list row's menu item to the adapter's throttled paging callback. Code 1 copies a popup's text to
 * the clipboard and shows a confirmation, and any other code hands the home block row's position
 * to an item click handler.
 */
package app.items.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.dialogs.ProductInfoPopup
import app.home.blocks.HomePageBlockAdapter
import app.home.blocks.ItemClickHandler
import com.dravirel.module.utils.Utilities
import com.dravirel.module.utils.preference.PreferencesEnums
import com.ixvadex.barista.R

class DispatchClickListener(
    private val target: Any,
    private val payload: Any,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val self = target as ItemsAdapter
                val holder = payload as ItemsAdapter.ItemListCellViewHolder
                self.pagingItems?.run {
                    // The throttle interval is zeroed just before each call, and the item is
                    // looked up by the id at the row's current position.
                    minIntervalMillis = 0
                    invokeThrottled(
                        self.servicesModel.findMenuItemById(
                            self.getItem(holder.bindingAdapterPosition)?.id
                        ),
                        holder.bindingAdapterPosition
                    )
                }
            }

            1 -> {
                val self = target as FragmentActivity
                val popup = payload as ProductInfoPopup
                val clipboard =
                    self.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip is labelled with the promo code preference key, and the popup's content
                // view must be a TextView.
                val clipData = ClipData.newPlainText(
                    PreferencesEnums.PROMO_CODE.key,
                    (popup.contentView as TextView).text.toString()
                )
                clipboard.setPrimaryClip(clipData)
                Utilities.showMessage(self.getString(R.string.link_copied))
            }

            else -> {
                val self = target as ItemClickHandler
                val holder = payload as HomePageBlockAdapter.BlockItemViewHolder
                self.dispatchClick(holder.bindingAdapterPosition)
            }
        }
    }
}
