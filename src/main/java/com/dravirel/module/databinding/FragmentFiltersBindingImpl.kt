/*
 * Binds the filters screen. The cuisine RecyclerView and the line view are shown only when the
 * selected-cuisines list has entries, and the skip and submit rows get click listeners. Setters
 * record changes as bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock and applies only what they cover. Clicks come back through
 * AddressClickListener source ids to _internalCallbackOnClick. It uses the FiltersFragment
 * callback to start store filtering through EventManager and navigate up.
 */
package com.dravirel.module.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dravirel.module.pojos.Cuisine
import com.dravirel.module.presentation.filters_cuisines.FiltersFragment
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.ui.model.ServicesModel
import com.ixvadex.barista.R
import callback.AddressClickListener

class FragmentFiltersBindingImpl : FragmentFiltersBinding, AddressClickListener.BindingClickCallback {
    /**
     * Bit 0x2 is the selected list, 0x4 the callback and 0x8 a full invalidate. Bits 0x10 and 0x20
     * are set only on the local copy, to record the visibility branch. The model has no bit.
     */
    private var mDirtyFlags: Long = -1
    /**
     * mCallback29 carries source id 2 (submit) and mCallback28 carries id 1 (skip).
     */
    private val mCallback29: View.OnClickListener
    private val mCallback28: View.OnClickListener

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds))

    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>,
    ) : super(
        bindingComponent,
        root,
        0,
        (bindings[12] as LinearLayout),
        (bindings[10] as LinearLayout),
        (bindings[7] as LinearLayout),
        (bindings[9] as LinearLayout),
        (bindings[1] as View),
        (bindings[2] as RecyclerView),
        (bindings[3] as RelativeLayout),
        (bindings[4] as RelativeLayout),
        (bindings[11] as TextView),
        (bindings[8] as TextView),
        (bindings[5] as RelativeLayout),
        (bindings[6] as TextView)
    ) {
        line.tag = null
        mboundView0 = (bindings[0] as RelativeLayout)
        mboundView0.tag = null
        recyclerViewCuisines.tag = null
        skipLayout.tag = null
        submitLayout.tag = null
        setRootTag(root)
        // listeners
        mCallback29 = AddressClickListener(this, 2)
        mCallback28 = AddressClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Id 6 goes to the model, 7 to the selected list and 1 to the callback. Any other id returns
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (6 == variableId) {
            setModel(variable as ServicesModel?)
        } else if (7 == variableId) {
            setSelectedCuisinesList(variable as List<Cuisine?>?)
        } else if (1 == variableId) {
            callback = (variable as FiltersFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setModel(Model: ServicesModel?) {
        // This only stores the model, with no dirty bit, no notifyPropertyChanged and no rebind.
        // executeBindings never reads mModel, so assigning binding.model changes nothing on screen
        // by itself.
        mModel = Model
    }

    override fun setSelectedCuisinesList(SelectedCuisinesList: List<Cuisine?>?) {
        mSelectedCuisinesList = SelectedCuisinesList
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setCallback(Callback: FiltersFragment?) {
        mCallback = Callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        var `val`: Int
        var p2 = false
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Copying and clearing under the lock means a concurrent setter's bit lands in the
            // next pass rather than being lost.
            mDirtyFlags = 0
        }
        val selectedCuisinesList = mSelectedCuisinesList
        // 0xa means the list changed or a full invalidate ran. Example: a null or empty list
        // leaves p2 false, so both views are GONE. A list of 3 makes p2 true, so they are VISIBLE.
        if (dirtyFlags and 0xaL != 0L) {
            if (selectedCuisinesList != null) {
                // read selectedCuisinesList.size()
                val selectedCuisinesList_size = selectedCuisinesList.size
                // read selectedCuisinesList.size() > 0
                p2 = selectedCuisinesList_size > 0
            }
            if (dirtyFlags and 0xaL != 0L) {
                dirtyFlags = if (p2) {
                    dirtyFlags or 0x20L
                } else {
                    dirtyFlags or 0x10L
                }
            }
            `val` = if (p2) View.VISIBLE else View.GONE
        } else {
            `val` = 0
        }
        if (dirtyFlags and 0xaL != 0L) {
            line.visibility = `val`
            recyclerViewCuisines.visibility = `val`
        }
        // Listeners are attached only on a full invalidate, and the callback bit alone does not
        // reattach them.
        if (dirtyFlags and 0x8L != 0L) {
            skipLayout.setOnClickListener(mCallback28)
            submitLayout.setOnClickListener(mCallback29)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val callback = mCallback
        when (sourceId) {
            // Submit calls filterStores() with no argument, then goes back up.
            2 -> if (callback != null) {
                EventManager.instance.filterStores()
                val navController = callback.navController
                navController.navigateUp()
            }
            // Skip unselects every cuisine in callback.model, empties the binding's list and
            // refreshes the adapter. Only after that does it call filterStores(false) and goes back up.
            1 -> if (callback != null) {
                // Selection is cleared on the cuisine objects held by callback.model itself.
                for (cuisine in callback.model.cuisines) {
                    cuisine.isSelected = false
                }
                val binding = callback.binding
                // The list is emptied in place rather than through setSelectedCuisinesList, so
                // this step sets no dirty bit.
                binding.selectedCuisinesList?.clear()
                callback.adapter?.notifyDataSetChanged()
                binding.model = callback.model
                EventManager.instance.filterStores(false)

                val navController = callback.navController
                navController.navigateUp()
            }
        }
    }

    private val mboundView0: RelativeLayout

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // These fill slots 5 to 12 for mapBindings and match the casts passed to the base
            // constructor.
            sViewsWithIds.put(R.id.titleLayout, 5)
            sViewsWithIds.put(R.id.titleText, 6)
            sViewsWithIds.put(R.id.layoutCuisines, 7)
            sViewsWithIds.put(R.id.textViewCuisines, 8)
            sViewsWithIds.put(R.id.layoutRating, 9)
            sViewsWithIds.put(R.id.layoutCost, 10)
            sViewsWithIds.put(R.id.textViewCost, 11)
            sViewsWithIds.put(R.id.layoutBottomBar, 12)
        }
    }
}
