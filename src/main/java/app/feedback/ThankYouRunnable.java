/*
 * Runnable that shows the sheet's thank-you string through Utilities.showMessage when run.
 */
package app.feedback;

import com.dravirel.module.presentation.feedback.FeedbackSheet;
import com.dravirel.module.utils.Utilities;
import com.ixvadex.barista.R;

public final class ThankYouRunnable implements Runnable {
    public final FeedbackSheet feedbackSheet;

    public ThankYouRunnable(FeedbackSheet feedbackSheet) {
        this.feedbackSheet = feedbackSheet;
    }

    @Override
    public final void run() {
        // Fragment.getString needs the sheet attached to a context at the moment run executes.
        Utilities.showMessage(feedbackSheet.getString(R.string.thank_you_for_feedback));
    }
}
