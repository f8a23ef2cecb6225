package app.di

import androidx.core.os.bundleOf
import com.dravirel.module.MainActivity
import com.dravirel.module.pojos.FeedbackDto
import com.dravirel.module.presentation.feedback.FeedbackSheet
import com.google.gson.Gson

/** Opens the feedback sheet for the order the server asks the user to rate. */
class ShowRatingRunnable(private val activity: MainActivity, private val feedback: FeedbackDto) : Runnable {
    override fun run() {
        FeedbackSheet().apply { arguments = bundleOf("feedbackDto" to Gson().toJson(feedback)) }
            .show(activity.supportFragmentManager, FeedbackSheet::class.java.simpleName)
    }
}
