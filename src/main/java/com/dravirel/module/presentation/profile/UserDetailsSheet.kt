/*
 * Shows a bottom sheet that collects a user's name, email and phone, checks them, and either saves
 * them or starts phone verification. When the view is created, the fields are prefilled from
 * UserInfo, falling back to the pending request held by the activity-scoped PhoneAuthViewModel.
 * Resource flags and remote config decide which inputs appear. On confirm, submitDetails validates
 * the inputs in order and then picks one of three exits: an OTP event to the view model, a direct
 * Api update, or ViewRouter phone verification. Events coming back from the view model drive OTP
 * navigation, the progress bar and error display.
 */
package com.dravirel.module.presentation.profile

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.dravirel.module.api.Api
import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.core.base.fragment.RoundedBottomSheetDialogFragment
import com.dravirel.module.databinding.UserInfoFragmentBinding
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.ui.model.ViewRouter
import com.dravirel.module.utils.Utilities
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.ixvadex.barista.R
import app.ui.orders.AccountConfirmationTask
import app.ui.state3.ProgressState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import phoneauth.PhoneAuthState
import phoneauth.PhoneOtpEvent

class UserDetailsSheet : RoundedBottomSheetDialogFragment() {
    /**
     * Stays null until onViewCreated looks it up. submitDetails uses null to pick the ViewRouter
     * route, and getController exposes it.
     */
    private var controller: NavController? = null
    private lateinit var binding: UserInfoFragmentBinding
    private val phoneAuthViewModel: PhoneAuthViewModel by activityViewModels()
    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * Loaded lazily on the first failed check, so the fragment must be attached to an activity by
     * then.
     */
    private val shake: Animation by lazy {
        AnimationUtils.loadAnimation(
            activity,
            R.anim.shake
        )
    }

    /**
     * Together with onCreateDialog, this stops back presses and outside taps from closing the
     * sheet, so the user has to submit.
     */
    init {
        isCancelable = false
    }

    private fun focusNameField() {
        binding.nameField.requestFocus()
        // Puts the cursor after any prefilled name instead of at the start.
        binding.nameField.setSelection(binding.nameField.length())
    }

