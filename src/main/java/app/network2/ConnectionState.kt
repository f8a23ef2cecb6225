package app.network2

/** Whether the device can reach the internet. */
sealed class ConnectionState {
    object Connected : ConnectionState()
    object Disconnected : ConnectionState()
}
