package app.ui.state3

/**
 * Represents the state of a progress bar in the UI.
 */
sealed class ProgressState {
    /**
     * Neither subtype overrides equals, so compare against each object by identity.
     */
    object Visible : ProgressState()

    object Hidden : ProgressState()
}
