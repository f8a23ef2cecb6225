// Stand-in for the WebEngage engagement SDK (not served by the registry): keeps the push token, the pushes and
// the user the app signs in.
package com.webengage.sdk.android

/** The signed-in user, as the app describes them. */
class User {
    var id: String? = null
        private set
    var email: String? = null
        private set
    var firstName: String? = null
        private set
    var phoneNumber: String? = null
        private set

    fun login(id: String) {
        this.id = id
    }

    fun setEmail(email: String) {
        this.email = email
    }

    fun setFirstName(name: String) {
        firstName = name
    }

    fun setPhoneNumber(phone: String) {
        phoneNumber = phone
    }
}

class WebEngage private constructor() {
    var registrationID: String? = null
        private set
    private val user = User()

    fun setRegistrationID(token: String) {
        registrationID = token
    }

    fun user(): User = user

    /** The pushes handed to WebEngage. */
    val received = ArrayList<Map<String, String>>()

    fun receive(data: Map<String, String>) {
        received.add(data)
    }

    companion object {
        private val instance = WebEngage()

        @JvmStatic
        fun get(): WebEngage = instance
    }
}
