/*
 * Binds the basket screen's views to the typed view fields of BasketFragmentBinding and wires
 * three click listeners. The constructor maps a 23-slot view array. The init block clears view
 * tags, builds AddressClickListener callbacks with ids 1 to 3 and calls invalidateAll, which marks
 * bit 0x4 and requests a rebind. executeBindings then attaches those listeners. Clicks come back
 * through _internalCallbackOnClick, which dispatches by id to the BasketFragment held in mCallback
 * and does nothing until setCallback supplies one.
 */
package com.dravirel.module.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.AddressClickListener
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.core.base.fragment.MainFragment
import com.dravirel.module.pojos.CollectionData
import com.dravirel.module.presentation.cart.BasketFragment
import com.dravirel.module.ui.components.ProductListView
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.material.appbar.MaterialToolbar
import com.ixvadex.barista.R

class BasketFragmentBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : BasketFragmentBinding(bindingComponent, root, 0
    , bindings[22] as TextView?    , bindings[20] as ImageView?    , bindings[11] as ProductListView?      , bindings[13] as ProductListView?      , bindings[12] as ProductListView?
, bindings[15] as RelativeLayout?    , bindings[14] as TextView? , bindings[16] as RelativeLayout?, bindings[7] as TextView?, bindings[21] as RelativeLayout?
, bindings[2] as LinearLayout?, bindings[3] as TextView?, bindings[5] as View?, bindings[10] as NestedScrollView?, bindings[4] as TextView?
, bindings[1] as TextView?, bindings[8] as TextView?, bindings[6] as MaterialToolbar?, bindings[17] as TextView?, bindings[18] as TextView?
, bindings[19] as TextView?, bindings[9] as TextView?    ), AddressClickListener.BindingClickCallback {

    /**
     * mapBindings walks root and fills 23 slots. Slots 5 to 22 come from sViewsWithIds. Slots 0 to
     * 4 are not in that table; they hold the root and the tagged views whose tags the init block
     * clears.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds))

    /**
     * Starts with every bit set, but invalidateAll in init overwrites it at once. Bit 0x2 marks a
     * new callback, bit 0x4 a full rebind, and 0 means nothing is pending.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: RelativeLayout

    private val mCallback11: View.OnClickListener
    private val mCallback10: View.OnClickListener
    private val mCallback9: View.OnClickListener

    init {
        extras.tag = null
        giftWrapOption.tag = null
        mboundView0 = ((bindings[0]) as RelativeLayout).apply {
            tag = null
        }
        suggestButton.tag = null
        suggestButton1.tag = null
        setRootTag(root)
        // The int given to AddressClickListener is the id that later reaches
        // _internalCallbackOnClick; for example, mCallback9 carries 1 and is set on
        // suggestButton1.
        mCallback11 = AddressClickListener(this, 3)
        mCallback10 = AddressClickListener(this, 2)
        mCallback9 = AddressClickListener(this, 1)
        invalidateAll()
    }

    companion object {

        // Included layouts
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        // Binding indices of views that have an id but no binding expression
        private val sViewsWithIds = SparseIntArray().apply {

            put(R.id.line, 5)

            put(R.id.toolbar, 6)

            put(R.id.clear_basket, 7)

            put(R.id.title, 8)

            put(R.id.upperNote, 9)

            put(com.dranebex.ui.R.id.scrollView, 10)

            put(R.id.basket, 11)

            put(R.id.basketToBeUpdated, 12)

            put(R.id.basketProducts, 13)

            put(R.id.bottomNote, 14)

            put(R.id.bottomBar, 15)

            put(R.id.bottomTextLayout, 16)

            put(R.id.totalItems, 17)

            put(R.id.totalPrice, 18)

            put(R.id.totalText, 19)

            put(R.id.arrowRight, 20)

            put(R.id.emptyBasketWrapper, 21)

            put(R.id.addItems, 22)

        }

    }
    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier pending bits are replaced by the single bit
            // that executeBindings checks.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * True from construction until executeBindings clears the flags, and true again after each
     * setCallback.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Ids 6 and 1 are this layout's model and callback variables. Any other id returns false, so
     * the caller knows this binding does not use that variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
            when (variableId) {
            6 -> {
                setModel(variable  as ServicesModel?)
            }
            1 -> {
                setCallback(variable  as BasketFragment?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    /**
     * Nothing observable is bound, which matches the zero local field count passed to the
     * superclass, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Stores the model without marking a dirty bit or requesting a rebind.
     */
    override fun setModel(Model: ServicesModel?) {
        this.mModel = Model  ;
    }
    override fun setCallback(Callback: BasketFragment?) {
        this.mCallback = Callback  ;
        // executeBindings acts only on bit 0x4, so the 0x2 set here is cleared there without
        // re-attaching listeners.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2;
        }
        // Property id 1 is the same id that setVariable uses for the callback.
        notifyPropertyChanged(1)
        super.requestRebind()
    }
    // Ids 1 and 3 open item suggestions, id 2 opens the gift wrap products
    override fun _internalCallbackOnClick(_internalCallbackId: Int, p1: View?): Unit {

        when(_internalCallbackId) {
            1-> {
                // This assignment compiles because BasketFragment is a MainFragment. A click that
                // arrives before any callback is set returns without action.
                val Callback : MainFragment = mCallback ?: return
                Callback.viewRouter
                        .suggestItems(Callback.mainActivity);
            }
            2->{
                val Callback : BasketFragment = mCallback ?: return
                // Builds a recommendation collection keyed "gift_wrap_items" with the localized
                // page title, then opens it with the fragment model's giftWrapProducts.
                val title = Callback.getString(R.string.giftWrapPageTitle);
                val data = CollectionData("gift_wrap_items", title, CollectionData.Type.RECOMMENDATION);
                // The host activity must be a MyAppCompatActivity, or this cast throws.
                Callback.viewRouter.viewProductCollection(
                        Callback.requireActivity() as MyAppCompatActivity,
                        Callback.model.giftWrapProducts, data)
            }
            3->{
                val Callback : MainFragment = mCallback ?: return;
                Callback.viewRouter
                        .suggestItems(Callback.mainActivity);

            }

        }
    }
    override fun executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter running at the same time
        // marks bits for the next pass instead of having them lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Only the full-rebind bit attaches listeners. The listener fields are vals that never
        // change, so attaching them once per invalidateAll is enough.
        if((dirtyFlags and 0x4L) != 0L) {
            giftWrapOption.setOnClickListener(mCallback10)
            suggestButton.setOnClickListener(mCallback11)
            suggestButton1.setOnClickListener(mCallback9)
        }
    }
}
