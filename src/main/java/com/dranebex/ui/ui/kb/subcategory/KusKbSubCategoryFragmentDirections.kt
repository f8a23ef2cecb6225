/*
 * Builds the subcategory screen's three routes: to search with no arguments, and to another
 * subcategory or to an article, each carrying one string id under its own key.
 */
package com.dranebex.ui.ui.kb.subcategory

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranebex.ui.R

internal class KusKbSubCategoryFragmentDirections private constructor() {

    private data class WithArgument(private val actionId: Int, private val name: String, private val value: String) : NavDirections {
        override fun getActionId() = actionId
        /**
         * Built on each call from the one stored pair, for example "categoryId" mapped to the
         * given id.
         */
        override fun getArguments() = bundleOf(name to value)
    }

    companion object {
        fun actionFromSubCategoryToSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_from_sub_category_to_search)

        fun actionFromSubCategoryToSubCategory(categoryId: String): NavDirections =
            WithArgument(R.id.action_from_sub_category_to_sub_category, "categoryId", categoryId)

        fun actionFromSubCategoryToArticle(articleId: String): NavDirections =
            WithArgument(R.id.action_from_sub_category_to_article, "articleId", articleId)
    }
}
