/*
 * Opens the app's screens and dialogs from one shared instance, reached through the companion's
 * instance or getInstance. Navigation finds the NavController of the NavHostFragment at
 * nav_host_fragment in the given activity and passes each destination a Bundle whose keys match
 * what that fragment reads: plain strings, Gson JSON for CollectionData and FeedbackDto, and
 * Serializable products. Several methods first write shared state on ServicesModel (activeService,
 * promo, deliveryDate, activeOrder), which the destination screens then read, so that write must
 * come before navigate. The dialog helpers wrap NokAlertDialog, ListAlertDialog and Snackbar.
 * Contexts are cast to FragmentActivity, so callers must pass an activity, or for warnConfirm a
 * wrapper around one, that hosts the nav graph.
 */
package com.dravirel.module.ui.model

import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.dialogs.ListAlertDialog
import app.dialogs.NokAlertDialog
import app.dialogs.PromoCodePopup
import app.dialogs.FeedbackPopup
import app.dialogs.SuggestItemsPopup
import com.dravirel.module.api.Api
import jsonmodel.JsonParams
import com.dravirel.module.api.Rest
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.pojos.services.PurchaseOrderObject
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.libs.alertdialog.BillingInfoDialog
import com.dravirel.module.pojos.AddressObject
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.pojos.PurchaseOrderResponseBean
import com.dravirel.module.pojos.services.ServiceObject
import com.dravirel.module.presentation.wallet.WalletSharedViewModel
import com.dravirel.module.utils.Utilities
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.ixvadex.barista.R

/**
 * Opens the app's screens and dialogs: main_graph destinations with the arguments their fragments
 * read, and the alerts that many screens share.
 */
class ViewRouter {

    /**
     * Reads ServicesModel.instance() on every access instead of keeping a reference.
     */
    private val model: ServicesModel get() = ServicesModel.instance()

    /**
     * The cast fails for a null context or one that is not a FragmentActivity, and the lookup
     * fails if the activity has no NavHostFragment at nav_host_fragment.
     */
    private fun nav(activity: Context?): NavController =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** A message under the activity's content; 0 is the no-connection message. */
    fun showSnack(activity: Context?, @StringRes message: Int) {
        // A resource id of 0 is never a real string, so it stands for the no-connection text; for
        // example, showSnack(activity, 0) shows no_internet_connection.
        val text = (activity as FragmentActivity).getString(if (message == 0) R.string.no_internet_connection else message)
        // Goes to the String overload with its defaults: LENGTH_LONG and no action button.
        showSnack(activity, text)
    }

    /**
     * JvmOverloads gives Java callers versions that leave out duration, or both duration and
     * action.
     */
    @JvmOverloads
    fun showSnack(activity: Context?, message: String, duration: Int = Snackbar.LENGTH_LONG, action: (() -> Unit)? = null) {
        // Anchored on the activity's android.R.id.content, so the bar shows over whatever screen
        // fills the activity.
        val root = (activity as FragmentActivity).findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(root, message, duration)
        // The OK button appears only when an action is given; onSnackbarAction dismisses the bar
        // before it runs the action.
        if (action != null) snackbar.setAction(R.string.ok) { onSnackbarAction(action, snackbar, it) }
        snackbar.show()
    }

    /**
     * Takes no context and uses Utilities.currentActivity instead, so non-UI code can call it. It
     * returns without showing anything when that activity is null or not a FragmentActivity.
     */
    fun error(title: String, message: String?) {
        val activity = Utilities.currentActivity as? FragmentActivity ?: return
        // The dialog is built on the UI thread, so a caller on another thread can use this method.
        activity.runOnUiThread {
            NokAlertDialog(activity, 2).apply {
                setTitle(title)
                setMessage(message)
                // Only the confirm button shows, labelled dismiss, and it closes the dialog.
                setCancelVisible(false)
                setConfirmText(activity.getString(R.string.dismiss))
                onConfirmClick { it.dismissSafely() }
            }.show()
        }
    }

