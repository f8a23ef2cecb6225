package app.di

import android.os.CountDownTimer
import com.dravirel.module.MainActivity

/** While an order is active, the main screen asks for the recent orders again every minute. */
class ActiveOrdersTimer(private val activity: MainActivity) : CountDownTimer(60000L, 60000L) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        activity.refreshActiveOrders()
        start()
    }
}
