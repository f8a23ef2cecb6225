/*
 * Binds the wallet screen layout to a ServicesModel, a WalletFragment and a Context, and routes
 * three clicks back to the fragment. Each setter stores its variable, sets one bit in dirtyFlags
 * and requests a rebind. executeBindings later takes a snapshot of those bits, clears them and
 * updates only the views whose inputs changed. invalidateAll sets the bit for one-time work:
 * reading the user name from AppPreferences and attaching the click listeners. Each listener
 * carries a source id, and _internalCallbackOnClick uses that id to choose the action.
 */
package com.dravirel.module.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.AddressClickListener
import com.dravirel.module.presentation.wallet.PromoCodeCallback
import com.dravirel.module.presentation.wallet.WalletFragment
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.ShareIntentHelper
import com.dravirel.module.utils.UserKeys
import com.dravirel.module.utils.Utilities
import com.google.android.material.appbar.MaterialToolbar
import com.ixvadex.barista.R
import app.dialogs.PromoCodePopup
import preferences.AppPreferences

class FragmentWalletBindingImpl : FragmentWalletBinding, AddressClickListener.BindingClickCallback {

    /**
     * Bit meanings follow the setters: 0x1 model, 0x2 callback, 0x4 context, 0x8 full
     * invalidation. The initial all-ones value is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    private var dirtyFlags: Long = -0x1L

    private val mboundView0: ConstraintLayout

    /**
     * Each listener is built with a source id (1, 2 or 3) and reports clicks to this object's
     * _internalCallbackOnClick.
     */
    private val callback23: AddressClickListener?
    private val callback24: AddressClickListener?
    private val callback22: AddressClickListener?

    constructor(dataBindingComponent: DataBindingComponent?, root: View) : this(
        dataBindingComponent, root,
        ViewDataBinding.mapBindings(dataBindingComponent, root, 13, sIncludes, sViewsWithIds)
    )

