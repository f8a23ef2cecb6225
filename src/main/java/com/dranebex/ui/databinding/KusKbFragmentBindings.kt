/*
 * Binds the knowledge base's screens. Each of the three list screens extends KusKbListBinding, so
 * the empty-search, no-network and offline-banner parts are found the same way in all of them,
 * through nested bindings over included roots. The article screen stands alone with its survey
 * part. Toolbars that only some layouts carry are nullable.
 */
package com.dranebex.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dranebex.ui.R

/** The knowledge base's screens: each list with its empty, no-network and offline states. */
open class KusKbListBinding(val root: View) {
    /**
     * Built in the superclass constructor, before any subclass field is looked up; all three parts
     * must be in every layout that extends this class.
     */
    val emptySearchView = KusEmptySearchViewBinding(root.findViewById(R.id.empty_search_view))
    val noNetworkView = KusNoNetworkViewBinding(root.findViewById(R.id.no_network_view))
    val offlineBanner = KusOfflineBannerBinding(root.findViewById(R.id.offline_banner))
}

/** The root category: the search app bar in portrait, the plain toolbar in other orientations. */
class KusFragmentKbRootCategoryBinding(root: View) : KusKbListBinding(root) {
    /**
     * The search toolbar's binding is made only when its id is found, and the plain toolbar is
     * nullable too, so a layout may have either, both or neither.
     */
    val searchToolbar = root.findViewById<View?>(R.id.search_toolbar)?.let { KusKbSearchToolbarBinding(it) }
    val toolbar: Toolbar? = root.findViewById(R.id.toolbar)
    val rvKbCategories: RecyclerView = root.findViewById(R.id.rv_kb_categories)
    val dranebexWatermark: TextView = root.findViewById(R.id.dranebex_watermark)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            KusFragmentKbRootCategoryBinding(inflater.inflate(R.layout.kus_fragment_kb_root_category, parent, attachToParent))
    }
}

class KusFragmentKbSubCategoryBinding(root: View) : KusKbListBinding(root) {
    /**
     * Unlike the root category, the sub-category and search screens need a plain toolbar in their
     * layouts.
     */
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val rvSubCategories: RecyclerView = root.findViewById(R.id.rv_sub_categories)
    val dranebexWatermark: TextView = root.findViewById(R.id.dranebex_watermark)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            KusFragmentKbSubCategoryBinding(inflater.inflate(R.layout.kus_fragment_kb_sub_category, parent, attachToParent))
    }
}

class KusFragmentKbSearchBinding(root: View) : KusKbListBinding(root) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val searchBar: SearchView = root.findViewById(R.id.search_bar)
    val rvSearchArticles: RecyclerView = root.findViewById(R.id.rv_search_articles)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            KusFragmentKbSearchBinding(inflater.inflate(R.layout.kus_fragment_kb_search, parent, attachToParent))
    }
}

/**
 * The article screen: an error text, the article's web view inside its scroll container, and the
 * survey below, bound over its included root.
 */
class KusFragmentArticleBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val errorTextView: TextView = root.findViewById(R.id.error_text_view)
    val scrollContainer: View = root.findViewById(R.id.scroll_container)
    val articleWebview: WebView = root.findViewById(R.id.article_webview)
    val surveyContainer: View = root.findViewById(R.id.survey_container)
    val articleSurvey = KusArticleSurveyBinding(root.findViewById(R.id.article_survey))

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            KusFragmentArticleBinding(inflater.inflate(R.layout.kus_fragment_article, parent, attachToParent))
    }
}
