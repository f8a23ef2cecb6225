/*
 * Callback that receives a questionnaire right after one of its answers has been changed.
 */
package app.feedback;

import com.dravirel.module.pojos.Questionnaire;

public interface OnQuestionnaireChangeListener {
    void onQuestionnaireChanged(Questionnaire questionnaire);
}
