/*
 * Binds the contact-us sheet. Five option rows get click listeners, and the call and chat rows are
 * shown or hidden from the bound ServicesModel. Setters record what changed as bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * applies only the parts they cover. Every row click goes through an AddressClickListener that
 * carries a source id back into _internalCallbackOnClick, which acts through the ContactUsSheet
 * callback read at click time.
 */
package com.dravirel.module.databinding

import com.dravirel.module.core.base.activity.MyAppCompatActivity
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dravirel.module.libs.alertdialog.ContactUsSheet
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.App
import com.dravirel.module.utils.ShareIntentHelper
import com.freshchat.consumer.sdk.Freshchat
import com.dranebex.ui.Dranebex
import com.ixvadex.barista.R
import callback.AddressClickListener

class ContactUsSheetBindingImpl : ContactUsSheetBinding, AddressClickListener.BindingClickCallback {
    /**
     * Pending-change bits are 0x1 for the model, 0x2 for the callback and 0x4 for a full
     * invalidate. Bits 0x8 to 0x100 are set only on the local copy inside executeBindings, to
     * record which branch was taken. The field starts at -1, with all bits set, until the
     * constructor's invalidateAll replaces it.
     */
    private var mDirtyFlags: Long = -1
    /**
     * Field numbers do not follow the source ids: 35 is id 1 (chat), 36 is id 2 (call), 37 is id 3
     * (WhatsApp), 38 is id 4 (email) and 39 is id 5 (feedback), as wired in executeBindings.
     */
    private val mCallback39: View.OnClickListener
    private val mCallback37: View.OnClickListener
    private val mCallback35: View.OnClickListener
    private val mCallback38: View.OnClickListener
    private val mCallback36: View.OnClickListener

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>,
    ) : super(
        bindingComponent,
        root,
        0,
        (bindings[2] as RelativeLayout),
        (bindings[7] as ImageView),
        (bindings[1] as RelativeLayout),
        (bindings[6] as ImageView),
        (bindings[4] as RelativeLayout),
        (bindings[9] as ImageView),
        (bindings[5] as RelativeLayout),
        (bindings[10] as ImageView),
        (bindings[8] as ImageView),
        (bindings[3] as RelativeLayout)
    ) {
        call.tag = null
        chat.tag = null
        emailSupport.tag = null
        feedback.tag = null
        mboundView0 = (bindings[0] as LinearLayout)
        mboundView0.tag = null
        whatsUp.tag = null
        setRootTag(root)
        // listeners
        mCallback39 = AddressClickListener(this, 5)
        mCallback37 = AddressClickListener(this, 3)
        mCallback35 = AddressClickListener(this, 1)
        mCallback38 = AddressClickListener(this, 4)
        mCallback36 = AddressClickListener(this, 2)
        // This replaces the -1 start value with 0x4 alone, so the first pass only attaches
        // listeners. Call and chat visibility are applied only after setModel adds 0x1.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an or, so any bits set before are dropped and only the
            // listener pass is scheduled.
            mDirtyFlags = 0x4L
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
     * Ids 6 and 1 route to setModel and the callback setter. Any other id returns false, which
     * tells the caller that this layout has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (6 == variableId) {
            setModel(variable as ServicesModel?)
        } else if (1 == variableId) {
            callback = (variable as ContactUsSheet?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setModel(Model: ServicesModel?) {
        mModel = Model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(6)
        super.requestRebind()
    }

    override fun setCallback(Callback: ContactUsSheet?) {
        // Bit 0x2 is never tested in executeBindings. Clicks read mCallback directly, so a new
        // callback takes effect on the next click without a rebind.
        mCallback = Callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Copying and clearing under the lock means a setter running at the same time sets its bit
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val model = mModel
        var supportPhoneNumber: String? = null
        var chatValue = 0
        var callValue = 0
        var phoneNumberNull = false
        // 0x5 means the model changed or a full invalidate ran, and only then are the model's
        // values read. A null model counts as chat off and no phone number.
        if (dirtyFlags and 0x5L != 0L) {
            var freshChatInitialized = false
            if (model != null) {
                // read model.freshChatInitialized
                freshChatInitialized = model.freshChatInitialized
                // read model.supportPhoneNumber
                supportPhoneNumber = model.supportPhoneNumber
            }
            dirtyFlags = if (freshChatInitialized) {
                dirtyFlags or 0x40L
            } else {
                dirtyFlags or 0x20L
            }
            chatValue = if (freshChatInitialized) View.VISIBLE else View.GONE
            phoneNumberNull = supportPhoneNumber == null
            dirtyFlags = if (phoneNumberNull) {
                dirtyFlags or 0x10L
            } else {
                dirtyFlags or 0x8L
            }
        }
        val phoneNumberEmpty =
            dirtyFlags and 0x8L != 0L && supportPhoneNumber != null && supportPhoneNumber == ""
        if (dirtyFlags and 0x5L != 0L) {
            // the call option is hidden when there is no support phone number
            val callHidden = phoneNumberNull || phoneNumberEmpty
            dirtyFlags = if (callHidden) {
                dirtyFlags or 0x100L
            } else {
                dirtyFlags or 0x80L
            }
            callValue = if (callHidden) View.GONE else View.VISIBLE
        }
        // The AddressClickListener objects are created once in the constructor and reattached on
        // each full invalidate.
        if (dirtyFlags and 0x4L != 0L) {
            call.setOnClickListener(mCallback36)
            chat.setOnClickListener(mCallback35)
            emailSupport.setOnClickListener(mCallback38)
            feedback.setOnClickListener(mCallback39)
            whatsUp.setOnClickListener(mCallback37)
        }
        if (dirtyFlags and 0x5L != 0L) {
            call.visibility = callValue
            chat.visibility = chatValue
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // Every branch does nothing if no callback has been set.
        val callback = mCallback
        when (sourceId) {
            5 -> if (callback != null) {
                callback.requireActivity().let {
                    // The cast throws if the host activity is not a MyAppCompatActivity.
                    ViewRouter.instance.sendFeedback(it as MyAppCompatActivity)
                }
            }
            3 -> if (callback != null) {
                val activity = callback.requireActivity()
                // The number comes from the ServicesModel singleton, not from the bound mModel.
                val number = ServicesModel.instance().supportPhoneNumber
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(App.Whatsapp.messageUri(number)))
                // If no app can handle the intent, the exception is swallowed and the tap does
                // nothing.
                try {
                    activity.startActivity(Intent.createChooser(intent, "WhatsApp"))
                } catch (e: ActivityNotFoundException) {
                }
            }
            1 -> if (callback != null) {
                // The two checks are independent, so if both chat services are initialized, both
                // open.
                if (callback.model.freshChatInitialized) {
                    Freshchat.showConversations(callback.requireActivity())
                }
                if (callback.model.isDranebexChatInitialized) {
                    Dranebex.getInstance().open()
                }
            }
            4 -> if (callback != null) {
                // supportEmail must be non-null here, because the !! throws otherwise.
                ShareIntentHelper.sendEmail(
                    callback.context,
                    arrayOf(callback.model.supportEmail!!)
                )
            }
            2 -> if (callback != null) {
                val permissionHelper = callback.permissionHelper
                // This only requests the CALL_PHONE permission, with request code 111. No call is
                // placed in this method.
                permissionHelper.requestPermission(Manifest.permission.CALL_PHONE, 111)
            }
        }
    }

    private val mboundView0: LinearLayout

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * These map the image views' layout ids to slots 6 to 10 of the bindings array cast in the
         * private constructor.
         */
        init {
            sViewsWithIds.put(R.id.chatImage, 6)
            sViewsWithIds.put(R.id.callImage, 7)
            sViewsWithIds.put(R.id.whatsAppImage, 8)
            sViewsWithIds.put(R.id.emailSupportImage, 9)
            sViewsWithIds.put(R.id.feedbackImage, 10)
        }
    }
}
