/*
 * A full-screen dialog collects a mobile number for an STC payment, checks it as the user types,
 * and requests an OTP for it. Once the view exists, it binds the layout, validates the starting
 * text, wires the listeners, and then observes two view-model outputs. The validation LiveData
 * toggles the field error and the continue button. The OTP result flow drives a loading overlay,
 * field errors, navigation to the pay screen, or a hand-off to the activity-scoped StcViewModel.
 * Payment args come from the activity intent, while the repeat flag comes from the fragment's own
 * arguments and decides how back is handled.
 */
package com.lannotix.fortpaymentsdk.presentation.stc.generate_otp

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.lannotix.fortpaymentsdk.R
import com.lannotix.fortpaymentsdk.databinding.StcGenerateOtpFragmentBinding
import com.lannotix.fortpaymentsdk.domain.model.ResponseState
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.presentation.stc.StcViewModel
import com.lannotix.fortpaymentsdk.utils.InjectionUtils
import com.lannotix.fortpaymentsdk.utils.Utils
import com.lannotix.fortpaymentsdk.utils.gone
import com.lannotix.fortpaymentsdk.utils.visible
import kotlinx.coroutines.flow.collectLatest

class StcGenerateOtpFragment : DialogFragment() {
    lateinit var binding: StcGenerateOtpFragmentBinding

    /**
     * Reads the activity intent extras with !!, so opening this screen from an intent without
     * extras throws the first time args is touched.
     */
    private val args: StcGenerateOtpFragmentArgs by lazy {
        StcGenerateOtpFragmentArgs.fromBundle(requireActivity().intent?.extras!!)
    }

    /**
     * Unlike args, this reads the fragment's own arguments, so the repeat flag can differ from
     * what the activity intent carries.
     */
    private val isFromRepeat by lazy {
        StcGenerateOtpFragmentArgs.fromBundle(requireArguments()).isFromRepeat
    }

    /**
     * The factory needs args.environment, so creating viewModel also forces args to be resolved.
     */
    private val viewModel: StcGenerateOtpViewModel by viewModels {
        InjectionUtils.provideStcViewModelFactory(args.environment)
    }

    /**
     * Scoped to the host activity, so a transaction result set here is visible to anything else
     * sharing that activity's StcViewModel.
     */
    private val mainViewModel: StcViewModel by activityViewModels()

    companion object {
        fun newInstance() = StcGenerateOtpFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.stc_generate_otp_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup must run first because it assigns the lateinit binding that initListeners and
        // observeValues both use.
        setup(view)
        initListeners()
        observeValues()
    }

    override fun onCreateDialog(dialog: Bundle?): Dialog {
        // Routes the system back key through onBackPressed below instead of the dialog's default
        // dismiss.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                this@StcGenerateOtpFragment.onBackPressed()
            }
        }.apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The transparent background and MATCH_PARENT size let the layout draw the whole
            // screen itself.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    private fun initListeners() {
        binding.run {
            btnContinue.setOnClickListener {
                // mobileNumber is read at click time, so the request carries whatever the field
                // holds at that moment.
                viewModel.generateOtp(requireContext(), args.merchantReq, mobileNumber)
            }
            btnBack.setOnClickListener {
                onBackPressed()
            }
            etMobileNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    val value = editable.toString()
                    // Each edit triggers revalidation, and the answer comes back through
                    // validateMobileNumberResult.
                    viewModel.validateMobileNumber(value)
                }
            })

            val formattedAmount =
                Utils.formatAmount(args.merchantReq.requestMap, 2)
            tvAmount.text = formattedAmount
        }
    }

    private fun observeValues() {
        viewModel.validateMobileNumberResult.observe(viewLifecycleOwner) { isValid ->
            if (isValid) binding.mobileTextInputLayout.error =
                null else binding.mobileTextInputLayout.error =
                getString(R.string.pf_error_invalid_mobilenumber)
            // The continue button stays enabled only while the latest validation result is true.
            binding.btnContinue.isEnabled = isValid
        }
        // collectLatest drops handling of an older result as soon as a newer one is emitted.
        lifecycleScope.launchWhenCreated {
            viewModel.generateOtpResult.collectLatest { result ->
                when (result) {
                    is ResponseState.Failure -> {
                        // Only the last three characters are compared, so "14044" yields "044",
                        // while a missing key becomes "null" and yields "ull".
                        val errorCode = result.response.responseMap["response_code"].toString()
                            .takeLast(3)
                        // A response code ending in 044 is reported as the transaction result
                        if (errorCode == "044") {
                            setErrorResult(result)
                        } else {
                            // For other failures, the server message is shown on the field and the
                            // overlay is hidden; the 044 branch leaves the overlay as it is.
                            binding.mobileTextInputLayout.error =
                                result.response.responseMap["response_message"].toString()
                            binding.loadingContainer.gone()
                        }
                    }

                    ResponseState.Loading -> {
                        binding.loadingContainer.visible()
                    }

                    is ResponseState.Success<*> -> {
                        binding.loadingContainer.gone()
                        // Passes the field text at this moment as the mobile number argument of
                        // the pay screen.
                        findNavController().navigate(
                            StcGenerateOtpFragmentDirections.actionStcGenerateOtpFragmentToStcPayFragment(
                                mobileNumber
                            )
                        )
                    }
                }
            }
        }
    }

    private fun onBackPressed() {
        // When reached through a repeat flow, only this destination is popped; otherwise the whole
        // activity closes.
        if (isFromRepeat) {
            findNavController().popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    private fun setup(view: View) {
        binding = StcGenerateOtpFragmentBinding.bind(view)
        // Validating the initial or restored text sets the button state before any typing happens.
        viewModel.validateMobileNumber(mobileNumber)
    }

    private fun setErrorResult(result: ResponseState<SdkResponse>) {
        // Publishing the failure on the shared view model lets the activity treat it as the final
        // transaction result.
        mainViewModel.setTransactionResult(result)
    }

    /**
     * Reads through binding, so accessing it before setup runs throws.
     */
    private val mobileNumber: String get() = binding.etMobileNumber.text.toString()
}
