/*
 * Holds an Application for a ViewModel and hands it back cast, unchecked, to whatever Application
 * subtype the caller requests.
 */
package androidx.lifecycle

import android.app.Application

open class AndroidViewModel : ViewModel {
    private val application: Application

    constructor(application: Application) { this.application = application }

    @Suppress("UNCHECKED_CAST")
    open fun <T : Application> getApplication() = application as T

}
