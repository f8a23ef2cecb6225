/*
 * Turns each kind of conversation row into a list item: customer and support messages, end and
 * merge notices, the typing indicator, the survey, reply buttons, help articles and list choices.
 * Each item view declares the one model class it binds, creates a text or labelled holder, and on
 * bind sets the text and wires taps to a listener supplied by the screen. The views keep no
 * per-row state, so every action goes back out through those listeners with the bound model. Rows
 * that add buttons clear the holder's content first, because recycled holders keep the buttons of
 * their last bind.
 */
package com.dranebex.ui.ui.chat.itemview

import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.dranebex.core.models.chat.KusMLLChild
import com.dranebex.core.models.chat.KusMessageTemplateType
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.ui.R
import com.dranebex.ui.adapters.KusItemView
import com.dranebex.ui.adapters.KusLabelledViewHolder
import com.dranebex.ui.adapters.KusTextViewHolder
import com.dranebex.ui.model.ChatMessageItemListener
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.KusUIChatEndedEvent
import com.dranebex.ui.model.KusUIChatMergedEvent
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatMessageState
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.QuickReplyClickListener
import com.dranebex.ui.model.SatisfactionRatingItemListener

interface KbDeflectClickListener {
    fun kbDeflectArticleClicked(data: KusKbArticle)
}

/**
 * Receives the id of the conversation that the merged one was joined into.
 */
interface KusOpenMergedConversationClickListener {
    fun openMergedConversation(conversationId: String)
}

interface MLLClickListener {
    fun mllClicked(data: KusMLLChild)
}

/** The customer's message; a failed one is sent again when tapped. */
class KusSelfChatMessageItemView(private val listener: ChatMessageItemListener) :
    KusItemView<KusUIChatMessage.SelfChatMessage, KusTextViewHolder>(KusUIChatMessage.SelfChatMessage::class.java) {
    /**
     * Alignment is set once, when the holder is made, which puts the customer's own messages at
     * the end side.
     */
    override fun createViewHolder(parent: ViewGroup) = KusTextViewHolder(parent).apply { text.textAlignment = TextView.TEXT_ALIGNMENT_VIEW_END }
    override fun bindViewHolder(model: KusUIChatMessage.SelfChatMessage, viewHolder: KusTextViewHolder) {
        // Falls back to the attachment's name when there is no text; with neither, the row is
        // blank.
        viewHolder.text.text = model.message ?: model.attachment?.name
        viewHolder.itemView.setOnClickListener {
            // A failed message retries even when it has an attachment; otherwise only messages
            // with an attachment react to a tap.
            if (model.state == KusUIChatMessageState.FAILED) listener.onRetryClicked(model) else if (model.attachment != null) listener.onAttachmentClicked(model)
        }
        // Passes the text, which may be null, and returns true so the long press is consumed and
        // no click follows it.
        viewHolder.itemView.setOnLongClickListener { listener.onTextLongClicked(model.message).let { true } }
    }
}

/** A message from support. */
class KusOtherChatMessageItemView(private val listener: ChatMessageItemListener, private val lifecycleOwner: LifecycleOwner) :
    KusItemView<KusUIChatMessage.OtherChatMessage, KusTextViewHolder>(KusUIChatMessage.OtherChatMessage::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusTextViewHolder(parent)
    override fun bindViewHolder(model: KusUIChatMessage.OtherChatMessage, viewHolder: KusTextViewHolder) {
        viewHolder.text.text = model.message ?: model.attachment?.name
        // Support messages have no retry; only those with an attachment react to a tap.
        viewHolder.itemView.setOnClickListener { if (model.attachment != null) listener.onAttachmentClicked(model) }
        viewHolder.itemView.setOnLongClickListener { listener.onTextLongClicked(model.message).let { true } }
    }
}

class KusChatEndedItemView : KusItemView<KusUIChatEndedEvent, KusTextViewHolder>(KusUIChatEndedEvent::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusTextViewHolder(parent)
    override fun bindViewHolder(model: KusUIChatEndedEvent, viewHolder: KusTextViewHolder) {
        // Fixed text; nothing from the event model is read.
        viewHolder.text.setText(R.string.kus_chat_ended)
    }
}

class KusChatMergedItemView(private val listener: KusOpenMergedConversationClickListener) :
    KusItemView<KusUIChatMergedEvent, KusTextViewHolder>(KusUIChatMergedEvent::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusTextViewHolder(parent)
    override fun bindViewHolder(model: KusUIChatMergedEvent, viewHolder: KusTextViewHolder) {
        viewHolder.text.setText(R.string.kus_chat_merged)
        // The listener gets the id carried by the merge event, not the id of the conversation on
        // screen.
        viewHolder.itemView.setOnClickListener { listener.openMergedConversation(model.conversationId) }
    }
}

