/*
 * Idle means no action; SendEmail carries an address and a package name.
 */
package app.email

sealed class ActionState {

    object Idle : ActionState()

    data class SendEmail(val email: String, val packageName: String) : ActionState()
}