    /**
     * The yes callback receives the dialog and must dismiss it itself; No only dismisses.
     * JvmOverloads lets Java callers leave out confirm, which then reads yes.
     */
    @JvmOverloads
    fun warnConfirm(context: Context?, @StringRes message: Int, @StringRes confirm: Int = R.string.yes, yes: (NokAlertDialog) -> Unit) {
        // A screen's own context wraps its activity.
        NokAlertDialog((context as? FragmentActivity ?: (context as ContextWrapper).baseContext) as FragmentActivity, 2).apply {
            setMessage(context.getString(message))
            setConfirmText(context.getString(confirm))
            setCancelText(context.getString(R.string.no))
            onConfirmClick(yes)
            onCancelClick { it.dismissSafely() }
        }.show()
    }

    /**
     * Adapts a DialogInterface listener: the dialog is dismissed first, then the listener gets
     * BUTTON_POSITIVE with a null dialog, so it must not use its dialog argument.
     */
    fun warnConfirm(context: Context?, @StringRes message: Int, @StringRes confirm: Int, listener: DialogInterface.OnClickListener) =
        warnConfirm(context, message, confirm) { dialog -> dialog.dismissSafely(); listener.onClick(null, DialogInterface.BUTTON_POSITIVE) }

    /**
     * Like warnConfirm, but all four texts, title included, are ready-made strings from the
     * caller.
     */
    fun warnWithConfirmAndCancel(context: Context?, title: String, message: String, confirm: String, cancel: String, yes: (NokAlertDialog) -> Unit) {
        NokAlertDialog(context as FragmentActivity, 2).apply {
            setTitle(title)
            setMessage(message)
            setConfirmText(confirm)
            setCancelText(cancel)
            onConfirmClick(yes)
            onCancelClick { it.dismissSafely() }
        }.show()
    }

    /**
     * Both buttons, OK and dismiss, only close the alert.
     */
    fun showUserAlert(activity: FragmentActivity, message: String, title: String) =
        warnWithConfirmAndCancel(activity, title, message, activity.getString(R.string.ok), activity.getString(R.string.dismiss)) { it.dismissSafely() }

    /**
     * The same alert as showUserAlert.
     */
    fun showCashBackAlert(activity: FragmentActivity, message: String, title: String) = showUserAlert(activity, message, title)

    fun <T : IListItem> showListSelection(context: Context?, title: String?, items: List<T>, selected: Int, onSelected: (T?) -> Unit) {
        // A pick closes the list before onSelected runs, so the callback can open another dialog
        // or screen. The item is typed T?, so onSelected must accept null.
        ListAlertDialog<T>(context as FragmentActivity).apply {
            if (title != null) setTitle(title)
            setItems(items)
            setOnItemSelected { item -> dismissSafely(); onSelected(item) }
        }.show()
    }

    /**
     * The saved addresses to pick from, after the device's location when [showCurrent] and before a
     * new address, which opens the new-address screen, when [showNew]; an empty book goes to the
     * address book. A guest has none.
     */
    @JvmOverloads
    fun showAddressPopup(activity: Context?, @StringRes title: Int, serviceSlug: String?, showCurrent: Boolean, showNew: Boolean = false, onSelected: (AddressObject) -> Unit = {}) {
        // For a guest it returns at once, and onSelected is never called.
        if (!Utilities.isLoggedIn()) return
        // With no saved addresses it goes to the address book instead of showing an empty list.
        if (model.locations.isEmpty()) return launchAddressBook(activity)
        val context = activity as FragmentActivity
        // currentLocation wins over lastKnownLocation. The row exists only when showCurrent is set
        // and a location is known, and it is a new, unsaved AddressObject carrying the
        // coordinates.
        val current = (model.currentLocation ?: model.lastKnownLocation)?.takeIf { showCurrent }?.let { location ->
            AddressObject().apply { addressDetails = context.getString(R.string.current_location); lat = location.latitude; lon = location.longitude }
        }
        // Built every time but kept only when showNew is set; the callback tells this row apart by
        // identity.
        val newAddress = SearchResultItem().apply { label = context.getString(R.string.new_address) }.takeIf { showNew }
        // Rows are ordered current, saved, new. With showCurrent and showNew set, a known location
        // and two saved addresses, that makes four rows. The new-address row opens
        // createDravirelFragment, and every AddressObject row, the current-location one included,
        // goes to onSelected.
        showListSelection(activity, context.getString(title), listOfNotNull<IListItem>(current) + model.locations + listOfNotNull(newAddress), -1) { row ->
            if (row === newAddress) nav(activity).navigate(R.id.createDravirelFragment) else if (row is AddressObject) onSelected(row)
        }
    }

