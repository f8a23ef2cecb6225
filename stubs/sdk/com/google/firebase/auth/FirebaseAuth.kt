// Stand-in for Firebase Authentication (not served by the registry; sign-in services are not
// rebuilt): the members the app calls. No account service is reached, so nobody is signed in here
// and a sign-in with a credential fails.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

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

open class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

class FirebaseAuth private constructor() {
    val currentUser: FirebaseUser? = null

    /** Whether [link] is a sign-in link that Firebase sent. */
    fun isSignInWithEmailLink(link: String): Boolean = link.contains("mode=signIn") && link.contains("oobCode=")

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forException(FirebaseAuthException("ERROR_NETWORK_REQUEST_FAILED", "Firebase Authentication is not available here"))

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

object EmailAuthProvider {
    @JvmStatic
    fun getCredentialWithLink(email: String, emailLink: String): AuthCredential = AuthCredential()
}
