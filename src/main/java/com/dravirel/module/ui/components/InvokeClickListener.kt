/*
 * Wraps a one-argument lambda as a throttled click listener, calling it with Unit.
 */
package com.dravirel.module.ui.components

import android.view.View
import app.home.blocks.ThrottledClickListener

class InvokeClickListener(val callback : (Any) -> Unit) : ThrottledClickListener() {
    override fun onThrottledClick(v: View) {
        callback(Unit)
    }
}