    /**
     * The code is sent to the server through validatePromoCode; onApplied runs in its callback,
     * and the result value is not passed on.
     */
    fun applyPromo(context: Context?, promo: String, onApplied: () -> Unit) =
        Api.getInstance().validatePromoCode(context as FragmentActivity, true, promo) { onApplied() }

    /** Keeps the promo for the orders to come; a voucher credits the wallet, so a signed-in user's balance is read again first. */
    fun applyPromo(context: Context?, promo: PromoResultBean, onApplied: () -> Unit) {
        // Stored before the wallet refresh, so the promo stays even when that refresh fails.
        model.promo = promo
        // A guest has no wallet, so onApplied runs right away.
        if (!Utilities.isLoggedIn()) return onApplied()
        refreshWallet(context, onApplied)
    }

    /** Reads the user's balance again (the session check) into WalletSharedViewModel.totalAmount, which the wallet's places show; [then] follows either way. */
    private fun refreshWallet(context: Context?, then: () -> Unit = {}) =
        Api.getInstance().checkCredibility(context, true, onResult = {
            ViewModelProvider(context as FragmentActivity)[WalletSharedViewModel::class.java].totalAmount.value = model.amountInWallet
            then()
        }, onError = then)

    fun promoPopup2(activity: FragmentActivity) = PromoCodePopup(activity).show()

    /**
     * `!!` throws on a null activity.
     */
    fun suggestItems(activity: FragmentActivity?) = SuggestItemsPopup(activity!!).show()

    fun showBillingInfo(activity: FragmentActivity, onSaved: () -> Unit) = BillingInfoDialog(activity, onSaved).show()

    /**
     * The webViewFragment reads its page from the "url" argument.
     */
    fun loadWebview(activity: Context?, url: String?) =
        nav(activity).navigate(R.id.webViewFragment, Bundle().apply { putString("url", url) })

