// Stand-in for FirebaseUI's sign-in screen (sign-in is not rebuilt): a button for each provider the
// intent asks for, over a field for the account's email (and its name, for Google and Facebook).
// A provider's button signs that account into Firebase Authentication's stand-in and answers
// RESULT_OK; Back answers RESULT_CANCELED. The phone provider is not offered here.
package com.firebase.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth

class SignInActivity : Activity() {
    lateinit var email: EditText
    lateinit var name: EditText
    private val labels = mapOf("google.com" to "Google", "facebook.com" to "Facebook", "password" to "Email", "emailLink" to "Email")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val providers = intent.getStringArrayListExtra("providers").orEmpty().filter { it in labels }
        val form = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        form.addView(TextView(this).apply { text = "Sign in" })
        email = EditText(this).apply { hint = "Email" }
        name = EditText(this).apply { hint = "Name" }
        form.addView(email)
        if (providers.any { it == "google.com" || it == "facebook.com" }) form.addView(name)
        for (provider in providers) {
            form.addView(Button(this).apply {
                text = "Continue with " + labels[provider]
                setOnClickListener { confirm(provider) }
            })
        }
        setContentView(form)
    }

    private fun confirm(provider: String) {
        val address = email.text.toString().trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            email.error = "Enter a valid email"
            return
        }
        // An email link is taken as followed at once: the account signs in with its email.
        val providerId = if (provider == "emailLink") "password" else provider
        FirebaseAuth.getInstance().signIn(address, name.text.toString().trim().ifEmpty { null }, providerId)
        setResult(RESULT_OK, Intent().putExtra(IdpResponse.EXTRA_PROVIDER, providerId))
        finish()
    }
}
