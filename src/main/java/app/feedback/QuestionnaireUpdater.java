/*
 * Keeps the sheet's questionnaire list at one entry per id. A changed questionnaire replaces the
 * entry with the same id, or is appended when none matches.
 */
package app.feedback;

import com.dravirel.module.pojos.Questionnaire;
import com.dravirel.module.presentation.feedback.FeedbackSheet;

import java.util.Iterator;
import java.util.Objects;

public final class QuestionnaireUpdater implements OnQuestionnaireChangeListener {
    public final FeedbackSheet feedbackSheet;

    @Override
    public final void onQuestionnaireChanged(Questionnaire questionnaireFound) {
        Iterator iterator = feedbackSheet.getQuestionnaireFeedbackList().iterator();
        Questionnaire questionnaireInList = null;
        while (iterator.hasNext()) {
            Questionnaire candidate = (Questionnaire) iterator.next();
            // The first match by id wins, and Objects.equals lets two null ids match.
            if (Objects.equals(candidate.getId(), questionnaireFound.getId())) {
                questionnaireInList = candidate;
                break;
            }
        }
        if (questionnaireInList != null) {
            int index = feedbackSheet.getQuestionnaireFeedbackList().indexOf(questionnaireInList);
            // Unlike product ratings, the stored entry is swapped for the incoming object, not
            // updated field by field.
            feedbackSheet.getQuestionnaireFeedbackList().set(index, questionnaireFound);
        } else {
            feedbackSheet.getQuestionnaireFeedbackList().add(questionnaireFound);
        }
    }

    public QuestionnaireUpdater(FeedbackSheet feedbackSheet) {
        this.feedbackSheet = feedbackSheet;
    }
}
