/*
 * Carries an error response's codes, per-field errors, status and display text. Only the class
 * itself can set errorCode. show hands title and description to Utilities.showMessage.
 */
package com.dravirel.module.pojos.response

import android.app.Activity
import com.dravirel.module.utils.Utilities

class ErrorResource {
    @JvmField
    var data: Any? = null
    var errorCode: String? = null
        private set
    var errors: List<FieldError>? = null
    private var externalErrorCode: String? = null
    @JvmField
    var status: String? = null
    @JvmField
    var message: String = ""
    @JvmField
    var description: String = ""
    @JvmField
    var title: String = ""

    class FieldError(var field: String, var message: String)

    fun show(activity: Activity) {
        Utilities.showMessage(title, description)
    }
}
