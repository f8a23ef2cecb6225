/*
 * Mutable state for the email flow, with every field starting as false or empty.
 */
package app.email

data class EmailDataState(
    var emailSuccess: Boolean = false,
    var packageName: String = "",
    var emailValidation: String = "",
    var email: String = "",
    var dynamicEmailLink: String = "",
)
