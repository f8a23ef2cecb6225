package formatters

import android.content.Context
import com.ixvadex.barista.R
import java.util.concurrent.TimeUnit

/** The time an order took from one step to the next. */
object TimeElapsedFormatter {
    /** From [from] to [to] (epoch ms): whole minutes, or hours and minutes from an hour on. */
    @JvmStatic
    fun format(from: Long, to: Long, context: Context): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(to - from)
        return if (minutes < 60) context.getString(R.string.elapsed_minutes, minutes)
        else context.getString(R.string.elapsed_hours, minutes / 60, minutes % 60)
    }
}
