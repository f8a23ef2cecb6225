// Stand-in for Firebase Authentication's phone sign-in (see FirebaseAuth.kt): no code can be sent
// from here, so verifying a number fails as it does without a network, and the app falls back to
// its own server's SMS code.
package com.google.firebase.auth

import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseNetworkException

class PhoneAuthCredential internal constructor(val verificationId: String, val smsCode: String) : AuthCredential()

class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class PhoneAuthOptions private constructor(val phoneNumber: String?, val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks?) {
    class Builder(val auth: FirebaseAuth) {
        private var phoneNumber: String? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }
        /**
         * The token is ignored, since no code is ever sent that could be resent.
         */
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = this
        fun build() = PhoneAuthOptions(phoneNumber, callbacks)
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder(auth)
    }
}

object PhoneAuthProvider {
    class ForceResendingToken

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(ex: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
        open fun onCodeAutoRetrievalTimeOut(verificationId: String) {}
    }

    @JvmStatic
    fun verifyPhoneNumber(options: PhoneAuthOptions) {
        // Fails at once, inside this call, where the real provider reports through the callbacks
        // later; with no callbacks set, nothing happens.
        options.callbacks?.onVerificationFailed(FirebaseNetworkException("Firebase Authentication is not available here"))
    }

    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String) = PhoneAuthCredential(verificationId, smsCode)
}
