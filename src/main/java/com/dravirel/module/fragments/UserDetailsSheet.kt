/*
 * Shows a dialog the user cannot cancel, pre-filled with phone, email and name from the UserInfo
 * object, for the user to confirm. onCreateView inflates the binding that onViewCreated then
 * fills, so binding is usable only after onCreateView. onViewCreated logs the start event and
 * splits the stored phone into country code and national number when it can. It sets the privacy,
 * phone and opt-in sections from resource flags and stored data, then hands this sheet to the
 * confirm button's listener and to a deferred runnable.
 */
package com.dravirel.module.fragments

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingUtil.inflate

import app.client.core.base.BaseDialogFragment
import app.client.core.databinding.UserInfoFragmentBinding
import app.client.core.fragments.UserDetailsClickListener
import app.client.core.fragments.UserDetailsPostRunnable
import app.client.core.utils.HtmlUtils

import com.dravirel.module.analytics.Segment
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.ServicesModel
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixvadex.barista.R

class UserDetailsSheet : BaseDialogFragment() {
    lateinit var binding: UserInfoFragmentBinding
    val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    /**
     * Loaded on first access, which needs the fragment attached to an activity.
     */
    val shake: Animation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.shake)
    }

    companion object { const val DEFAULT_VALUE = 0 }

    /**
     * Set at construction so DialogFragment does not let back presses cancel the sheet;
     * onCreateDialog also blocks cancellation on the dialog itself and on outside touches.
     */
    init {
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, R.layout.user_info_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Segment.accountConfirmationStarted()

        val userInfo = UserInfo

        if (!userInfo.phone.isBlank()) {
            // Both stay null if the call below throws, which sends the raw phone text into the
            // input instead.
            var iso: Int? = null
            var phoneNumber: Long? = null

            try {
                val phoneNumberObj = phoneUtil.s(userInfo.phone, "")
                iso = phoneNumberObj.countryCode
                phoneNumber = phoneNumberObj.nationalNumber
            } catch (e: Exception) {
                // Unparseable number: the raw phone text is shown below
            }

            iso?.let { binding.countryCodePicker.setCountryForPhoneCode(it) }

            // setText returns Unit, so let never yields null here and the run branch runs only
            // when phoneNumber is null.
            phoneNumber?.let { binding.phoneInput.setText(it.toString()) } ?: run {
                binding.phoneInput.setText(UserInfo.phone)
            }
        }

        binding.emailInput.setText(userInfo.email)
        binding.nameInput.setText(userInfo.name)

        // The privacy row appears only when the resource flag is true and privacyUrl is neither
        // null nor blank; the URL is formatted into accept_terms, and LinkMovementMethod makes its
        // links tappable.
        val showPrivacyPolicy =
            resources.getBoolean(R.bool.enableAcceptPrivacy)
                    && (!ServicesModel.instance().privacyUrl.isNullOrBlank())

        if (showPrivacyPolicy) {
            binding.acceptPrivacyLayout.visibility = View.VISIBLE
            binding.acceptTermsText.isClickable = true
            binding.acceptTermsText.text = HtmlUtils
                .fromHtml(String.format(getString(R.string.accept_terms), ServicesModel.instance().privacyUrl))
            binding.acceptTermsText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.acceptPrivacyLayout.visibility = View.GONE
        }

        // Only the layout is hidden; the phone input was still filled above.
        if (userInfo.authProvider == "phone") {
            binding.phoneLayout.visibility = View.GONE
        }
        val showDoubleOptIn = resources.getBoolean(R.bool.showDoubleOptIn)

        if (showDoubleOptIn)
            binding.doubleOptInLayout.visibility = View.VISIBLE
        else
            binding.doubleOptInLayout.visibility = View.GONE

        binding.confirmButton.setOnClickListener(UserDetailsClickListener(this))

        // Posting defers the runnable until onViewCreated returns and the current message on this
        // thread finishes.
        Handler().post(UserDetailsPostRunnable(this))
    }
}
