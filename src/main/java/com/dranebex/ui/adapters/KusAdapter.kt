package com.dranebex.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** Shows one kind of row: the model class it takes, and how it makes and fills its view. */
abstract class KusItemView<M, VH : RecyclerView.ViewHolder>(val modelClass: Class<M>) {
    abstract fun createViewHolder(parent: ViewGroup): VH
    abstract fun bindViewHolder(model: M, viewHolder: VH)
}

/** A row of one line of text. */
open class KusTextViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
) {
    val text: TextView = itemView.findViewById(android.R.id.text1)
}

/** A row of a line of text over views of its own (buttons, or a question's answer). */
open class KusLabelledViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LinearLayout(parent.context).apply {
    orientation = LinearLayout.VERTICAL
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}) {
    val text = TextView(parent.context).also { (itemView as LinearLayout).addView(it) }
    val content = LinearLayout(parent.context).also { (itemView as LinearLayout).addView(it) }
}

/** A list of mixed rows, each drawn by the item view that takes its class. */
class KusAdapter private constructor(private val binders: Array<out KusItemView<*, *>>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(SameItems) {

    override fun getItemViewType(position: Int) = binders.indexOfFirst { it.modelClass.isInstance(getItem(position)) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = binders[viewType].createViewHolder(parent)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (binders[holder.itemViewType] as KusItemView<Any, RecyclerView.ViewHolder>).bindViewHolder(getItem(position), holder)

    private object SameItems : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }

    companion object {
        fun createInstance(vararg binders: KusItemView<*, *>) = KusAdapter(binders)
    }
}
