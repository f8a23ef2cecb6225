/*
 * Binds the send-email fragment layout. Its only runtime wiring is one click listener on the send
 * button, attached when a full invalidate runs. A click checks the typed address against a
 * pattern. On a match it dispatches a SendEmail action to the fragment's EmailViewModel; otherwise
 * it shows an error on the input layout. The EmailFragment callback is read at click time, so
 * setting it needs no rebind to take effect.
 */
package com.dravirel.module.databinding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dravirel.module.feature_authentication.presentation.email_auth.EmailViewModel
import com.dravirel.module.feature_authentication.presentation.email_auth.send.EmailFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixvadex.barista.R
import app.email.ActionState
import callback.AddressClickListener
import java.util.regex.Pattern

class FragmentEmailBindingImpl : FragmentEmailBinding, AddressClickListener.BindingClickCallback {
    /**
     * Bit 0x1 is the callback and bit 0x2 is a full invalidate. Only 0x2 is tested in
     * executeBindings.
     */
    private var mDirtyFlags: Long = -1
    private val mCallback45: View.OnClickListener

    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds))

    private constructor(
        bindingComponent: DataBindingComponent?, root: View,
        bindings: Array<Any?>,
    ) : super(
        bindingComponent,
        root,
        0,
        (bindings[2] as ImageFilterView),
        (bindings[4] as TextInputLayout),
        (bindings[5] as TextInputEditText),
        (bindings[1] as MaterialButton),
        (bindings[3] as TextView)
    ) {
        mboundView0 = (bindings[0] as ConstraintLayout)
        mboundView0.tag = null
        sendEmailBtn.tag = null
        setRootTag(root)
        // listeners
        mCallback45 = AddressClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            callback = (variable as EmailFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setCallback(Callback: EmailFragment?) {
        mCallback = Callback
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The callback bit 0x1 alone changes nothing here. Only a full invalidate attaches the
        // listener.
        if (dirtyFlags and 0x2L != 0L) {
            sendEmailBtn.setOnClickListener(mCallback45)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val callback = mCallback
        if (callback != null) {
            val binding = callback.binding
            // The text is read through the fragment's own binding, not through this instance's
            // fields.
            val email = binding.emialTie.text.toString()
            val emailPattern = Pattern.compile(
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",
                Pattern.CASE_INSENSITIVE
            )
            // The text is trimmed before matching and the same trimmed text is sent, so
            // surrounding spaces do not reject an address.
            val emailMatcher = emailPattern.matcher(email.trim())
            if (emailMatcher.matches()) {
                // The button is disabled before dispatching, so further taps cannot dispatch
                // another SendEmail.
                binding.sendEmailBtn.isEnabled = false
                val imm =
                    callback.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // When nothing has focus, this falls back to the root's window token so the
                // keyboard can still be hidden.
                val view = callback.requireActivity().currentFocus ?: binding.root
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                val viewModel: EmailViewModel = callback.viewModel
                viewModel.handleEvent(
                    ActionState.SendEmail(
                        email.trim(),
                        callback.requireActivity().applicationContext.packageName
                    )
                )
            } else {
                // The error shows on the TextInputLayout. Nothing is dispatched and the button
                // stays enabled.
                binding.emailTil.error = callback.getString(R.string.invalid_email)
            }
        }
    }

    private val mboundView0: ConstraintLayout

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // These fill slots 2 to 5 for mapBindings. Slot 0 is the root and slot 1 is the send
            // button.
            sViewsWithIds.put(R.id.cancel_img, 2)
            sViewsWithIds.put(R.id.title_txt, 3)
            sViewsWithIds.put(R.id.email_til, 4)
            sViewsWithIds.put(R.id.emial_tie, 5)
        }
    }
}
