// Stand-in for Firebase Crashlytics (18.4.3 is served, but its component is registered through the
// library's manifest, which this build does not merge, so getInstance() fails under Robolectric):
// keeps the user id and keys the app sets. No report is sent.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var userId: String? = null
        private set
    val customKeys = HashMap<String, String?>()

    fun setUserId(id: String) {
        userId = id
    }

    fun setCustomKey(key: String, value: String?) {
        customKeys[key] = value
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
