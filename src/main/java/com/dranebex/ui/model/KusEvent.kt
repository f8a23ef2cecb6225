package com.dranebex.ui.model

import androidx.lifecycle.Observer

/** Something that happened once: its content is handed out to the first reader only. */
open class KusEvent<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}

/** Observes events and passes each one's content on once, a null content too. */
class KusEventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<KusEvent<T>?> {
    override fun onChanged(value: KusEvent<T>?) {
        if (value != null && !value.hasBeenHandled) onEventUnhandledContent(value.contentIfNotHandled as T)
    }
}
