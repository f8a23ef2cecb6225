package app.ui.state2

/**
 * Base sealed class representing the visual and functional state of a View or a feature.
 */
internal sealed class ViewState : NamedObject() {
    // region Data States
    /** Initial state representing a "Not Started" or "Ready" state. */
    object IdleState : ViewState()

    /** Represents a state where an asynchronous operation is currently loading or fetching data. */
    object LoadingState : ViewState()

    /** Indicates that a process, load, or operation has successfully completed. */
    object SuccessState : ViewState()

    /**
     * Represents a state where the view is active but contains no data to display.
     */
    object EmptyState : ViewState()

    /**
     * Indicates a failed operation.
     */
    object ErrorState : ViewState()

    // endregion

    // region UX States

    /**
     * Represents a pull-to-refresh or a background refresh state.
     * Differs from [LoadingState] to allow for different UI indicators (e.g., SwipeRefreshLayout).
     */
    object RefreshingState : ViewState()

    /**
     * Indicates that the device has no network connectivity or a reachable server.
     */
    object OfflineState : ViewState()

    /**
     * Indicates that the operation took too long and failed due to a timeout.
     */
    object TimeoutState : ViewState()

    /**
     * Indicates that the user or the system manually cancelled the operation.
     */
    object CancelledState : ViewState()
    // endregion
}
