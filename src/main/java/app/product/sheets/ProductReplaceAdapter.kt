/*
 * Lists ProductCustomizationItem rows, each showing its label and a replace control that hands the
 * row's item to selector. Every row uses the same layout, so createViewHolder ignores the view
 * type. When showCustomizationBackground is true, rows get a plain white background with no
 * margins.
 */
package app.product.sheets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.home.blocks.BaseListAdapter
import app.home.blocks.ClickListener
import com.dravirel.module.databinding.ProductReplaceItemBinding
import com.dravirel.module.pojos.services.ProductCustomizationItem
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import java.util.ArrayList

class ProductReplaceAdapter(context: FragmentActivity, data: ArrayList<ProductCustomizationItem>) : BaseListAdapter<ProductCustomizationItem>(context, data, false, false) {
    @JvmField var selector: ClickListener<ProductCustomizationItem>? = null

    /**
     * Does the same as assigning the field; until it is set, replace taps do nothing.
     */
    fun setSelector(selector: ClickListener<ProductCustomizationItem>) {
        this.selector = selector
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.product_replace_item, parent, false) as ProductReplaceItemBinding
        return ReplaceItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReplaceItemHolder) {
            // A null item at this position leaves the row as it was.
            getItem(position)?.let { item ->
                holder.binding.apply {
                    text.apply {
                        visibility = View.VISIBLE
                        text = item.label
                    }
                    // The divider is hidden only on the first row.
                    line.visibility = if (position == 0) View.GONE else View.VISIBLE
                    // The listener captures this bind's item and is replaced on every bind, so a
                    // recycled row reports the item it now shows.
                    replace.setOnClickListener {
                        selector?.let { listener ->
                            listener.click(item)
                        }
                    }
                    if (context.resources.getBoolean(R.bool.showCustomizationBackground)) {
                        holder.binding.layout.background = ContextCompat.getDrawable(context, R.color.white)
                        (holder.binding.layout.layoutParams as RecyclerView.LayoutParams).setMargins(Utilities.dpToPx(0), 0, Utilities.dpToPx(0), 0)
                    }
                }
            } ?: return
        }
    }

    inner class ReplaceItemHolder : RecyclerView.ViewHolder {
        val binding: ProductReplaceItemBinding

        constructor(bind: ProductReplaceItemBinding) : super(bind.root) {
            binding = bind
        }
    }
}
