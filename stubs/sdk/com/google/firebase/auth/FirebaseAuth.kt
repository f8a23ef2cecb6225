// Stand-in for Firebase Authentication (not served by the registry; sign-in services are not
// rebuilt): the members the app calls. No account service is reached, so nobody is signed in here
// and a sign-in with a credential fails.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException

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

class FirebaseAuth private constructor() {
    val currentUser: FirebaseUser? = null

    /** Whether [link] is a sign-in link that Firebase sent. */
    fun isSignInWithEmailLink(link: String): Boolean = link.contains("mode=signIn") && link.contains("oobCode=")

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException("ERROR_NETWORK_REQUEST_FAILED", "Firebase Authentication is not available here"))

    /** No link is sent: the task fails as Firebase does without a network. */
    fun sendSignInLinkToEmail(email: String, settings: ActionCodeSettings): Task<Void?> =
        Tasks.forException(FirebaseAuthException("ERROR_NETWORK_REQUEST_FAILED", "Firebase Authentication is not available here"))

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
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

object EmailAuthProvider {
    @JvmStatic
    fun getCredentialWithLink(email: String, emailLink: String): AuthCredential = AuthCredential()
}
