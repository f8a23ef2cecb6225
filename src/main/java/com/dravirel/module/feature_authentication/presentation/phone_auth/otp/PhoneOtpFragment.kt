/*
 * Collects a six-character phone code typed into six squares, times how long it stays valid, and
 * drives the shared phone auth view model to verify it, then either activate the user or update
 * their details. onViewCreated may send a code, starts the timer and adds a watcher to each
 * square. It then collects two flows: one-off events that choose the next action and how to leave,
 * and the phone state that fills the layout and title. The view model belongs to the activity, so
 * values set on earlier screens are visible here. Because binding is created in onCreateView, it
 * must not be used before that.
 */
package com.dravirel.module.feature_authentication.presentation.phone_auth.otp

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.dravirel.module.core.base.fragment.FragmentTypes
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.databinding.PhoneOtpFragmentBinding
import com.dravirel.module.feature_authentication.presentation.phone_auth.PhoneAuthViewModel
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.toTimeCounterMinSec
import com.dravirel.module.ui.model.EventManager
import com.dravirel.module.utils.Utilities
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ixvadex.barista.R
import otpwatchers.Square1Watcher
import otpwatchers.Square2Watcher
import otpwatchers.Square3Watcher
import otpwatchers.Square4Watcher
import otpwatchers.Square5Watcher
import otpwatchers.Square6Watcher
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import phoneauth.PhoneOtpEvent
import phoneauth.PhoneAuthState

@AndroidEntryPoint
class PhoneOtpFragment : OtpBaseFragment(FragmentTypes.PHONE_OTP) {

  lateinit var binding: PhoneOtpFragmentBinding
  private lateinit var navController: NavController
  /**
   * This value is read from the fragment arguments. When true, a verified code leads to a details
   * update instead of user activation.
   */
  private var isFromUserInfoScreen: Boolean = false