class KusTypingIndicatorItemView : KusItemView<KusTypingIndicator, KusTextViewHolder>(KusTypingIndicator::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusTextViewHolder(parent)
    override fun bindViewHolder(model: KusTypingIndicator, viewHolder: KusTextViewHolder) {
        viewHolder.text.setText(R.string.kus_typing)
    }
}

/** A row of buttons under a line of text. */
class KusButtonsViewHolder(parent: ViewGroup) : KusLabelledViewHolder(parent) {
    /**
     * Appends one button to the content row each call, so callers clear the row before adding a
     * fresh set.
     */
    fun button(label: String?, onClick: () -> Unit) {
        content.addView(Button(itemView.context).apply {
            text = label
            setOnClickListener { onClick() }
        })
    }
}

/** The survey at the end: a score from 1 to 5, then the score given and a way to change the answers. */
class KusChatSatisfactionItemView(private val listener: SatisfactionRatingItemListener) :
    KusItemView<KusUIChatSatisfaction, KusButtonsViewHolder>(KusUIChatSatisfaction::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusButtonsViewHolder(parent)
    override fun bindViewHolder(model: KusUIChatSatisfaction, viewHolder: KusButtonsViewHolder) {
        viewHolder.content.removeAllViews()
        val context = viewHolder.itemView.context
        // A null rating means unanswered; for example a rating of 4 binds as the rated text with 4
        // filled in and, only with a follow-up question, a change-feedback button.
        if (model.rating == null) {
            viewHolder.text.text = model.ratingPrompt
            // Each button captures its own score, so tapping "3" reports 3 together with the
            // model.
            for (score in 1..5) viewHolder.button(score.toString()) { listener.onRatingClicked(score, model) }
        } else {
            viewHolder.text.text = context.getString(R.string.kus_rated, model.rating)
            // Without a follow-up question the rated row shows no button at all.
            if (model.hasFollowupQuestion) viewHolder.button(context.getString(R.string.kus_change_feedback)) { listener.changeFeedbackClicked(model) }
        }
    }
}

/** The replies a message offers, one button each. */
class KusQuickReplyItemView(private val listener: QuickReplyClickListener) :
    KusItemView<KusQuickReply, KusButtonsViewHolder>(KusQuickReply::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusButtonsViewHolder(parent)
    override fun bindViewHolder(model: KusQuickReply, viewHolder: KusButtonsViewHolder) {
        viewHolder.content.removeAllViews()
        // The template type picks which list on the model supplies the buttons and which listener
        // method they call; a null list adds no buttons.
        when (model.type) {
            KusMessageTemplateType.QUICK_REPLY -> model.quickReplyActions?.forEach { viewHolder.button(it.displayText) { listener.chipSelected(it) } }
            // Deflection uses the same quick-reply actions as plain replies but also passes the
            // whole model to a different listener method.
            KusMessageTemplateType.DEFLECTION -> model.quickReplyActions?.forEach { viewHolder.button(it.displayText) { listener.kbChipSelected(it, model) } }
            // Multi-level lists take their buttons from mllOptions, labelled by displayName.
            KusMessageTemplateType.MLL -> model.mllOptions?.forEach { viewHolder.button(it.displayName) { listener.mllChipSelected(it, model) } }
            // List templates use listActions, labelled by titleText, and pass only the tapped
            // action.
            KusMessageTemplateType.LIST -> model.listActions?.forEach { viewHolder.button(it.titleText) { listener.kObjectActionSelected(it) } }
        }
    }
}

/** A help article offered in the conversation. */
class KusKbDeflectItemView(private val listener: KbDeflectClickListener) : KusItemView<KusKbArticle, KusTextViewHolder>(KusKbArticle::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusTextViewHolder(parent)
    override fun bindViewHolder(model: KusKbArticle, viewHolder: KusTextViewHolder) {
        viewHolder.text.text = model.title
        // The whole article model goes to the listener on tap, not just its id.
        viewHolder.itemView.setOnClickListener { listener.kbDeflectArticleClicked(model) }
    }
}

/** A choice of a multi-level list. */
class KusMLLItemView(private val listener: MLLClickListener) : KusItemView<KusMLLChild, KusTextViewHolder>(KusMLLChild::class.java) {
    override fun createViewHolder(parent: ViewGroup) = KusTextViewHolder(parent)
    override fun bindViewHolder(model: KusMLLChild, viewHolder: KusTextViewHolder) {
        viewHolder.text.text = model.displayName
        // The tapped child is passed as is, so the listener receives everything the choice
        // carries.
        viewHolder.itemView.setOnClickListener { listener.mllClicked(model) }
    }
}
