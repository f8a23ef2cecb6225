package com.dranebex.ui.ui.kb.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.ui.adapters.KusItemView

interface KbCategoryItemListener {
    fun onClick(category: KusKbCategory)
}

interface KbArticleItemListener {
    fun onClick(article: KusKbArticle)
}

/** The category's description, shown above its subcategories and articles. */
data class KusKbCategoryDescription(val description: String)

/** A row of one line of text. */
class KusKbTextViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
) {
    val text: TextView = itemView.findViewById(android.R.id.text1)
}

class KusKbCategoryItemView(private val listener: KbCategoryItemListener) :
    KusItemView<KusKbCategory, KusKbTextViewHolder>(KusKbCategory::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusKbTextViewHolder(parent)
    override fun bindViewHolder(model: KusKbCategory, viewHolder: KusKbTextViewHolder) {
        viewHolder.text.text = model.name
        viewHolder.itemView.setOnClickListener { listener.onClick(model) }
    }
}

class KusKbArticleItemView(private val listener: KbArticleItemListener) :
    KusItemView<KusKbArticle, KusKbTextViewHolder>(KusKbArticle::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusKbTextViewHolder(parent)
    override fun bindViewHolder(model: KusKbArticle, viewHolder: KusKbTextViewHolder) {
        viewHolder.text.text = model.title
        viewHolder.itemView.setOnClickListener { listener.onClick(model) }
    }
}

class KusKbCategoryDescriptionItemView :
    KusItemView<KusKbCategoryDescription, KusKbTextViewHolder>(KusKbCategoryDescription::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusKbTextViewHolder(parent)
    override fun bindViewHolder(model: KusKbCategoryDescription, viewHolder: KusKbTextViewHolder) {
        viewHolder.text.text = model.description
    }
}
