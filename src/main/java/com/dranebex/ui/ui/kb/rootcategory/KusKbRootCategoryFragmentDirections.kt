/*
 * Builds the navigation actions that leave the root category screen, leading to an article, a
 * sub-category or search. The article and sub-category actions put their id into the arguments
 * Bundle as a string, and the search action carries no arguments.
 */
package com.dranebex.ui.ui.kb.rootcategory

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dranebex.ui.R

class KusKbRootCategoryFragmentDirections private constructor() {

    /**
     * The default id applies only when a caller leaves out articleId; the fragment always passes
     * article.id.
     */
    data class ActionFromCategoryToArticle(
        val articleId: String = "1"
    ) : NavDirections {

        override fun getActionId() = R.id.action_from_category_to_article

        override fun getArguments() = Bundle().apply {
            // The key must match the argument name that the article destination reads.
            putString("articleId", articleId)
        }
    }

    data class ActionFromCategoryToSubCategory(
        val categoryId: String
    ) : NavDirections {

        override fun getActionId() = R.id.action_from_category_to_sub_category

        override fun getArguments() = Bundle().apply {
            // The key must match the argument name that the sub-category destination reads.
            putString("categoryId", categoryId)
        }
    }

    companion object {

        fun actionFromCategoryToArticle(
            articleId: String = "1"
        ): NavDirections =
            ActionFromCategoryToArticle(articleId)

        /**
         * Carries only the action id, since search needs no arguments.
         */
        fun actionFromCategoryToSearch(): NavDirections =
            ActionOnlyNavDirections(R.id.action_from_category_to_search)

        fun actionFromCategoryToSubCategory(categoryId: String): NavDirections =
            ActionFromCategoryToSubCategory(categoryId)
    }
}
