/*
 * Builds the navigation action from search to an article, putting the article id in the argument
 * Bundle under the key "articleId".
 */
package com.dranebex.ui.ui.kb.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranebex.ui.R

internal class KusKbSearchFragmentDirections private constructor() {
    companion object {
        /**
         * When no id is given, "invalid_page" is sent as the articleId.
         */
        fun actionOpenArticle(articleId: String = "invalid_page"): NavDirections =
            ActionOpenArticle(articleId)
    }

    data class ActionOpenArticle(val articleId: String = "invalid_page") :
        NavDirections {
        override fun getActionId(): Int = R.id.action_open_article

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("articleId", this.articleId)
            return result
        }
    }
}
