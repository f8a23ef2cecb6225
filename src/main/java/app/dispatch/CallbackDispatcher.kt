/*
 * Runs one deferred action, chosen by caseId, on payload and casts payload to the type that case
 * expects. Each instance is fixed to one case when it is built. The work happens on whatever
 * thread calls run. A payload that does not match its caseId fails at the cast with
 * ClassCastException.
 */
package app.dispatch

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dranebex.ui.R
import com.moengage.core.internal.utils.CoreUtils

/**
 * Runs one of several deferred callbacks on [payload], chosen by [caseId].
 */
class CallbackDispatcher(
    val payload: Any,
    val caseId: Int,
) : Runnable {

    override fun run() {
        when (caseId) {
            // Case 0 only forwards to the host's callback.
            0 -> (payload as ActionHost).callback.call()

            1 -> {
                val item = payload as androidx.work.impl.background.systemalarm.c_2
                // The work goes ahead only while item.g is 0. Setting it to 1 first means a later
                // run on the same item takes the else branch and registers nothing.
                if (item.g == 0) {
                    item.g = 1
                    val logger = logging.Logger2.get()
                    java.util.Objects.toString(item.c)
                    java.util.Objects.requireNonNull(logger)
                    if (item.d.d.h(item.l, null)) {
                        val timerRegistry = item.d.c
                        val workSpecId = item.c
                        // Holding the registry lock keeps the stop, both map writes and the post
                        // together, so other holders of the lock never see a timer entry without
                        // its listener.
                        synchronized(timerRegistry.lock) {
                            val logger2 = logging.Logger2.get()
                            java.util.Objects.toString(workSpecId)
                            java.util.Objects.requireNonNull(logger2)
                            // Any earlier timer for this id is stopped before a new TimeoutTask
                            // replaces its map entry, so one timeout at most stays posted per id.
                            timerRegistry.stopTimer(workSpecId)
                            val runnable = timing.WorkTimerRegistry.TimeoutTask(timerRegistry, workSpecId)
                            timerRegistry.timerMap[workSpecId] = runnable
                            timerRegistry.listeners[workSpecId] = item
                            // time out after ten minutes
                            (timerRegistry.scheduler.handler as android.os.Handler).postDelayed(runnable, 600_000L)
                        }
                    } else {
                        // Otherwise no timer is registered and item.d() runs instead.
                        item.d()
                    }
                } else {
                    val logger = logging.Logger2.get()
                    java.util.Objects.toString(item.c)
                    java.util.Objects.requireNonNull(logger)
                }
            }

            2 -> {
                val activity = payload as com.dravirel.module.MainActivity
                activity.orderCountdownTimer?.let { timer -> timer.start() }
            }

            3 -> {
                val fragment = payload as com.dravirel.module.feature_search.presentation.search.SearchFragment
                // Focus is requested before the keyboard is shown because the input method works
                // with the focused view.
                fragment.binding.searchProducts.requestFocus()
                val imm = fragment.binding.searchProducts.context
                    .getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                    as android.view.inputmethod.InputMethodManager
                imm.showSoftInput(fragment.binding.searchProducts, 1)
            }

            4 -> {
                val sheet = payload as android.app.Dialog
                val dialog = sheet as? com.google.android.material.bottomsheet.a_2
                // Each safe call ends the chain quietly if the dialog is not of that type or has
                // no such frame.
                val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
                val layout = bottomSheet as? android.widget.FrameLayout
                val behavior = layout?.let { b -> BottomSheetBehavior.A(b) }
                behavior?.L(3)
            }

            5 -> {
                val fragment = payload as com.dravirel.module.presentation.address.create.CreateDravirelFragment
                val state = fragment.viewModelState
                // The adapter is notified before refreshResults runs; a null adapter throws
                // NullPointerException here.
                state.searchResultAdapter!!.notifyDataSetChanged()
                fragment.refreshResults()
            }

            6 -> {
                val tracker = payload as tracking.ScrollTracker
                tracking.ScrollTracker.refresh(tracker)
            }

            else -> {
                // Any caseId outside 0 to 6, negatives included, lands here. The payload must be a
                // zero-argument function, and it is passed to CoreUtils.a.
                @Suppress("UNCHECKED_CAST")
                val runnable = payload as () -> Unit
                CoreUtils.a(runnable)
            }
        }
    }
}
