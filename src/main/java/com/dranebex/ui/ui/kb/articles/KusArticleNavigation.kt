/*
 * Supplies the article screen's arguments, its one route to search, its view model factory and two
 * mappers over article load results. The arguments always hold a non-null article id, falling back
 * to a fixed default. The mappers turn each KusResult from the knowledge base provider into what
 * the screen uses: one converts a loaded article into its UI model while passing loading and
 * errors through, the other reduces a result to whether it failed.
 */
package com.dranebex.ui.ui.kb.articles

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.providers.KusKbProvider
import com.dranebex.ui.R
import com.dranebex.ui.model.KusUIKbArticle

/** The article to open ("invalid_page" when the activity's extra names it) and its knowledge base. */
internal data class KusArticleFragmentArgs(val articleId: String = "invalid_page", val knowledgeBaseId: String? = null) : NavArgs {
    companion object {
        /**
         * A missing articleId falls back to the same default the constructor uses, so the id is
         * never null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            KusArticleFragmentArgs(bundle.getString("articleId") ?: "invalid_page", bundle.getString("knowledgeBaseId"))
    }
}

internal class KusArticleFragmentDirections private constructor() {
    companion object {
        fun actionOpenSearch(): NavDirections = ActionOnlyNavDirections(R.id.action_open_search)
    }
}

internal class KusArticleViewModelFactory(
    private val kbProvider: KusKbProvider,
    private val knowledgeBaseId: String?
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored; every request builds an article model for the knowledge base id given
     * here, which may be null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = KusArticleViewModel(kbProvider, knowledgeBaseId) as T
}

/** The article as shown; loading and errors pass through. */
internal fun articleMapper(): (KusResult<KusKbArticle>) -> KusResult<KusUIKbArticle> = { result ->
    when (result) {
        is KusResult.Success -> result.data.run { KusResult.Success(KusUIKbArticle(title, htmlBody, updatedAt, lang, slug, hash)) }
        is KusResult.Error -> KusResult.Error(result.exception)
        // Loading is a single object, so it is matched by equality and returned as is.
        KusResult.Loading -> KusResult.Loading
    }
}

/**
 * True only for Error; Loading and Success both give false.
 */
internal fun loadingErrorMapper(): (KusResult<KusKbArticle>) -> Boolean = { it is KusResult.Error }
