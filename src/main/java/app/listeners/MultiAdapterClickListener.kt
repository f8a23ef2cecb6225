/*
 * Handles clicks using two captured objects, first and second, with kind picking one of seven
 * branches. Each branch casts the pair to the types it expects, such as an adapter with its view
 * holder or a dialog with a callback. Adapter branches find the row from the holder's
 * bindingAdapterPosition at click time and then change the item or report it to a listener. If
 * either cast does not match the kind, the click throws ClassCastException.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import app.home.blocks.ClickListener
import com.dravirel.module.components.OrderVoiceAndImageDialog
import com.dravirel.module.libs.alertdialog.BillingInfoDialog
import com.dravirel.module.pojos.RecentOrdersDto
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.presentation.order.recent.RecentOrdersFragment
import com.dravirel.module.presentation.profile.ProfileFragment
import com.dravirel.module.ui.utils.ItemsGridViewAdapter
import app.feedback.FeedbackProductAdapter
import kotlin.jvm.internal.Ref
import app.product.sheets.ProductCustomizationAdapter

/** Shared click listener; [kind] selects which handler runs on [first] and [second]. */
class MultiAdapterClickListener(val first: Any, val second: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> OrderVoiceAndImageDialog.playRecordingFor(first as OrderVoiceAndImageDialog.RECORDING_ACTIONS, second as OrderVoiceAndImageDialog)
            1 -> BillingInfoDialog.saveBillingInfo(first as BillingInfoDialog, second as kotlin.jvm.functions.Function0)
            2 -> {
                val fb = first as FeedbackProductAdapter
                val vh = second as FeedbackProductAdapter.ProductViewHolder
                // The list is indexed directly, so a position outside questionnaires throws
                // IndexOutOfBoundsException. The vote is then cleared: the colors are reset with
                // false, the rating is set to the string "0.0", and the change listener, if one is
                // set, receives that same object.
                val que = fb.questionnaires[vh.bindingAdapterPosition]
                vh.updateVoteColors(false)
                que.setRating("0.0")
                fb.changeListener?.onQuestionnaireChanged(que)
            }
            3 -> {
                val reorder = first as RecentOrdersFragment.RecentOrdersAdapter.OrderViewHolder
                val onReorder = second as ClickListener<RecentOrdersDto>
                // A null row skips the reorder callback.
                val dto = reorder.adapter.getItem(reorder.bindingAdapterPosition)
                if (dto != null) onReorder.click(dto)
            }
            4 -> {
                val customizationAdapter = first as ProductCustomizationAdapter
                val customizationHolder = second as ProductCustomizationAdapter.ProductItemHolder
                // The hard cast throws if the row is not a ProductCustomizationItem. The toggle
                // also sets the quantity: an unselected item with quantity 0 becomes selected with
                // quantity 1, and deselecting sets it back to 0.
                val item = customizationAdapter.getItem(customizationHolder.bindingAdapterPosition) as ProductCustomizationItem
                item.isSelected = !item.isSelected
                if (item.isSelected) item.quantity = 1 else item.quantity = 0
                // The selector is optional; when it is absent, the item still changes but nobody
                // is told.
                customizationAdapter.selector?.click(item)
            }
            // The URL is read from the ObjectRef when the click happens, so the latest value
            // stored in element is opened, and element must be a String or the cast throws.
            5 -> (second as ProfileFragment).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((first as Ref.ObjectRef<*>).element as String)))
            else -> {
                val gadapter = first as ItemsGridViewAdapter
                val viewHolder = second as ItemsGridViewAdapter.ItemViewHolder
                // Without a plus listener the click does nothing. getItemAt's result is cast with
                // as?, so a row that is not a MenuItemObject arrives as null instead of throwing.
                gadapter.plusClickListener?.let { listener ->
                    // Reset the throttle so this click always goes through
                    listener.lastClickTime = 0L
                    listener.invokeThrottled(gadapter.getItemAt(viewHolder.bindingAdapterPosition) as? MenuItemObject, viewHolder.bindingAdapterPosition)
                }
            }
        }
    }
}
