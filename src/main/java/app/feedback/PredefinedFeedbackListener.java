package app.feedback;

import com.dravirel.module.pojos.PredefinedFeedback;
import com.dravirel.module.presentation.feedback.FeedbackSheet;

/**
 * Listener used to update the list of predefined feedbacks when an item is selected or deselected.
 */
public final class PredefinedFeedbackListener implements StoreFeedbackAdapter.OnFeedbackSelectedListener {
    public final FeedbackSheet feedbackSheet;

    /**
     * Mirrors the item's selected flag into the list. Selecting twice adds a duplicate; remove
     * drops only the first equal element.
     */
    @Override
    public final void onFeedbackSelected(PredefinedFeedback predefinedFeedback) {

        if (predefinedFeedback.isSelected()) {
            feedbackSheet.getPredefinedFeedbackList().add(predefinedFeedback);
        } else {
            feedbackSheet.getPredefinedFeedbackList().remove(predefinedFeedback);
        }
    }

    public PredefinedFeedbackListener(FeedbackSheet feedbackSheet) {
        this.feedbackSheet = feedbackSheet;
    }
}
