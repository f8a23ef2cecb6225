/*
 * Moves focus through the six code squares of the phone OTP screen as digits are typed. When the
 * sixth square changes and the fragment's otp is six characters long, the code goes to the view
 * model for checking. Square1Watcher to Square5Watcher differ only in the square they pass focus
 * to; the last one replaces afterTextChanged instead.
 */
package otpwatchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.dravirel.module.databinding.PhoneOtpFragmentBinding
import com.dravirel.module.feature_authentication.presentation.phone_auth.otp.PhoneOtpFragment
import phoneauth.PhoneOtpEvent

/** A code square: once it holds its digit, the next square takes the focus. */
open class SquareWatcher(private val next: EditText?) : TextWatcher {
    /**
     * Only the text after the edit matters, so the before and during hooks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Clearing a square leaves the focus where it is.
        if (!s.isNullOrEmpty()) next?.requestFocus()
    }
}

class Square1Watcher(binding: PhoneOtpFragmentBinding) : SquareWatcher(binding.square2)

class Square2Watcher(binding: PhoneOtpFragmentBinding) : SquareWatcher(binding.square3)

class Square3Watcher(binding: PhoneOtpFragmentBinding) : SquareWatcher(binding.square4)

class Square4Watcher(binding: PhoneOtpFragmentBinding) : SquareWatcher(binding.square5)

class Square5Watcher(binding: PhoneOtpFragmentBinding) : SquareWatcher(binding.square6)

/** The last square: once all six digits are in, the code is checked. */
class Square6Watcher(binding: PhoneOtpFragmentBinding, private val fragment: PhoneOtpFragment) : SquareWatcher(null) {
    override fun afterTextChanged(s: Editable?) {
        // This checks the whole code in fragment.otp, not just this square, so nothing is sent
        // until it has six characters.
        if (fragment.otp.length == 6) {
            // pinMode is negated into the event; the view model decides what that flag means.
            fragment.phoneAuthViewModel.handleAction(PhoneOtpEvent.VerifyCode(fragment.otp, !fragment.pinMode))
        }
    }
}
