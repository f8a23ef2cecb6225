/*
 * Runs the STC Pay OTP confirmation dialog. It prefills the mobile number from the navigation
 * arguments and shows the formatted amount from the merchant request carried in the host
 * activity's intent. The continue button is enabled only while the typed OTP passes the view
 * model's check. Continue asks the fragment-scoped StcPayViewModel to purchase, and observeValues
 * reacts to each purchaseResult state by toggling the loading overlay and passing the state to the
 * activity-scoped StcViewModel. setup must run before initListeners and observeValues because both
 * use the binding it assigns.
 */
package com.lannotix.fortpaymentsdk.presentation.stc.pay

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.fortpaymentsdk.R
import com.lannotix.fortpaymentsdk.databinding.StcPayFragmentBinding
import com.lannotix.fortpaymentsdk.domain.model.FortRequest
import com.lannotix.fortpaymentsdk.domain.model.ResponseState
import com.lannotix.fortpaymentsdk.domain.model.SdkResponse
import com.lannotix.fortpaymentsdk.presentation.stc.StcViewModel
import com.lannotix.fortpaymentsdk.presentation.stc.generate_otp.StcGenerateOtpFragmentArgs
import com.lannotix.fortpaymentsdk.utils.CommonServiceUtil
import com.lannotix.fortpaymentsdk.utils.InjectionUtils
import com.lannotix.fortpaymentsdk.utils.Utils
import com.lannotix.fortpaymentsdk.utils.gone
import com.lannotix.fortpaymentsdk.utils.visible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class StcPayFragment : DialogFragment() {

    private val args: StcPayFragmentArgs by navArgs()

    lateinit var binding: StcPayFragmentBinding

    /**
     * Read once, on first use, from the activity's intent extras rather than this fragment's
     * arguments. It is parsed with the generate-OTP screen's argument class, so the activity must
     * be started with extras that hold merchantReq. Without any extras, the !! throws.
     */
    private val fortRequest: FortRequest by lazy {
        StcGenerateOtpFragmentArgs.fromBundle(requireActivity().intent?.extras!!).merchantReq
    }

    companion object {

        fun newInstance() = StcPayFragment()

    }

    /**
     * The factory gets the environment string taken from the activity's intent.
     */
    private val viewModel: StcPayViewModel by viewModels {
        InjectionUtils.provideStcViewModelFactory(getEnvironment())
    }


    /**
     * Scoped to the host activity, so a result set here stays available after this dialog closes.
     */
    private val mainViewModel: StcViewModel by activityViewModels()

    private fun initListeners() {
        binding.btnContinue.setOnClickListener {
            // Sends the mobile number from the navigation arguments, not the text in
            // etMobileNumber, along with the trimmed OTP.
            viewModel.purchase(
                requireContext(),
                fortRequest,
                args.mobileNumber,
                binding.etOtp.text.toString().trim()
            )
        }

        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.etOtp.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(v: Editable?) {
                // Rechecked after every edit, so clearing or shortening the OTP disables continue
                // again.
                binding.btnContinue.isEnabled = viewModel.isOtpValid(v.toString())
            }

        })
    }

    private fun setup(view: View) {

        binding = StcPayFragmentBinding.bind(view)
        binding.etMobileNumber.setText(args.mobileNumber)

        val amountWithCurrency: String = Utils.formatAmount(
            this.fortRequest.requestMap,
            2
        )

        binding.tvAmount.text = amountWithCurrency


    }

    override fun onStart() {
        super.onStart()
        // A transparent background with match-parent size makes the dialog cover the whole screen.
        // The window is only available once the dialog exists.
        dialog?.window?.also { window ->
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.stc_pay_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup(view)
        initListeners()
        observeValues()
    }


    private fun getEnvironment(): String {
        return CommonServiceUtil.getEnvironment(requireActivity().intent)
    }

    private fun observeValues() {

        lifecycleScope.launch {
            // collectLatest drops the handling of an older state when a newer one arrives.
            viewModel.purchaseResult.collectLatest {
                when (it) {
                    is ResponseState.Failure -> {
                        binding.loadingContainer.gone()
                    }

                    ResponseState.Loading -> {
                        binding.loadingContainer.visible()
                    }

                    is ResponseState.Success -> {
                        binding.loadingContainer.gone()
                        val item = it.item

                        Toast.makeText(requireContext(), "SUCCESS", Toast.LENGTH_SHORT).show()
                    }


                }
                // Runs for every state, including Loading, after the overlay has been updated.
                setResult(it)
            }
        }


    }


    /**
     * Passes the state to the shared view model, where the activity can read it.
     */
    internal fun setResult(state: ResponseState<SdkResponse>) {
        mainViewModel.setTransactionResult(state)
    }



}