    /**
     * startActivity is not guarded here, so it throws ActivityNotFoundException when no app on the
     * device handles the link.
     */
    fun openExteranlWebLink(activity: Context?, url: String?) =
        (activity as Context).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    fun shareOrInvite(activity: FragmentActivity, @StringRes title: Int, brandName: String?, currency: String?) {
        // A null brand leaves a trailing space, for example "Invite " plus nothing. The same text
        // is also the chooser's title.
        val text = activity.getString(title) + " " + (brandName ?: "")
        activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), text))
    }

    /** A store's page; a courier's is its trip screen (pick-up, drop-off, price). */
    fun goToServiceProvider(activity: MyAppCompatActivity?, slug: String?, category: String?, block: String?, fromSearchPage: Boolean?, sourceCollection: CollectionData?) =
        nav(activity).navigate(if (model.findProviderByName(slug)?.isCourier == true) R.id.pickDropFragment else R.id.finalGridFragment, Bundle().apply {
            // The slug picks the screen above: a provider whose isCourier is true goes to
            // pickDropFragment, and any other or unknown slug goes to finalGridFragment.
            putString("activeService", slug)
            putString("category", category)
            putString("block", block)
            // A null fromSearchPage is passed as false.
            putBoolean("fromSearchPage", fromSearchPage == true)
            // Gson writes a null collection as the text "null", so the fragment must accept that
            // value.
            putString("collectionData", Gson().toJson(sourceCollection))
        })

    /**
     * Only the service's slug and the category are passed on; block and collection stay null.
     */
    fun goToList(activity: MyAppCompatActivity?, service: ServiceObject?, category: String?) =
        goToServiceProvider(activity, service?.slug, category, null, null, null)

    /**
     * JvmOverloads lets Java callers leave out services, or both services and collection.
     */
    @JvmOverloads
    fun goToServiceGroup(activity: MyAppCompatActivity?, label: String?, services: List<String>? = null, collection: CollectionData? = null) =
        nav(activity).navigate(R.id.providersFragment, Bundle().apply {
            putString("label", label)
            // Without a services list, the label is also sent as marketTag. With one, the slugs go
            // as a string array and no marketTag is sent.
            if (services == null) putString("marketTag", label) else putStringArrayList("services", ArrayList(services))
            putString("collectionData", Gson().toJson(collection))
        })

    fun gotToPage(activity: MyAppCompatActivity?, pageId: String) =
        nav(activity).navigate(R.id.pageFragment, Bundle().apply { putString("pageId", pageId) })

    @JvmOverloads
    fun viewProduct(activity: MyAppCompatActivity?, product: MenuItemObject, source: CollectionData?, isEditable: Boolean = false, showStore: Boolean = false) =
        nav(activity).navigate(R.id.productFragment, Bundle().apply {
            // The key is this literal string, and productFragment must read the same one.
            putSerializable("productViewModel.dataState.value.product", product)
            putString("collectionData", Gson().toJson(source))
            putBoolean("isEditable", isEditable)
            putBoolean("showStore", showStore)
        })

    /**
     * Sends no source collection, so collectionData becomes "null".
     */
    fun viewProduct(activity: MyAppCompatActivity?, product: MenuItemObject, index: Int, isEditable: Boolean, showStore: Boolean) =
        viewProduct(activity, product, null, isEditable, showStore)

    fun viewProductCollection(activity: MyAppCompatActivity?, products: List<MenuItemObject>, source: CollectionData?) =
        nav(activity).navigate(R.id.productCollectionFragment, Bundle().apply {
            // Only ids are sent, and products with a null id are dropped; for example, three
            // products with one missing id give a list of two.
            putStringArrayList("products", ArrayList(products.mapNotNull { it.id }))
            putString("collectionData", Gson().toJson(source))
        })

    fun searchProducts(activity: MyAppCompatActivity?) = nav(activity).navigate(R.id.searchFragment)

    /** The search page's sections as one list, under [title]. */
    fun viewSearchPageCollection(activity: MyAppCompatActivity?, title: String?) =
        nav(activity).navigate(R.id.searchPageCollectionFragment, Bundle().apply { putString("title", title) })

    /** The products to take instead of one that has no more in stock. */
    fun showAlternatives(activity: MyAppCompatActivity?, product: MenuItemObject) =
        nav(activity).navigate(R.id.oosSheet, Bundle().apply { putSerializable("product", product) })

    /**
     * Sets activeService before navigating, because basketFragment takes no arguments and reads
     * the service from the model.
     */
    fun goToBasket(activity: MyAppCompatActivity?, service: ServiceObject, category: String?) {
        model.activeService = service
        nav(activity).navigate(R.id.basketFragment)
    }

    /**
     * Same order as goToBasket; a null service clears activeService before checkout opens.
     */
    fun startCheckout(activity: MyAppCompatActivity?, service: ServiceObject?) {
        model.activeService = service
        nav(activity).navigate(R.id.checkoutFragment)
    }

    /**
     * A placed order: the emptied basket is shown as such, the day picked goes with it, the wallet's
     * balance is read again (the order may have spent it), and the app goes back to home, which lists
     * the order among the active ones.
     */
    fun onOrderCompleted(activity: FragmentActivity?, service: ServiceObject?, response: PurchaseOrderResponseBean) {
        // Clearing both dates means the next order starts without the previous order's day or
        // limit.
        model.deliveryDate = null
        model.ordersLimitDate = null
        // The refresh runs in the background and is not awaited; navigation goes on at once.
        refreshWallet(activity)
        EventManager.getInstance().updateCart()
        EventManager.getInstance().refreshActiveOrders()
        // Pops back to home but keeps it (inclusive is false). If home is not in the back stack,
        // nothing is popped.
        nav(activity).popBackStack(R.id.homeFragment, false)
    }

    /** The order is fetched and kept as the active one, which its details screen shows. */
    fun openOrderDetails(activity: Context?, orderUid: String?) =
        Rest.request(activity).uri("getOrderDetails/$orderUid").params(JsonParams()).showLoader()
            .response(PurchaseOrderObject::class.java) {
                // activeOrder is set before navigating, so the details screen finds the order; a
                // null orderUid puts the text "null" in the request path.
                model.activeOrder = it
                nav(activity).navigate(R.id.orderDetailsFragment, Bundle().apply { putString("orderUid", orderUid) })
            }.post()

    /** The rating screen, for the order's feedback as the server gives it. */
    fun openFeedback(activity: FragmentActivity, feedbackDto: FeedbackDto) =
        nav(activity).navigate(R.id.action_orderFeedback, Bundle().apply { putString("feedbackDto", Gson().toJson(feedbackDto)) })

    /** A comment on the app, sent to the server as customer feedback. */
    fun sendFeedback(activity: MyAppCompatActivity?) = FeedbackPopup(activity!!).show()

    /** The details an order needs (name, email, phone), for an account the credibility check found lacking them. */
    fun displayAccountInfo(activity: FragmentActivity?) = nav(activity).navigate(R.id.userDetailsSheet)

    fun launchAddressBook(activity: Context?) = nav(activity).navigate(R.id.myAddressFragment)

    fun verifyPhone(activity: FragmentActivity, phone: String) =
        nav(activity).navigate(R.id.phoneOtpFragment, Bundle().apply { putString("phone", phone) })

    /**
     * These pop helpers keep their target screen (inclusive is false) and do nothing if it is not
     * in the back stack.
     */
    fun popToMain(activity: MyAppCompatActivity?) { nav(activity).popBackStack(R.id.homeFragment, false) }

    fun popToBasket(activity: MyAppCompatActivity?) { nav(activity).popBackStack(R.id.basketFragment, false) }

    fun popToGrid(activity: MyAppCompatActivity?) { nav(activity).popBackStack(R.id.finalGridFragment, false) }

    companion object {
        /**
         * JvmName makes Java see ViewRouter.instance(), and getInstance() below gives the same
         * object.
         */
        @get:JvmName("instance")
        val instance = ViewRouter()

        @JvmStatic
        fun getInstance() = instance

        /**
         * Dismissing first means the bar is already closing when the action runs.
         */
        @JvmStatic
        fun onSnackbarAction(action: () -> Unit, snackbar: Snackbar, view: View) {
            snackbar.dismiss()
            action()
        }

        /** A one-line text prompt; the typed text goes to onText. */
        @JvmStatic
        fun showTextInput(activity: FragmentActivity, @StringRes title: Int, hint: String, inputType: Int, onText: (String) -> Unit) {
            // TYPE_CLASS_TEXT is combined with the caller's flags; for example, passing
            // TYPE_TEXT_VARIATION_EMAIL_ADDRESS gives an email field. Cancel has no listener, so
            // it only closes the prompt.
            val input = EditText(activity).apply { this.hint = hint; this.inputType = InputType.TYPE_CLASS_TEXT or inputType }
            androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(title).setView(input)
                .setPositiveButton(R.string.ok) { _, _ -> onText(input.text.toString()) }
                .setNegativeButton(R.string.cancel, null).show()
        }
    }
}
