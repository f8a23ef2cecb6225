// Stand-in for Firebase Authentication (not served by the registry; sign-in services are not
// rebuilt): the members the app calls. An account signs in through FirebaseUI's stand-in screen or
// an email link this stand-in "sent"; each sign-in gets an id token that the stand-in issued, which
// the backend replacement checks as a server checks Firebase's tokens with Google.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.math.BigInteger
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

open class AuthCredential

/** One way the user signed in. */
interface UserInfo {
    val providerId: String
}

class GetTokenResult(val token: String?)

interface FirebaseUser : UserInfo {
    val uid: String
    val phoneNumber: String?
    val email: String?
    val displayName: String?
    val providerData: List<UserInfo>

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult>
}

interface AuthResult {
    val user: FirebaseUser?
}

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

/** An account signed in here, with the id token issued at its sign-in. */
private class SignedInUser(
    override val uid: String,
    override val email: String?,
    override val displayName: String?,
    override val providerId: String,
    private val idToken: String,
) : FirebaseUser {
    override val phoneNumber: String? = null
    override val providerData: List<UserInfo> = emptyList()

    override fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))
}

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    /** Each email's account uid, and the sign-in link last sent to each email. */
    private val accounts = ConcurrentHashMap<String, String>()
    private val links = ConcurrentHashMap<String, String>()

    /** Whether [link] is a sign-in link that Firebase sent. */
    fun isSignInWithEmailLink(link: String): Boolean = link.contains("mode=signIn") && link.contains("oobCode=")

    /** Signs in the email of a credential whose link is the one last sent to that email, once; any other credential fails. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        if (credential !is EmailAuthCredential || !links.remove(credential.email, credential.link)) {
            return Tasks.forException(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_ACTION_CODE", "The sign-in link is not valid for this email."))
        }
        val user = signIn(credential.email, null, EmailAuthProvider.PROVIDER_ID)
        return Tasks.forResult(object : AuthResult {
            override val user: FirebaseUser = user
        })
    }

    /** "Sends" a sign-in link to [email] on the settings' URL, with a new one-time code; it replaces the link sent before. */
    fun sendSignInLinkToEmail(email: String, settings: ActionCodeSettings): Task<Void?> {
        links[email] = settings.url + "?mode=signIn&oobCode=" + newToken()
        return Tasks.forResult(null)
    }

    /** The sign-in link last sent to [email], as its mail brings it; null when none is waiting. */
    fun linkSentTo(email: String): String? = links[email]

    /** Signs the account of [email] in through [providerId] (FirebaseUI's stand-in screen does so), with a new id token. */
    fun signIn(email: String, name: String?, providerId: String): FirebaseUser {
        val uid = accounts.getOrPut(email) { newToken() }
        val idToken = newToken()
        tokens[idToken] = uid
        return SignedInUser(uid, email, name, providerId, idToken).also { currentUser = it }
    }

    companion object {
        private val instance = FirebaseAuth()
        private val random = SecureRandom()
        private val tokens = ConcurrentHashMap<String, String>()

        private fun newToken() = BigInteger(130, random).toString(32)

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        /** The uid of the account that [idToken] was issued to, or null when this stand-in issued no such token. */
        @JvmStatic
        fun uidOfToken(idToken: String): String? = tokens[idToken]
    }
}

/** Where an email sign-in link leads back to. */
class ActionCodeSettings private constructor(val url: String?, val packageName: String?) {
    class Builder {
        private var url: String? = null
        private var packageName: String? = null

        fun setUrl(url: String) = apply { this.url = url }
        fun setHandleCodeInApp(handle: Boolean) = this
        fun setAndroidPackageName(name: String, installIfNotAvailable: Boolean, minimumVersion: String?) = apply { packageName = name }
        fun build() = ActionCodeSettings(url, packageName)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class EmailAuthCredential internal constructor(val email: String, val link: String) : AuthCredential()

object EmailAuthProvider {
    const val PROVIDER_ID = "password"

    @JvmStatic
    fun getCredentialWithLink(email: String, emailLink: String): AuthCredential = EmailAuthCredential(email, emailLink)
}
