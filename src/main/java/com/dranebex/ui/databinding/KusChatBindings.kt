/*
 * Wraps the chat screens' inflated layouts, looking up each child view by id once, when a binding
 * is made. Screen bindings nest the bindings of their included parts, and each nested binding is
 * given that part's root so its lookups stay inside it. Nullable fields mark views a layout may
 * lack; the rest must be there. Each screen's inflate companion inflates its layout and wraps the
 * result.
 */
package com.dranebex.ui.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dranebex.ui.R
import com.dranebex.ui.ui.chat.input.KusChatInputView
import com.dranebex.ui.utils.KusAvatarView

/** The conversation's app bar: the team or agent, the wait, end chat and close. */
class KusChatAppBarBinding(val root: View) {
    /**
     * A non-null field whose id the root lacks fails here, in the constructor, because Kotlin
     * checks the platform-typed result of findViewById.
     */
    val chatToolbar: Toolbar = root.findViewById(R.id.chat_toolbar)
    val chatTeamAvatar: KusAvatarView = root.findViewById(R.id.chat_team_avatar)
    val chatTitle: TextView = root.findViewById(R.id.chat_title)
    val chatWaiting: TextView = root.findViewById(R.id.chat_waiting)
    val endChat: View = root.findViewById(R.id.end_chat)
    val chatMin: View = root.findViewById(R.id.chat_min)
}

/**
 * The conversation screen, with its app bar and offline banner bound over their own included
 * roots.
 */
class KusFragmentChatBinding(val root: View) {
    /**
     * The app bar's outer layout is found by its own id, apart from the app bar binding below,
     * which is built from a different id.
     */
    val kusChatAppBarLayout: View = root.findViewById(R.id.kus_chat_app_bar_layout)
    val chatAppBar = KusChatAppBarBinding(root.findViewById(R.id.chat_app_bar))
    val offlineBanner = KusOfflineBannerBinding(root.findViewById(R.id.offline_banner))
    val offlineImage: ImageView = root.findViewById(R.id.offline_image)
    val chatSwiperefresh: SwipeRefreshLayout = root.findViewById(R.id.chat_swiperefresh)
    val rvChat: RecyclerView = root.findViewById(R.id.rv_chat)
    val newConversationBtnLayout: View = root.findViewById(R.id.new_conversation_btn_layout)
    val btnNewConversation: Button = root.findViewById(R.id.btn_new_conversation)
    val inputView: KusChatInputView = root.findViewById(R.id.input_view)
    val dranebexWatermark: View = root.findViewById(R.id.dranebex_watermark)

    companion object {
        // With attachToParent true, inflate returns the parent rather than the new layout, so the
        // lookups then search the whole parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            KusFragmentChatBinding(inflater.inflate(R.layout.kus_fragment_chat, parent, attachToParent))
    }
}

/** The history's app bar in portrait: the team, its greeting and the wait. */
class KusMotionToolbarBinding(val root: View) {
    /**
     * Nullable, so a missing view leaves its field null instead of failing.
     */
    val teamAvatar: KusAvatarView? = root.findViewById(R.id.team_avatar)
    val greeting: TextView? = root.findViewById(R.id.greeting)
    val waiting: TextView? = root.findViewById(R.id.waiting)
}

/** The empty history: its picture and the button that starts a conversation. */
class KusEmptyChatViewBinding(val root: View) {
    val offlineImage: ImageView = root.findViewById(R.id.offline_image)
    val btnCreateConversation: Button = root.findViewById(R.id.btn_create_conversation)
}

/**
 * The history screen; min, title and the motion toolbar are nullable because the layout may lack
 * them, while everything else must be present.
 */
class KusFragmentChatHistoryBinding(val root: View) {
    val appbarLayout: View = root.findViewById(R.id.appbar_layout)
    val min: View? = root.findViewById(R.id.min)
    val title: TextView? = root.findViewById(R.id.title)
    /**
     * Built only if the motion toolbar is found; otherwise null, and none of its children are
     * looked up.
     */
    val motionToolbar = root.findViewById<View?>(R.id.motion_toolbar)?.let { KusMotionToolbarBinding(it) }
    val conversationOfflineBanner: View = root.findViewById(R.id.conversation_offline_banner)
    /**
     * The no-network and empty states come from included layouts, so each binding searches from
     * that part's root.
     */
    val noNetworkView = KusNoNetworkViewBinding(root.findViewById(R.id.no_network_view))
    val emptyChatView = KusEmptyChatViewBinding(root.findViewById(R.id.empty_chat_view))
    val conversationListSwipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.conversation_list_swipe_refresh)
    val rvConversation: RecyclerView = root.findViewById(R.id.rv_conversation)
    val btnNewConversation: Button = root.findViewById(R.id.btn_new_conversation)
    val dranebexWatermark: View = root.findViewById(R.id.dranebex_watermark)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            KusFragmentChatHistoryBinding(inflater.inflate(R.layout.kus_fragment_chat_history, parent, attachToParent))
    }
}

/**
 * The sheet that asks before ending a chat: one button confirms, the other cancels.
 */
class KusBottomsheetEndChatBinding(val root: View) {
    val endChat: Button = root.findViewById(R.id.end_chat)
    val cancel: Button = root.findViewById(R.id.cancel)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            KusBottomsheetEndChatBinding(inflater.inflate(R.layout.kus_bottomsheet_end_chat, parent, attachToParent))
    }
}

/**
 * The sheet that lists the survey's follow-up questions, with buttons to submit or cancel.
 */
class KusBottomsheetCsatResponseBinding(val root: View) {
    val rvQuestions: RecyclerView = root.findViewById(R.id.rv_questions)
    val submit: Button = root.findViewById(R.id.submit)
    val cancel: Button = root.findViewById(R.id.cancel)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            KusBottomsheetCsatResponseBinding(inflater.inflate(R.layout.kus_bottomsheet_csat_response, parent, attachToParent))
    }
}

/**
 * The sheet that confirms the survey was sent; only its done button is bound.
 */
class KusBottomsheetCsatConfirmationBinding(val root: View) {
    val doneButton: Button = root.findViewById(R.id.done_button)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            KusBottomsheetCsatConfirmationBinding(inflater.inflate(R.layout.kus_bottomsheet_csat_confirmation, parent, attachToParent))
    }
}

/**
 * A sheet with a title, back and close, over the list in rvMll.
 */
class KusBottomsheetMllBinding(val root: View) {
    val back: View = root.findViewById(R.id.back)
    val close: View = root.findViewById(R.id.close)
    val title: TextView = root.findViewById(R.id.title)
    val rvMll: RecyclerView = root.findViewById(R.id.rv_mll)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            KusBottomsheetMllBinding(inflater.inflate(R.layout.kus_bottomsheet_mll, parent, attachToParent))
    }
}
