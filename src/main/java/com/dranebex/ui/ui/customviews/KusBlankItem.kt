/*
 * Provides an empty spacer row: a marker class and an item view whose holder is a bare View of
 * fixed minimum height.
 */
package com.dranebex.ui.ui.customviews

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.adapters.KusItemView

/** Space at the top and bottom of the conversation. */
class KusBlankItem

class KusBlankItemView : KusItemView<KusBlankItem, RecyclerView.ViewHolder>(KusBlankItem::class.java) {
    override fun createViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(
        View(parent.context).apply { minimumHeight = (8 * parent.resources.displayMetrics.density).toInt() }
    ) {}

    override fun bindViewHolder(model: KusBlankItem, viewHolder: RecyclerView.ViewHolder) {}
}
