/*
 * Drives the search screen of a signed-in account's store and checks what it lists, what reaches
 * the basket and where navigation leads; the last test calls the ranking function directly. Each
 * store test goes through openSearch, which signs in, opens Green Grocer and sets the single-store
 * mode before pressing the search box. type then sets the query and advances the main looper so
 * the delayed search runs. Results, basket and recently ordered items are read from the shared
 * ServicesModel singleton and the search adapter.
 */
package com.dravirel.module.feature_search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dravirel.module.feature_search.presentation.search.SearchFragment
import com.dravirel.module.find
import com.dravirel.module.idle
import com.dravirel.module.presentation.final_grid_fragment.StoreScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.dravirel.module.texts
import com.dravirel.module.ui.model.OkapiBM25
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.ixvadex.barista.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search screen (area A15), from a store's search box as the seeded account opens it, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : StoreScreenTest() {
    /**
     * Resolved again on every access through the nested navigation host, so it always reaches the
     * fragment now showing; the cast fails if the current destination is not the search screen.
     */
    private val search get() = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as SearchFragment

    /**
     * Reads the adapter's paged snapshot, so it lists every item loaded so far, including rows
     * scrolled off screen.
     */
    private fun results() = search.getSearchAdapter().snapshot().items.map { it.label }

    /** Types [text] into the search field and waits out its pause before searching. */
    private fun type(text: String) {
        search.binding.searchProducts.setText(text)
        // Advancing the looper's clock by 600 ms, rather than sleeping, lets the delayed search
        // fire at once; idle() then lets its results settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idle()
    }

    /** Green Grocer's search for Sara at home; in [oneStore] mode it shows what she ordered. */
    private fun openSearch(oneStore: Boolean = false) {
        signInAtHome()
        tap(main.window.decorView, "Green Grocer")
        // Set before the search box is pressed, so the search screen opened next sees this mode.
        ServicesModel.instance().singleStore = oneStore
        press(main.findViewById(R.id.searchBox))
    }

    @Test
    fun typingPartOfANameListsTheStoresProductsPageByPageAndOneGoesToTheBasket() {
        openSearch()
        assertEquals(R.id.searchFragment, main.navController.currentDestination!!.id)
        type("r")
        // Two pages of two: a name holding the letter first, then descriptions; the last page ends the list.
        assertEquals(listOf("Cherries", "Apples", "Bananas"), results())
        assertEquals(3, search.getSearchAdapter().itemCount)
        assertTrue(screen().containsAll(listOf("Cherries", "AED 12.00")))
        // The row is scrolled into view first, so find can reach its text.
        search.binding.searchList.scrollToPosition(1)
        idle()
        var row = find(search.binding.searchList, "Apples")!!
        // Climbs from the found text to the list's direct child, the row that holds that product's
        // quick add button.
        while (row.parent != search.binding.searchList) row = row.parent as View
        press(row.findViewById(R.id.quickAddButton))
        assertEquals(listOf("Apples" to 1), ServicesModel.instance().cart.map { it.label to it.itemsOrdered })
    }

    @Test
    fun anEmptyQueryListsNothingAndOffersToSuggestAProduct() {
        openSearch()
        type("ban")
        assertEquals(listOf("Bananas"), results())
        type("")
        assertEquals(emptyList<String>(), results())
        assertEquals(View.GONE, search.binding.searchList.visibility)
        assertEquals(listOf("Which product could you not find?", "Suggest a product"), texts(search.binding.noSearchWrapper))
    }

    @Test
    fun aPopularSearchFillsTheBoxAndSearches() {
        openSearch()
        assertEquals(listOf("Popular searches", "Apples", "Pizza", "Bread"), texts(search.binding.popularSearchesLayout))
        tap(search.binding.popularSearchesView, "Apples")
        assertEquals("Apples", search.binding.searchProducts.text.toString())
        // Tapping a popular search only fills the box, so the same 600 ms wait as in type is
        // needed before results appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        idle()
        assertEquals(listOf("Apples"), results())
    }

    @Test
    fun clearingRecentlyOrderedEmptiesIt() {
        openSearch(oneStore = true)
        assertTrue(texts(search.binding.promoListView).containsAll(listOf("Frequently ordered", "Clear", "Apples", "Cherries")))
        tap(search.binding.promoListView, "Clear")
        tap(dialog().window!!.decorView, "Clear")
        assertEquals(View.GONE, search.binding.promoListView.visibility)
        assertTrue(ServicesModel.instance().recentlyOrdered.isEmpty())
    }

    @Test
    fun theSearchPagesStoresOpenFromItsCollection() {
        signInAtHome()
        ViewRouter.instance.viewSearchPageCollection(main, "Stores")
        idle()
        assertEquals(R.id.searchPageCollectionFragment, main.navController.currentDestination!!.id)
        assertEquals(listOf("Stores", "Green Grocer", "Pizza Corner", "City Courier"), screen())
        var cell = find(main.window.decorView, "Pizza Corner")!!
        // Climbs to the grid's cell, then presses the first ImageView among its direct children to
        // open that store.
        while (cell.parent !is androidx.recyclerview.widget.RecyclerView) cell = cell.parent as View
        press((0 until (cell as ViewGroup).childCount).map { cell.getChildAt(it) }.first { it is ImageView })
        assertEquals(R.id.finalGridFragment, main.navController.currentDestination!!.id)
        assertEquals("Pizza Corner", ServicesModel.instance().activeService!!.label)
    }

    @Test
    fun theLocalIndexRanksMoreHitsAndRarerWordsHigher() {
        // One phrase, one column, ten documents; the column averages 4 words and this document has 4.
        fun score(hitsHere: Int, documentsWithIt: Int) = OkapiBM25.score(intArrayOf(1, 1, 10, 4, 4, hitsHere, 0, documentsWithIt), 0)
        assertTrue(score(2, 3) > score(1, 3))
        assertTrue(score(1, 2) > score(1, 6))
        // A document without the phrase scores exactly zero, checked with no tolerance.
        assertEquals(0.0, score(0, 3), 0.0)
    }
}
