/*
 * Renders knowledge base lists: categories by name, articles by title, and a category's
 * description as a plain text row. Category and article rows pass the tapped model back through
 * their listener, while the description row has no tap handling. All three use the plain text
 * holder and set their content again on each bind.
 */
package com.dranebex.ui.ui.kb.itemview

import android.view.ViewGroup
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.models.kb.KusKbCategory
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.adapters.KusTextViewHolder

/**
 * Receives the whole tapped category, not just its id.
 */
interface KbCategoryItemListener {
    fun onClick(category: KusKbCategory)
}

interface KbArticleItemListener {
    fun onClick(article: KusKbArticle)
}

/** The category's description, shown above its subcategories and articles. */
data class KusKbCategoryDescription(val description: String)

class KusKbCategoryItemView(private val listener: KbCategoryItemListener) :
    KusItemView<KusKbCategory, KusTextViewHolder>(KusKbCategory::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusTextViewHolder(parent)
    override fun bindViewHolder(model: KusKbCategory, viewHolder: KusTextViewHolder) {
        viewHolder.text.text = model.name
        // Set on each bind, so a recycled row reports the category it now shows.
        viewHolder.itemView.setOnClickListener { listener.onClick(model) }
    }
}

class KusKbArticleItemView(private val listener: KbArticleItemListener) :
    KusItemView<KusKbArticle, KusTextViewHolder>(KusKbArticle::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusTextViewHolder(parent)
    override fun bindViewHolder(model: KusKbArticle, viewHolder: KusTextViewHolder) {
        viewHolder.text.text = model.title
        // Set on each bind, so a recycled row reports the article it now shows.
        viewHolder.itemView.setOnClickListener { listener.onClick(model) }
    }
}

class KusKbCategoryDescriptionItemView :
    KusItemView<KusKbCategoryDescription, KusTextViewHolder>(KusKbCategoryDescription::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusTextViewHolder(parent)
    override fun bindViewHolder(model: KusKbCategoryDescription, viewHolder: KusTextViewHolder) {
        viewHolder.text.text = model.description
    }
}
