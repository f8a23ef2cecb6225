package com.dranebex.ui

import android.app.Application
import android.webkit.WebView
import androidx.appcompat.widget.SearchView
import androidx.test.core.app.ApplicationProvider
import com.dranebex.ui.ui.KusChatActivity
import com.dravirel.module.find
import com.dravirel.module.idle
import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.texts
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportTest : MainScreenTest() {

    /** The support screens that home's chat button opens, for Sara signed in. */
    private fun openSupport(): KusChatActivity {
        signIn()
        press(main.findViewById(R.id.chatButton))
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        val intent = generateSequence { app.nextStartedActivity }.first { it.component?.className == KusChatActivity::class.java.name }
        return Robolectric.buildActivity(KusChatActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun search(support: KusChatActivity, term: String) {
        tap(support.window.decorView, "Search")
        support.findViewById<SearchView>(com.dranebex.ui.R.id.search_bar).setQuery(term, true)
        idle()
    }

    private fun article(support: KusChatActivity) =
        shadowOf(support.findViewById<WebView>(com.dranebex.ui.R.id.article_webview)).lastLoadDataWithBaseURL.data

    @Test
    fun helpArticlesAreBrowsedByCategoryAndFoundByAWordOfTheirTitle() {
        val support = openSupport()
        assertTrue(texts(support.window.decorView).containsAll(listOf("Dravirel Support", "Orders", "Payments", "Account")))
        tap(support.window.decorView, "Account")
        tap(support.window.decorView, "Signing in")
        tap(support.window.decorView, "Change your phone number")
        assertTrue("Sign in with the new number" in article(support))
        support.onBackPressedDispatcher.onBackPressed()
        support.onBackPressedDispatcher.onBackPressed()
        support.onBackPressedDispatcher.onBackPressed()
        idle()
        search(support, "refunds")
        tap(support.window.decorView, "Refunds")
        assertTrue("Refunds go back to your wallet" in article(support))
    }

    @Test
    fun aSearchWithNoArticleSaysSo() {
        val support = openSupport()
        search(support, "parking")
        val shown = texts(support.window.decorView)
        assertTrue("No results" in shown)
        assertTrue("Refunds" !in shown)
    }

    @Test
    fun aNoOnAnArticleAsksWhyAndTheReasonsReachSupport() {
        val support = openSupport()
        search(support, "cancel")
        tap(support.window.decorView, "Cancel an order")
        tap(support.window.decorView, "No")
        press(find(support.window.decorView, "Hard to follow")!!)
        tap(support.window.decorView, "Submit")
        val feedback = backend.chat().feedbackOn("cancel-order")
        assertEquals("NEGATIVE", feedback.get("rating").asString)
        assertEquals("[\"Hard to follow\"]", feedback.get("suggestedReasons").toString())
        assertTrue("Thanks, we will make it better." in texts(support.window.decorView))
    }
}