    /**
     * Disables the button first so repeated taps cannot start a second submit. Every early return,
     * and the catch block, turns it back on. A successful direct update leaves it disabled.
     */
    private fun submitDetails() {
        binding.confirmButton.isEnabled = false
        val countryCode = binding.ccp.selectedCountryNameCode
        if (binding.nameField.text.isEmpty()) {
            Utilities.showToast(getString(R.string.invalid_name))
            binding.nameField.startAnimation(shake)
            binding.confirmButton.isEnabled = true
            return
        }
        // Phone-auth users with a stored phone skip the country and number checks, because their
        // phone is read from UserInfo further down.
        if (UserInfo.authProvider != "phone" || UserInfo.phone.isBlank()) {
            if (countryCode.isEmpty()) {
                binding.ccp.startAnimation(shake)
                Utilities.showToast(getString(R.string.invalid_phone))
                binding.confirmButton.isEnabled = true
                return
            }
            if (binding.phoneNumberField.text.isEmpty()) {
                binding.phoneNumberField.startAnimation(shake)
                Utilities.showToast(getString(R.string.invalid_phone))
                binding.confirmButton.isEnabled = true
                return
            }
        }
        // The email check runs only when this resource flag is set; otherwise any text, including
        // empty, is sent.
        if (resources.getBoolean(R.bool.isEmailManadtoryOnUserInfo)) {
            if (!Utilities.isValidEmail(binding.emailField.text.toString())) {
                Utilities.showToast(getString(R.string.invalid_email))
                binding.emailField.startAnimation(shake)
                binding.confirmButton.isEnabled = true
                return
            }
        }
        // The same flag and non-blank privacy URL decide whether onViewCreated shows the terms
        // layout, so the checkbox is only required when it is visible.
        if (resources.getBoolean(R.bool.enableAcceptPrivacy)) {
            val privacyUrl: String? = ServicesModel.instance().privacyUrl
            if (!privacyUrl.isNullOrBlank()) {
                if (!binding.checkbox.isChecked) {
                    Utilities.showToast(getString(R.string.must_accept_terms))
                    binding.confirmButton.isEnabled = true
                    return
                }
            }
        }
        try {
            val optIn: Boolean
            // When the double opt-in box is hidden, optIn defaults to true.
            optIn = if (resources.getBoolean(R.bool.showDoubleOptIn)) {
                binding.optInCheck.isChecked
            } else {
                true
            }
            val phone: String = if (UserInfo.authProvider == "phone" && UserInfo.phone.isNotBlank()) {
                UserInfo.phone
            } else {
                // countryCode is the picker's region code, for example "US". With that region,
                // "(415) 555-0123" passes validation and the format call below gives
                // "+14155550123". Text that cannot be parsed throws, and the catch block handles
                // it.
                val number = phoneUtil.parse(binding.phoneNumberField.text, countryCode)
                if (!phoneUtil.isValidNumber(number)) {
                    binding.phoneNumberField.startAnimation(shake)
                    Utilities.showToast(getString(R.string.invalid_phone))
                    binding.confirmButton.isEnabled = true
                    return
                }
                phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.E164)
            }
            if (controller != null) {
                // Forced phone validation hands the details to the OTP flow instead of saving them directly
                val isOtpFlow =
                    UserInfo.authProvider != "phone" && model.config?.authentication?.forcePhoneValidation?.value == true
                // The button is turned back on right away because the result comes back through
                // eventFlowView, not through this call.
                if (isOtpFlow) {
                    getViewModel().handleAction(
                        PhoneOtpEvent.SubmitUserDetails(
                            binding.nameField.text.toString(),
                            binding.emailField.text.toString(),
                            phone,
                            optIn
                        )
                    )
                    binding.confirmButton.isEnabled = true
                } else {
                    // The callback runs AccountConfirmationTask on the UI thread after the update
                    // finishes.
                    Api.getInstance().updateUserDetails(
                        activity,
                        binding.nameField.text.toString(),
                        binding.emailField.text.toString(),
                        phone, optIn
                    ) { requireActivity().runOnUiThread(AccountConfirmationTask(this)) }
                }
            } else {
                // Reached only when no NavController was found.
                ViewRouter.getInstance().verifyPhone(requireActivity(), phone)
            }
        } catch (e: Exception) {
            Utilities.showToast("Invalid phone number!")
            binding.phoneNumberField.startAnimation(shake)
            binding.confirmButton.isEnabled = true
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps this fragment instance across configuration changes, so controller and the other
        // fields survive rotation.
        retainInstance = true
        binding = DataBindingUtil.inflate(inflater, R.layout.user_info_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = NavHostFragment.findNavController(this)
        // Sends an analytics event each time the view is created.
        Segment.accountConfirmationStarted()
        var phone: String
        var email: String
        var name: String

        // For each field, UserInfo wins, and the view model's userDetailRequest fills in only when
        // UserInfo is empty.
        phone = UserInfo.phone;
        if (phone.isEmpty()) phone = getViewModel().phoneStateView.value.userDetailRequest?.phoneNumber.orEmpty()

        email = UserInfo.email;
        if (email.isEmpty()) email = getViewModel().phoneStateView.value.userDetailRequest?.email.orEmpty()

        name = UserInfo.name;
        if (name.isEmpty()) name = getViewModel().phoneStateView.value.userDetailRequest?.fullName.orEmpty()

        if (phone.isNotBlank()) {
            val phoneNumber: Phonenumber.PhoneNumber? = try {
                // An empty region only parses numbers written in international form. For example,
                // "+447700900123" gives country code 44 and national number 7700900123. A number
                // without a leading "+" throws here, and the sheet falls back to the default
                // country and the raw text.
                phoneUtil.parse(phone, "")
            } catch (e: Exception) {
                null
            }
            val countryCode = phoneNumber?.countryCode
            val nationalNumber = phoneNumber?.nationalNumber
            if (countryCode != null) {
                binding.ccp.setCountryForPhoneCode(countryCode)
            } else {
                binding.ccp.resetToDefaultCountry()
            }
            if (nationalNumber != null) {
                binding.phoneNumberField.setText(Utilities.formatPhone(phoneUtil, nationalNumber.toString()))
            } else {
                binding.phoneNumberField.setText(phone)
            }
        }

        binding.emailField.setText(UserInfo.email.ifEmpty { email })
        binding.nameField.setText(UserInfo.name.ifEmpty { name })

        // Inserts the privacy URL into the accept_terms string and renders it as HTML.
        // LinkMovementMethod makes the link tappable.
        if (resources.getBoolean(R.bool.enableAcceptPrivacy) && !ServicesModel.instance().privacyUrl.isNullOrBlank()) {
            binding.termsLayout.visibility = View.VISIBLE;
            binding.termsText.isClickable = true
            binding.termsText.text =
                Utilities.fromHtml(String.format(getString(R.string.accept_terms), ServicesModel.instance().privacyUrl))
            binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        } else {
            binding.termsLayout.visibility = View.GONE
        }

        // Hides phone entry when the phone is already known, which matches the skipped phone
        // checks in submitDetails.
        if (UserInfo.authProvider == "phone" && phone.isNotBlank()) {
            binding.phoneField.visibility = View.GONE;
        }

        if (resources.getBoolean(R.bool.showDoubleOptIn)) {
            binding.optInLayout.visibility = View.VISIBLE
        } else {
            binding.optInLayout.visibility = View.GONE
        }

        binding.confirmButton.setOnClickListener { submitDetails() }
        // Posting defers the focus request until after the current layout pass.
        Handler().post(Runnable { focusNameField() })

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // CodeSending opens the OTP screen with a flag marking that it came from this sheet.
        // Loading toggles the progress bar. Error is passed to showUiComponent.
        getViewModel().eventFlowView.onEach { event ->
            when (event) {
                is PhoneAuthState.CodeSending -> {
                    controller?.navigate(
                        R.id.phoneOtpFragment,
                        bundleOf(
                            "isFromUserInfoScreen" to true,
                        )
                    )
                }

                is PhoneAuthState.Loading -> {
                    binding.progressBar.root.isVisible =
                        event.progressBarState == ProgressState.Visible
                }

                is PhoneAuthState.Error -> {
                    showUiComponent(event.uiComponent, event.errorType)
                }

                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // When default country selection is disabled, the picker stays fixed on the country set
        // above.
        if (!resources.getBoolean(R.bool.setDefaultCountrySelectionEnabled)) {
            binding.ccp.isClickable = false
        }

        // Remote config can hide the picker entirely. The region it holds is still used for
        // parsing in submitDetails.
        val isCountryCodeHidden = model.config?.general?.hideCountryCode?.value == true
        if (isCountryCodeHidden) {
            binding.ccp.visibility = View.GONE;
        }
    }

    /**
     * Returns the view model scoped to the host activity, so its state is shared with other
     * fragments of that activity.
     */
    private fun getViewModel(): PhoneAuthViewModel {
        return phoneAuthViewModel;
    }

    companion object {
        /**
         * Returns the sheet's NavController, or null if its view has not been created yet.
         */
        @JvmStatic
        fun getController(sheet: UserDetailsSheet) = sheet.controller
    }

}
