/*
 * Shows a full-screen dialog where a returning STC customer can reuse a stored mobile number to
 * request an OTP. Setup binds the layout, disables Continue, asks the view model for the customer
 * account and shows the amount. Two coroutines collect the account and OTP result flows and show
 * or hide the progress indicator. A loaded account fills the masked number and enables Continue,
 * which requests an OTP. A successful OTP opens the pay screen, while Change mobile opens the OTP
 * generation screen marked as coming from repeat.
 */
package com.lannotix.fortpaymentsdk.presentation.stc.stc_token

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lannotix.fortpaymentsdk.R
import com.lannotix.fortpaymentsdk.databinding.RepeatStcFragmentBinding
import com.lannotix.fortpaymentsdk.domain.model.ResponseState
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.utils.InjectionUtils
import com.lannotix.fortpaymentsdk.utils.Utils
import com.lannotix.fortpaymentsdk.utils.gone
import com.lannotix.fortpaymentsdk.utils.visible

class RepeatStcFragment : DialogFragment() {
    private lateinit var binding: RepeatStcFragmentBinding

    /**
     * Reads the hosting activity's intent extras, not the fragment's own arguments. The non-null
     * assertion throws if the activity was started without extras, and the lazy delegate defers
     * that read until first use.
     */
    private val args: RepeatStcFragmentArgs by lazy {
        RepeatStcFragmentArgs.fromBundle(
            requireActivity().intent.extras!!
        )
    }

    /**
     * The factory depends on args.environment, so creating the view model also triggers the
     * intent-extras read above.
     */
    private val viewModel: RepeatStcViewModel by viewModels {
        val provideViewModelFactory = InjectionUtils.provideStcViewModelFactory(args.environment)
        provideViewModelFactory
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog =
            object : Dialog(requireContext(), theme) {
                // The dialog's back key finishes the whole activity instead of only dismissing the
                // dialog.
                override fun onBackPressed() {
                    this@RepeatStcFragment.onBackPressed()
                }
            }
        // Only touches outside the dialog are blocked here; back is handled by the override above.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // The window only exists once the dialog is shown, so the transparent, full-screen
            // sizing is applied in onStart.
            val window = requireDialog().window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
    }

    companion object {
        fun newInstance() = RepeatStcFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.repeat_stc_fragment, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first because it assigns the lateinit binding that the listeners and collectors
        // use.
        setup(view)
        initListeners()
        observeValues()
    }

    private fun initListeners() {
        binding.btnContinue.setOnClickListener {
            viewModel.generateOtp(requireContext(), args.merchantReq, binding.tvMobileNumber.text.toString())
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnChangeMobile.setOnClickListener {
            val action = RepeatStcFragmentDirections.actionRepeatStcFragmentToStcGenerateOtpFragment(
                args.environment,
                args.merchantReq
            )
            // Tells the destination screen that it was opened from this repeat flow.
            action.setIsFromRepeat(true)
            findNavController().navigate(action)
        }

    }

    private fun onBackPressed() {
        requireActivity().finish()
    }

    private fun observeValues() {
        // Tied to the fragment's lifecycle, not the view's, so the collectors keep using the
        // binding set in setup.
        lifecycleScope.launchWhenCreated {
            viewModel.resultGetCustomer.collect { it ->
                when (it) {
                    is ResponseState.Failure -> {
                        // Failure only hides the progress indicator, so Continue stays disabled
                        // and the number stays blank.
                        binding.progressLoading.gone()
                    }
                    ResponseState.Loading -> {
                        binding.progressLoading.visible()
                    }
                    is ResponseState.Success -> {
                        binding.progressLoading.gone()
                        val list: SdkResponse = it.item
                        // A missing key produces the literal text "null", because toString is
                        // called on the nullable map value.
                        binding.tvMobileNumber.setText(list.responseMap["masked_phone_number"].toString())
                        binding.btnContinue.isEnabled = true
                        binding.holder.visible()
                    }
                    else -> {}
                }
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.generateOtpResult.collect { it ->
                when (it) {
                    is ResponseState.Failure -> {
                        binding.progressLoading.gone()
                    }
                    ResponseState.Loading -> {
                        binding.progressLoading.visible()
                    }
                    is ResponseState.Success -> {
                        binding.progressLoading.gone()
                        // Passes the displayed text, which is the masked number set by the account
                        // collector.
                        findNavController().navigate(
                            RepeatStcFragmentDirections.actionRepeatStcFragmentToStcPayFragment(
                                binding.tvMobileNumber.text.toString()
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setup(view: View) {
        binding = RepeatStcFragmentBinding.bind(view)

        // Continue stays disabled until the customer's masked number has loaded
        binding.btnContinue.isEnabled = false
        // Starts the account lookup whose result, collected in observeValues, enables Continue.
        viewModel.getCustomAccount(requireContext(), args.merchantReq)

        binding.tvAmount.setText(Utils.formatAmount(args.merchantReq.requestMap, 2))

    }
}
