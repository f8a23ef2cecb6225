/*
 * Listens for a lifecycle's start and stop events through annotated handlers, both of which have
 * empty bodies.
 */
package com.dravirel.module

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ForegroundBackgroundListener : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {}
}
