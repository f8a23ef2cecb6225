// Stand-in for FirebaseUI Auth (it needs Firebase Authentication, which the registry does not
// serve; sign-in is not rebuilt): the members the app calls. Its sign-in intent opens the stand-in's
// screen (SignInActivity), whose result is the signed-in account's provider.
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class AuthUI private constructor() {

    /** A way to sign in that the sign-in screen offers. */
    class IdpConfig private constructor(val providerId: String) {
        class PhoneBuilder {
            private var countryIso: String? = null
            fun setDefaultCountryIso(iso: String) = apply { countryIso = iso }
            fun build() = IdpConfig("phone")
        }

        class GoogleBuilder {
            fun build() = IdpConfig("google.com")
        }

        class FacebookBuilder {
            fun build() = IdpConfig("facebook.com")
        }

        class EmailBuilder {
            private var linkSettings: com.google.firebase.auth.ActionCodeSettings? = null
            private var allowNewAccounts = true
            fun enableEmailLinkSignIn() = this
            fun setActionCodeSettings(settings: com.google.firebase.auth.ActionCodeSettings) = apply { linkSettings = settings }
            fun setAllowNewAccounts(allow: Boolean) = apply { allowNewAccounts = allow }
            fun build() = IdpConfig(if (linkSettings != null) "emailLink" else "password")
        }
    }

    class SignInIntentBuilder internal constructor() {
        private val intent = Intent(ACTION_SIGN_IN)
        fun setAvailableProviders(providers: List<IdpConfig>) = apply {
            intent.putStringArrayListExtra("providers", ArrayList(providers.map { it.providerId }))
        }
        fun setIsSmartLockEnabled(enabled: Boolean) = apply { intent.putExtra("smartLock", enabled) }
        fun setTheme(theme: Int) = apply { intent.putExtra("theme", theme) }
        fun setLogo(logo: Int) = apply { intent.putExtra("logo", logo) }
        fun setEmailLink(link: String) = apply { intent.putExtra("emailLink", link) }
        fun build(): Intent = intent
    }

    fun createSignInIntentBuilder() = SignInIntentBuilder()

    companion object {
        const val ACTION_SIGN_IN = "com.firebase.ui.auth.SIGN_IN"
        private val instance = AuthUI()

        @JvmStatic
        fun getInstance(): AuthUI = instance

        /** Whether the intent carries a sign-in link for FirebaseUI to finish. */
        @JvmStatic
        fun canHandleIntent(intent: Intent): Boolean = intent.data?.getQueryParameter("oobCode") != null
    }
}

class FirebaseUiException(val errorCode: Int, message: String) : Exception(message)

class IdpResponse(val error: FirebaseUiException?) {
    companion object {
        internal const val EXTRA_PROVIDER = "com.firebase.ui.auth.provider"

        /** The sign-in screen's answer: none when the user left it. */
        @JvmStatic
        fun fromResultIntent(resultIntent: Intent?): IdpResponse? =
            resultIntent?.getStringExtra(EXTRA_PROVIDER)?.let { IdpResponse(null) }
    }
}

class FirebaseAuthUIAuthenticationResult(val resultCode: Int, val idpResponse: IdpResponse?)

class FirebaseAuthUIActivityResultContract : ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?) =
        FirebaseAuthUIAuthenticationResult(resultCode, IdpResponse.fromResultIntent(intent))
}
