/*
 * Robolectric tests of the in-app support chat and help articles, built on the MainScreenTest base
 * and the shared screen helpers. openSupport presses the home chat button, waits for the
 * KusChatActivity intent and builds that activity. openHelp, send, search and article then drive
 * its tabs, message input, search bar and article web view. Each test checks both what the screens
 * show and what the test's backend recorded through backend.chat().
 */
package com.dranebex.ui

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.test.core.app.ApplicationProvider
import com.dranebex.ui.ui.KusChatActivity
import com.dravirel.module.await
import com.dravirel.module.find
import com.dravirel.module.idle
import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.texts
import com.ixvadex.barista.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        var intent: Intent? = null
        // nextStartedActivity pops started intents one by one until none is left. The sequence
        // drains them until the chat activity's intent turns up, and await keeps polling with the
        // looper running, since the start can come after further looper work.
        await { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == KusChatActivity::class.java.name }.also { intent = it } != null }
        // The captured intent drives the activity through its full setup, and idle then lets its
        // first loads and calls settle.
        return Robolectric.buildActivity(KusChatActivity::class.java, intent).setup().get().also { idle() }
    }

    /** The knowledge base, the support screens' second tab. */
    private fun openHelp() = openSupport().also { tap(it.window.decorView, "Help") }

    /** Types [text] and sends it, as the customer does. */
    private fun send(support: KusChatActivity, text: String) {
        // The chat screens' views come from the support module's own R, not the app R used for the
        // home chat button.
        support.findViewById<EditText>(com.dranebex.ui.R.id.et_type_message).setText(text)
        press(support.findViewById(com.dranebex.ui.R.id.send_button))
    }

    private fun search(support: KusChatActivity, term: String) {
        tap(support.window.decorView, "Search")
        // Passing true submits the query as a user's search does, and idle waits for the results
        // to show.
        support.findViewById<SearchView>(com.dranebex.ui.R.id.search_bar).setQuery(term, true)
        idle()
    }

    /**
     * Reads the HTML last handed to loadDataWithBaseURL through Robolectric's WebView shadow, so
     * article text is checked without rendering.
     */
    private fun article(support: KusChatActivity) =
        shadowOf(support.findViewById<WebView>(com.dranebex.ui.R.id.article_webview)).lastLoadDataWithBaseURL.data

    @Test
    fun aMessageSentShowsInTheConversationAndInTheHistory() {
        val support = openSupport()
        tap(support.window.decorView, "New conversation")
        send(support, "Where is my order?")
        assertTrue("Where is my order?" in texts(support.window.decorView))
        // single() fails unless the backend holds exactly one conversation, and that
        // conversation's first message body must be the typed text.
        assertEquals("Where is my order?", backend.chat().messagesOf(backend.chat().conversations().single().get("id").asString)[0].asJsonObject.get("body").asString)
        // Back leaves the conversation for the history list, which must then show the support
        // title and the sent text.
        support.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(texts(support.window.decorView).containsAll(listOf("Dravirel Support", "Where is my order?")))
    }

    @Test
    fun aBlankMessageCannotBeSent() {
        val support = openSupport()
        tap(support.window.decorView, "New conversation")
        val input = support.findViewById<EditText>(com.dranebex.ui.R.id.et_type_message)
        // Whitespace-only text must keep send disabled, while any real text enables it.
        input.setText("   ")
        assertFalse(support.findViewById<View>(com.dranebex.ui.R.id.send_button).isEnabled)
        input.setText("Hello")
        assertTrue(support.findViewById<View>(com.dranebex.ui.R.id.send_button).isEnabled)
    }

    @Test
    fun theSurveyAtTheEndKeepsTheScoreAndWhatWasSaid() {
        val support = openSupport()
        tap(support.window.decorView, "New conversation")
        send(support, "Thanks, all sorted")
        tap(support.window.decorView, "End chat")
        // The first End chat is on the chat screen; this one confirms it in the dialog that opens.
        tap(dialog().window!!.decorView, "End chat")
        assertTrue(texts(support.window.decorView).containsAll(listOf("Chat has ended", "How would you rate this chat?")))
        tap(support.window.decorView, "4")
        val survey = dialog().window!!.decorView
        edit(survey).setText("Quicker replies")
        tap(survey, "Submit")
        // The rating and the typed answer are stored under the conversation's satisfaction
        // response, the answer as the first of its answers.
        val response = backend.chat().conversations().single().getAsJsonObject("satisfaction").getAsJsonObject("response")
        assertEquals(4, response.get("rating").asInt)
        assertEquals("Quicker replies", response.getAsJsonArray("answers")[0].asJsonObject.get("answer").asString)
        assertTrue("You rated this chat 4 of 5" in texts(support.window.decorView))
    }

    /** The first text field under [view]. */
    private fun edit(view: View): EditText = view as? EditText
        ?: (view as ViewGroup).let { group -> (0 until group.childCount).firstNotNullOf { runCatching { edit(group.getChildAt(it)) }.getOrNull() } }

    @Test
    fun helpArticlesAreBrowsedByCategoryAndFoundByAWordOfTheirTitle() {
        val support = openHelp()
        assertTrue(texts(support.window.decorView).containsAll(listOf("Dravirel Support", "Orders", "Payments", "Account")))
        tap(support.window.decorView, "Account")
        tap(support.window.decorView, "Signing in")
        tap(support.window.decorView, "Change your phone number")
        assertTrue("Sign in with the new number" in article(support))
        // Three backs undo the article, the Signing in list and the Account category, returning to
        // the help home where search is offered.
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
        val support = openHelp()
        search(support, "parking")
        val shown = texts(support.window.decorView)
        assertTrue("No results" in shown)
        // A term that matches nothing must not list any article, for instance the Refunds one
        // another search finds.
        assertTrue("Refunds" !in shown)
    }

    @Test
    fun aNoOnAnArticleAsksWhyAndTheReasonsReachSupport() {
        val support = openHelp()
        search(support, "cancel")
        tap(support.window.decorView, "Cancel an order")
        tap(support.window.decorView, "No")
        press(find(support.window.decorView, "Hard to follow")!!)
        tap(support.window.decorView, "Submit")
        // The feedback is looked up by the article's id, cancel-order.
        val feedback = backend.chat().feedbackOn("cancel-order")
        assertEquals("NEGATIVE", feedback.get("rating").asString)
        // suggestedReasons must serialize as a JSON array holding just the one chosen reason.
        assertEquals("[\"Hard to follow\"]", feedback.get("suggestedReasons").toString())
        assertTrue("Thanks, we will make it better." in texts(support.window.decorView))
    }
}
