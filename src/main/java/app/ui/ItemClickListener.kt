/*
 * Routes a click on a list row to the handler of the adapter that owns the row, chosen by type.
 * Type 0 is a TagAdapter tag, type 1 is an ItemsAdapter item, and any other value is an
 * ItemClickHandler block. owner and holder are cast to the pair that matches type, so a mismatched
 * pair throws ClassCastException when the row is clicked. The row index is read from
 * bindingAdapterPosition at click time.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.HomePageBlockAdapter
import app.home.blocks.ItemClickHandler
import app.items.ui.ItemsAdapter
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.ui.model.ViewRouter

class ItemClickListener(
    private val owner: Any, private val holder: RecyclerView.ViewHolder, private val type : Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (owner as TagAdapter)
                (holder as TagAdapter.TagViewHolder)
                // The tag's name is passed as both arguments.
                ViewRouter.getInstance().goToServiceGroup(owner.context as MyAppCompatActivity, owner.tags[holder.bindingAdapterPosition].name, owner.tags[holder.bindingAdapterPosition].name)
            }
            1 -> {
                (owner as ItemsAdapter)
                (holder as ItemsAdapter.ItemCellViewHolder)
                // getItem(...)?.id gives null when no item is found at that position, and that
                // null is passed to the lookup.
                val menuItem = owner.servicesModel.findMenuItemById(owner.getItem(holder.bindingAdapterPosition)?.id)
                val listener = owner.itemClickListener
                if (listener != null) {
                    // Reset the listener's throttle so this click is always delivered
                    listener.lastClickTime = 0L
                    listener.onItemClick(menuItem, holder.bindingAdapterPosition)
                }
            }
            else -> {
                (owner as ItemClickHandler)
                (holder as HomePageBlockAdapter.BlockItemViewHolder)
                owner.dispatchClick(holder.bindingAdapterPosition)
            }
        }
    }
}