  val phoneAuthViewModel: PhoneAuthViewModel by activityViewModels()
  /** The code is typed in the squares (not read from an SMS), so it is not auto-retrieved. */
  @JvmField
  var pinMode = true
  private val phoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
  /**
   * This is set only when this screen sends the code itself. On Completed it decides whether to
   * finish the activity or notify EventManager.
   */
  private var hasPhone = false
  /**
   * Joins the squares in order. An empty square adds nothing, so a partly filled code gives a
   * shorter string.
   */
  val otp
    get() = "${binding.square1.text}" +
      "${binding.square2.text}" +
      "${binding.square3.text}" +
      "${binding.square4.text}" +
      "${binding.square5.text}" +
      "${binding.square6.text}"
  /**
   * Kept so that a restart or onDestroy can cancel the running countdown.
   */
  private var countDownTimer: CountDownTimer? = null
  /**
   * Puts the countdown UI back to its active look and enables verification again. Called when the
   * view is first set up and again after each CodeSent.
   */
  private fun startOtpTimer() {
    binding.apply {
      expireTimeTxt.visibility = View.VISIBLE
      resendCodeBtn.visibility = View.GONE

      labelExpireTxt.text = getString(R.string.otp_will_expire_in)
      labelExpireTxt.setTextColor(
        resources.getColor(
          R.color.textColorGrey,
          null
        )
      )
      verifyOtpBtn.isEnabled = true
    }
    // Cancelling first stops two timers from writing to the same labels after a resend.
    countDownTimer?.cancel()
    // One minute of validity, ticking every second
    countDownTimer = object : CountDownTimer(60000L, 1000L) {

      // Once the code expires, verification is disabled and resend is offered instead.
      override fun onFinish() {
        binding.apply {
          expireTimeTxt.visibility = View.GONE
          resendCodeBtn.visibility = View.VISIBLE
          resendCodeBtn.isEnabled = true
          labelExpireTxt.text = getString(R.string.otp_expired)
          labelExpireTxt.setTextColor(
            resources.getColor(
              R.color.redColor,
              null
            )
          )
          verifyOtpBtn.isEnabled = false
        }
      }

      override fun onTick(millisUntilFinished: Long) {
        // Each tick passes the remaining milliseconds, for example 45000 after 15 seconds, to
        // toTimeCounterMinSec for display.
        binding.expireTimeTxt.text = millisUntilFinished.toTimeCounterMinSec()
      }
    }
    countDownTimer?.start()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = PhoneOtpFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    // Stops any running countdown so that no further tick or onFinish reaches the binding.
    countDownTimer?.cancel()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.apply {
      // Lets the layout's bindings call into this fragment; executePendingBindings applies this at
      // once.
      callback = this@PhoneOtpFragment
      executePendingBindings()
      navController = findNavController()
      // A missing argument gives false, which leads to the activation path.
      isFromUserInfoScreen =
        arguments?.getBoolean(IS_FROM_USER_INFO_SCREEN_ARG_KEY) ?: false

      // No number in the state yet: send the code to the known number, or leave when there is none
      if (phoneAuthViewModel.phoneStateView.value.phoneNumber.isBlank()) {
        hasPhone = true
        // SendCode uses phoneNumberUpdate from the activity when it is not blank, and
        // UserInfo.phone otherwise.
        if (authActivity.phoneNumberUpdate?.isNotBlank() == true || UserInfo.phone.isNotBlank()) {
          phoneAuthViewModel.handleAction(
            PhoneOtpEvent.SendCode(
              authActivity.phoneNumberUpdate?.takeIf { it.isNotBlank() } ?: UserInfo.phone
            )
          )
          // Submits the cached UserInfo details together with the number, right after the send
          // request.
          phoneAuthViewModel.handleAction(
            PhoneOtpEvent.SubmitUserDetails(
              UserInfo.name,
              UserInfo.email,
              authActivity.phoneNumberUpdate ?: UserInfo.phone,
              UserInfo.doubleOptIn
            )
          )
        } else {
          // With no number to send a code to, the screen is left.
          navController.navigateUp()
        }
      }
      startOtpTimer()
      square1.requestFocus()

      square1.addTextChangedListener(Square1Watcher(binding))

      square2.addTextChangedListener(Square2Watcher(binding))

      square3.addTextChangedListener(Square3Watcher(binding))

      square4.addTextChangedListener(Square4Watcher(binding))

      square5.addTextChangedListener(Square5Watcher(binding))

      // Only the sixth watcher is given the fragment as well as the binding.
      square6.addTextChangedListener(Square6Watcher(binding, this@PhoneOtpFragment))

    }

    // Collected in the view lifecycle scope, so it stops with the view and starts again for a new
    // view.
    phoneAuthViewModel.eventFlowView.onEach { event ->
      when (event) {
        is PhoneAuthState.Verified -> {
          // A verified code updates the stored details when the screen was opened from user info,
          // and otherwise activates the user.
          if (isFromUserInfoScreen) {
            phoneAuthViewModel.handleAction(
              PhoneOtpEvent.UpdateUserDetails(
                phoneAuthViewModel.phoneStateView.value.userDetailRequest
              )
            )
          } else {
            phoneAuthViewModel.handleAction(PhoneOtpEvent.ActivateUser)
          }
        }
        is PhoneAuthState.DetailsUpdated -> EventManager.getInstance().checkCredibility(true)
        is PhoneAuthState.Loading -> {
          showProgressBar(event.progressBarState)
        }
        is PhoneAuthState.Error -> {
          // Every failure is reported as a network error, whatever its cause.
          onError(event.uiComponent, ErrorType.NETWORK)
        }
        is PhoneAuthState.Idle -> Unit
        is PhoneAuthState.CodeSending -> Unit
        // viewModelStore.clear() clears this fragment's own store, not the activity-scoped
        // phoneAuthViewModel. The activity closes only when this screen sent the code itself;
        // otherwise EventManager.checkCredibility(true) is called.
        PhoneAuthState.Completed -> {
          if (hasPhone) {
            viewModelStore.clear()
            requireActivity().finish()
          } else {
            viewModelStore.clear()
            EventManager.getInstance().checkCredibility(true)
          }
        }
        // A new code was sent, so all squares are emptied, the first one gets focus and the
        // countdown restarts.
        PhoneAuthState.CodeSent -> {
          binding.square1.setText("")
          binding.square2.setText("")
          binding.square3.setText("")
          binding.square4.setText("")
          binding.square5.setText("")
          binding.square6.setText("")
          binding.square1.requestFocus()
          startOtpTimer()
        }
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope)
    // Every state change rebinds the layout and rewrites the title with the formatted phone
    // number.
    phoneAuthViewModel.phoneStateView.onEach { state ->
      binding.state = state
      binding.titleTv.text = getString(
        R.string.please_enter_code_sent_to_,
        Utilities.formatPhone(
          phoneNumberUtil,
          state.phoneNumber
        )
      )
    }.launchIn(viewLifecycleOwner.lifecycleScope)
  }

  companion object {
    const val IS_FROM_USER_INFO_SCREEN_ARG_KEY: String = "isFromUserInfoScreen"
  }
}