    /**
     * mapBindings fills a 13-slot array; slots 8 to 12 are filled through sViewsWithIds, and each
     * slot is cast to the view type the superclass constructor expects at that position.
     */
    private constructor(dataBindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        dataBindingComponent, root, 0,
        bindings[1] as ConstraintLayout?, bindings[9] as TextView?, bindings[5] as TextView?,
        bindings[10] as TextView?, bindings[2] as TextView?, bindings[12] as ImageView?,
        bindings[7] as RelativeLayout?, bindings[11] as ImageView?, bindings[6] as RelativeLayout?,
        bindings[3] as TextView?, bindings[8] as MaterialToolbar?, bindings[4] as TextView?
    ) {
        this.constraintLayout.setTag(null);
        this.labelCurrency.setTag(null);
        this.mboundView0 = bindings[0] as ConstraintLayout;
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.promoLayout.setTag(null);
        this.shareAppLayout.setTag(null);
        this.symbolCurrency.setTag(null);
        this.valueTotal.setTag(null);
        setRootTag(root);
        // listeners
        this.callback23 = AddressClickListener(this, 2);
        this.callback24 = AddressClickListener(this, 3);
        this.callback22 = AddressClickListener(this, 1);
        invalidateAll();
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR, so pending model or context bits are dropped.
            // 0x8 alone still passes every mask in executeBindings (0xd, 0x9 and 0x8), so nothing
            // is skipped.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any non-zero bit means executeBindings still has views to update.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 6 maps to the model, 1 to the callback and 2 to the context. Any other id
     * returns false, which tells the caller that this binding ignored the value.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet: Boolean = true;
        if (6 == variableId) {
            setModel(variable as ServicesModel?);
        } else if (1 == variableId) {
            setCallback(variable as WalletFragment?);
        } else if (2 == variableId) {
            setContext(variable as Context?);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The superclass was given zero observable fields, so no field change ever triggers a rebind
     * from here.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false;
    }

    override fun setModel(model: ServicesModel?) {
        this.mModel = model
        synchronized(this) {
            dirtyFlags = dirtyFlags.or(0x1L)
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    override fun setCallback(callback: WalletFragment?) {
        this.mCallback = callback;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags.or(0x2L);
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    override fun setContext(context: Context?) {
        this.mContext = context;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags.or(0x4L);
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Flags are read and zeroed under the same lock the setters use. A setter that runs during
        // this pass sets a fresh bit for the next pass, and that bit is not lost.
        synchronized(this)   {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0.toLong()
        }
        var amountInWallet: Double = 0.0
        var userNameKey: String? = null
        var tenantCurrencySymbol: String? = null
        val model: ServicesModel? = mModel
        var tenantCurrencyHideDecimals: Boolean? = null
        var tenantCurrency: String? = null
        var formattedAmount: String? = null
        val context: Context? = mContext
        // 0xd covers model, context and invalidation, because the amount text depends on model
        // values and on the context passed to getCurrencyFormat. For example, calling only
        // setContext gives flags 0x4, so the amount is reformatted while the currency labels (mask
        // 0x9) are left as they are.
        if ((dirtyFlags and 0xdL) != 0L) {
            if ((dirtyFlags and 0x9L) != 0L) {
                if (model != null) {
                    //read model.tenantCurrencySymbol
                    tenantCurrencySymbol = model.tenantCurrencySymbol
                }
            }
            // With a null model, the amount stays 0.0 and the currency and hide-decimals values
            // stay null, yet the formatter still runs and formats 0.0.
            if (model != null) {
                //read model.amountInWallet
                amountInWallet = model.amountInWallet
                //read model.tenantCurrency
                tenantCurrencyHideDecimals = model.tenantCurrencyHideDecimals
                tenantCurrency = model.tenantCurrency
            }
            //read Utilities.getCurrencyFormat(context, model.tenantCurrency, model.tenantCurrencyHideDecimals, true)
            formattedAmount =
                Utilities.getCurrencyFormat(context, tenantCurrency, tenantCurrencyHideDecimals, true)
                    .format(amountInWallet)
            formattedAmount = if (formattedAmount == null) {
                ""
            } else {
                formattedAmount
            }
        }
        // The stored user name is read only on full invalidation, so a later change in
        // AppPreferences appears only after the next invalidateAll.
        if ((dirtyFlags and 0x8L) != 0L) {

            //read UserKeys.NAME.getKey()
            userNameKey = AppPreferences.getString(UserKeys.NAME.key)
        }
        // Listener wiring: the whole constraint layout sends id 1, the share layout id 2 and the
        // promo layout id 3.
        if ((dirtyFlags and 0x8L) != 0L) {
            this.constraintLayout.setOnClickListener(this.callback22);
            TextViewBindingAdapter.setText(this.name, userNameKey);
            this.promoLayout.setOnClickListener(this.callback24);
            this.shareAppLayout.setOnClickListener(this.callback23);
        }
        // tenantCurrency was read in the 0xd block above; a context-only change (0x4) does not
        // reach this block.
        if ((dirtyFlags and 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.labelCurrency, tenantCurrency);
            TextViewBindingAdapter.setText(this.symbolCurrency, tenantCurrencySymbol);
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.valueTotal, formattedAmount);
        }
    }

    /**
     * The fragment is read from mCallback at click time, so a click before setCallback, or after
     * it is set to null, does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        val callbackAction: Int = sourceId;
        if (callbackAction == 1) {
            val tempCallback: WalletFragment? = this.mCallback;
            if (tempCallback != null) {
                // The app display name is inserted into the wallet info string, and the result is
                // shown as a snackbar on the fragment's activity.
                val walletPopup = tempCallback.resources.getString(R.string.wallet_info_popup).format(
                    Utilities.getAppDisplayName(
                        tempCallback.getString(R.string.app_name), tempCallback.requireActivity()
                    )
                );
                ViewRouter.getInstance().showSnack(tempCallback.activity, walletPopup);
            }
        } else if (callbackAction == 2) {
            val tempCallback2: WalletFragment? = this.mCallback;
            if (tempCallback2 != null) {
                ShareIntentHelper.refer(tempCallback2.requireActivity());
            }
        } else if (callbackAction == 3) {
            val tempCallback3: WalletFragment? = this.mCallback;
            if (tempCallback3 != null) {
                // Each click creates a new popup and stores it in the fragment's promoCodeLayout;
                // show is then called through that field.
                PromoCodePopup(tempCallback3.requireActivity())
                    .also { tempCallback3.promoCodeLayout = it }
                    .setOnConfirmListener(PromoCodeCallback(tempCallback3));
                tempCallback3.promoCodeLayout.show();
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null;
        /**
         * These views have ids but no bound expressions. Their slots 8 to 12 match the toolbar,
         * header, total label and two image casts in the private constructor.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray();

        init {
            sViewsWithIds.put(R.id.toolbar, 8);
            sViewsWithIds.put(R.id.header, 9);
            sViewsWithIds.put(R.id.label_total, 10);
            sViewsWithIds.put(R.id.shareAppImage, 11);
            sViewsWithIds.put(R.id.promoImage, 12);
        }
    }
}
