package app.ui.state

/**
 * Stateless singletons with no equals override, so compare against the objects.
 */
sealed class ScreenState {
    object Idle : ScreenState()

    object Done : ScreenState()

    object Hidden : ScreenState()
}
