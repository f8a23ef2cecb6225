package com.dravirel.module.presentation.final_grid_fragment

import android.view.View
import com.dravirel.module.dialogShowing
import com.dravirel.module.find
import com.dravirel.module.idle
import com.dravirel.module.presentation.home.MainScreenTest
import com.dravirel.module.press
import com.dravirel.module.tap
import com.ixvadex.barista.R

/** A store, and a product of it, as a guest opens them from home; a basket checked out and ordered. */
abstract class StoreScreenTest : MainScreenTest() {
    protected fun openStore(name: String) {
        browse()
        tap(main.window.decorView, "Downtown Dubai")
        tap(main.window.decorView, name)
    }

    /** The list cell showing [name]. */
    protected fun cellOf(name: String): View {
        var cell = find(main.window.decorView, name)!!
        while (cell.findViewById<View>(R.id.image) == null) cell = cell.parent as View
        return cell
    }

    protected fun openProduct(name: String) = press(cellOf(name).findViewById(R.id.image))

    /** Two apples in the basket from Green Grocer's page and list, and the basket's checkout. */
    protected fun checkOutTwoApples(phone: String = "+971501234567", address: String = "Home") {
        signIn(phone = phone)
        deliverTo(address)
        addApplesAndCheckOut()
    }

    protected fun addApplesAndCheckOut() {
        tap(main.window.decorView, "Green Grocer")
        openProduct("Apples")
        tap(main.window.decorView, "Add to basket")
        main.navController.navigateUp()
        idle()
        press(cellOf("Apples").findViewById(R.id.plusHitArea))
        press(main.findViewById<View>(R.id.navigationBar).findViewById(R.id.cart))
        press(main.findViewById(R.id.bottomBar))
    }

    /** Opens checkout's [bar] (where to, how to pay) and picks [choice] in its list. */
    protected fun choose(bar: Int, choice: String) {
        press(main.findViewById(bar))
        tap(dialogShowing(choice), choice)
    }

    /** Two apples from Green Grocer ordered, delivered Home and paid in cash. */
    protected fun placeOrder() {
        checkOutTwoApples()
        choose(R.id.addressBar, "Home")
        choose(R.id.paymentBar, "Cash on delivery")
        press(main.findViewById(R.id.confirmButton))
    }
}
