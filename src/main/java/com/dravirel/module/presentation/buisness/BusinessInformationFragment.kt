/*
 * Shows a business-details form in a dialog window, checks the input, sends it to the server and
 * saves the server's reply in app preferences. The "isSignUp" argument picks the mode: at sign-up
 * the agreement checkbox and skip button stay visible, while in edit mode they are hidden and the
 * fields are pre-filled from BusinessInfo. Either way, the flow ends by dismissing the dialog or
 * moving on to the main screen.
 */
package com.dravirel.module.presentation.buisness

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import base.BaseHiltFragment
import com.dravirel.module.api.Api
import com.dravirel.module.databinding.FragmentBusinessInformationBinding
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity
import com.dravirel.module.pojos.BusinessInfo
import com.dravirel.module.pojos.BusinessInformation
import com.dravirel.module.utils.BusinessInfoKeys
import com.dravirel.module.utils.Utilities
import com.ixvadex.barista.R
import preferences.AppPreferences

@AndroidEntryPoint
class BusinessInformationFragment : BaseHiltFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: FragmentBusinessInformationBinding

    /**
     * Read once in onViewCreated and then used by both click handlers.
     */
    private var isSignUp = false

    /**
     * Loaded on the first failed check and reused for both text fields.
     */
    private val shakeAnimation by lazy { AnimationUtils.loadAnimation(activity, R.anim.shake) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DataBindingUtil.inflate<FragmentBusinessInformationBinding>(
        inflater, R.layout.fragment_business_information, container, false
    ).let {
        binding = it
        return@let it.root
    }

    override fun onStart() {
        super.onStart()
        // The window is null unless the fragment is shown as a dialog; the transparent, full-size
        // window leaves the layout to draw all visible background.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.executePendingBindings()

        // requireArguments throws if no bundle was passed; a bundle without the key gives false,
        // which is edit mode.
        isSignUp = requireArguments().getBoolean("isSignUp")

        if (!isSignUp) {
            binding.checkBoxAgreement.visibility = View.GONE
            binding.skipForNowButton.visibility = View.GONE
            binding.businessIdText.setText(BusinessInfo.businessId)
            binding.businessNameText.setText(BusinessInfo.businessName)
            // Only a case-insensitive "Person" selects the personal radio button; any other stored
            // value, including an empty one, selects business.
            binding.businessInfoRg.check(if (BusinessInfo.businessIdType.equals("Person", true)) R.id.personalId else R.id.businessId)
        }

        binding.skipForNowButton.setOnClickListener {
            dismiss()
            // Skipping at sign-up goes on to the main screen, as confirming does.
            if (isSignUp) (requireActivity() as AuthActivity).goToMainActivity()
        }

        binding.confirmButton.setOnClickListener {
            with(binding) confirmButton@{
                // Checks run in order: id, then name, then agreement. The first failure shows its
                // message and stops, so each tap shows at most one message.
                if (businessIdText.text.isEmpty()) {
                    Utilities.showMessage("Id is required")
                    businessIdText.startAnimation(shakeAnimation)
                    return@confirmButton
                }

                if (businessNameText.text.isEmpty()) {
                    Utilities.showMessage("Name is required")
                    businessNameText.startAnimation(shakeAnimation)
                    return@confirmButton
                }

                // The agreement is only enforced at sign-up, because the checkbox is hidden
                // otherwise.
                if (!checkBoxAgreement.isChecked && isSignUp) {
                    Utilities.showMessage(getString(R.string.must_accept_terms))
                    return@confirmButton
                }

                Utilities.showLoader()
                // Any state other than the business button being checked is sent as "Person".
                val type = if (businessId.isChecked) "Business" else "Person"
                Api.instance.postBusinessInfo(
                    requireContext(),
                    BusinessInformation(
                        businessName = businessNameText.text.toString(),
                        businessIdType = type,
                        businessId = businessIdText.text.toString(),
                        "",
                        ""
                    )
                ) {
                    // The loader is hidden before the reply is inspected, so it clears whatever
                    // the reply holds.
                    Utilities.hideLoader()
                    // Stored values change only when the reply has a non-empty id and name.
                    // Otherwise the old values stay, but the flow below still dismisses or moves
                    // on.
                    if (!it.businessId.isNullOrEmpty() && !it.businessName.isNullOrEmpty()) {
                        AppPreferences.put(BusinessInfoKeys.NAME.key, it.businessName)
                        AppPreferences.put(BusinessInfoKeys.TYPE.key, it.businessIdType)
                        AppPreferences.put(BusinessInfoKeys.ID.key, it.businessId)
                        AppPreferences.put(BusinessInfoKeys.PHONE.key, it.businessPhone)
                        AppPreferences.put(BusinessInfoKeys.EMAIL.key, it.businessEmail)
                    }
                    // In edit mode this only closes the dialog; at sign-up it hands over to the
                    // main screen.
                    if (!isSignUp) {
                        dismiss()

                    } else {
                        (requireActivity() as AuthActivity).goToMainActivity()
                    }
                }
            }
        }
    }
}
