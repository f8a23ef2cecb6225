/*
 * Base row holder that inflates the given layout without attaching it and turns a click into
 * onItemClick with that row's item. adapter must be set before the first click, which
 * AppRecyclerViewAdapter.onCreateViewHolder does. A click on a row whose position getItem cannot
 * resolve does nothing. container and divider are null when the layout lacks those ids, and the
 * adapter then skips card styling.
 */
package com.dravirel.module.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R

abstract class AppViewHolder<T : IDiffItem>(@LayoutRes layoutId: Int, parent: ViewGroup)
    :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            layoutId,
            parent,
            false
        )
    ) {

    lateinit var adapter: AppRecyclerViewAdapter<T>
    val servicesModel = ServicesModel.instance()
    private val contextLazy = lazy { parent.context }

    init {
        itemView.setOnClickListener {
            with(adapter) {
                val item = getItem(adapterPosition)
                item?.let {
                    onItemClick(it)
                }
            }
        }
    }

    val context: Context
        get() = contextLazy.value
    val container = itemView.findViewById<RelativeLayout?>(com.dranebex.ui.R.id.layout)
    val divider = itemView.findViewById<View?>(R.id.line)

    abstract fun bind(item: T)

    abstract fun onItemClick(item: T)
}
