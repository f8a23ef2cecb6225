package com.dranebex.ui.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dranebex.ui.R
import com.dranebex.ui.utils.KusAvatarView

/** The empty state: its title and description. */
class KusEmptySearchViewBinding(val root: View) {
    val emptyTitle: TextView = root.findViewById(R.id.empty_title)
    val emptyDescription: TextView = root.findViewById(R.id.empty_description)
}

/** The no-network state and its retry button. */
class KusNoNetworkViewBinding(val root: View) {
    val retryConversation: Button = root.findViewById(R.id.retry_conversation)
}

/** The offline banner. */
class KusOfflineBannerBinding(val root: View)

/** The knowledge base's own app bar in portrait: the team, close and the search bar. */
class KusKbSearchToolbarBinding(val root: View) {
    val teamAvatar: KusAvatarView = root.findViewById(R.id.team_avatar)
    val title: TextView = root.findViewById(R.id.title)
    val min: View = root.findViewById(R.id.min)
    val searchBar: View = root.findViewById(R.id.search_bar)
    val searchButton: View = root.findViewById(R.id.search_button)
}

/** The article's survey: the rating, the suggested reasons, written feedback and the confirmation. */
class KusArticleSurveyBinding(val root: View) {
    val surveyTitle: TextView = root.findViewById(R.id.survey_title)
    val positiveButton: Button = root.findViewById(R.id.positive_button)
    val negativeButton: Button = root.findViewById(R.id.negative_button)
    val suggestedReasonTitle: TextView = root.findViewById(R.id.suggested_reason_title)
    val suggestedReasonsContainer: LinearLayout = root.findViewById(R.id.suggested_reasons_container)
    val writtenFeedbackTitle: TextView = root.findViewById(R.id.written_feedback_title)
    val etTypeMessage: View = root.findViewById(R.id.et_type_message)
    val feedback: EditText = root.findViewById(R.id.feedback)
    val submitButton: Button = root.findViewById(R.id.submit_button)
    val confirmationText: TextView = root.findViewById(R.id.confirmation_text)
}
