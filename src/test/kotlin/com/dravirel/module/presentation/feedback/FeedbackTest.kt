package com.dravirel.module.presentation.feedback

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.await
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.texts
import com.ixvadex.barista.R
import com.leinardi.android.speeddial.SpeedDialView
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Feedback (area A10): Sara rates her delivered order 1001 (two apples, a box of cherries) and comments on the app. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest : MainScreenTest() {
    /** The app's Market client keeps its first server's address, so every test here finds the server there. */
    override fun port() = PORT

    companion object {
        private val PORT = ServerSocket(0).use { it.localPort }
    }

    /** Opens order 1001 from the recent orders and asks to rate it; the rating sheet shows. */
    private fun rateOrder(): View {
        signInAtHome()
        press(main.findViewById(R.id.searchButton))
        tap(main.window.decorView, "1001")
        tap(main.window.decorView, "Rate order")
        assertTrue("getOrderFeedback/o1" in backend.calls())
        return dialog().window!!.decorView
    }

    /** Two stars, a reason, four stars for the apples, a yes and a comment reach the server, and the order is no longer offered for rating. */
    @Test
    fun anOrderIsRatedWithAReasonAndItsProducts() {
        val sheet = rateOrder()
        assertTrue(texts(sheet).containsAll(listOf("How was the service of Green Grocer?", "Rate the products", "Apples", "Cherries", "Would you order again?")))
        sheet.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        // The reasons for two stars show at the screen's next frame.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse("On time" in texts(sheet))
        tap(sheet, "Late")
        sheet.findViewById<RecyclerView>(R.id.productsRecycler).getChildAt(0).findViewById<RatingBar>(R.id.ratingView).rating = 4f
        press(sheet.findViewById<RecyclerView>(R.id.questionnaireRecycler).getChildAt(0).findViewById(R.id.imageViewLike))
        sheet.findViewById<EditText>(R.id.commentEditText).setText("Came an hour late")
        tap(sheet, "Submit")
        val rating = backend.ratingOf("o1")!!
        assertEquals(2.0, rating["rating"].asDouble, 0.0)
        assertEquals("Came an hour late", rating["comments"].asString)
        assertEquals("late", rating["predefinedFeedback"].asJsonArray.single().asJsonObject["key"].asString)
        assertEquals(4.0, rating["products"].asJsonArray.single().asJsonObject["rating"].asDouble, 0.0)
        assertEquals("5.0", rating["questionnaires"].asJsonArray.single().asJsonObject["rating"].asString)
        assertFalse("Rate order" in screen())
    }

    /** A rating is asked for before anything is sent, and one star needs a reason or a comment. */
    @Test
    fun aLowRatingAsksForAReason() {
        val sheet = rateOrder()
        tap(sheet, "Submit")
        assertEquals("Rate store", ShadowToast.getTextOfLatestToast())
        sheet.findViewById<RatingBar>(R.id.ratingBar).rating = 1f
        tap(sheet, "Submit")
        assertEquals("Please enter some comments", ShadowToast.getTextOfLatestToast())
        assertFalse("rateOrder" in backend.calls())
    }

    /** After five stars, the app's page in the store opens to rate the app. */
    @Test
    fun aGoodRatingLeadsToRatingTheApp() {
        val sheet = rateOrder()
        sheet.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        tap(sheet, "Submit")
        assertEquals("market://details?id=com.ixvadex.barista", shadowOf(main).nextStartedActivity.dataString)
    }

    /** Once home has loaded, the app asks for the order to rate; a marketplace build puts up no prompt for it. */
    @Test
    fun theStartAsksForAnOrderToRate() {
        signInAtHome()
        await { "orderFeedback" in backend.calls() }
        assertTrue("orderFeedback" in backend.calls())
        assertNull(main.supportFragmentManager.findFragmentByTag(FeedbackSheet::class.java.simpleName))
    }

    /** A comment on the app, sent from the profile's contact menu, reaches the server. */
    @Test
    fun aCommentOnTheAppIsSent() {
        signIn()
        press(main.findViewById(R.id.profileButton))
        val speedDial = main.findViewById<SpeedDialView>(R.id.speedDial)
        speedDial.open()
        tap(speedDial, "Send comments")
        val popup = dialog().window!!.decorView
        popup.findViewById<EditText>(R.id.feedbackText).setText("More organic choices, please")
        tap(popup, "Confirm")
        assertEquals(listOf("More organic choices, please"), backend.feedback())
    }
}
