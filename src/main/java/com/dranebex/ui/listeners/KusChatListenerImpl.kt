/*
 * Receives chat events from the core layer and passes them to the UI conversation and message
 * repositories. When the affected conversation is not on screen, it shows in-app or satisfaction
 * notifications instead. Most handlers launch a coroutine on one shared scope backed by
 * Dispatchers.Default, so separate events may be handled concurrently and in no fixed order.
 * Typing updates and customer merges run directly on the calling thread. Ended, unended and
 * assistant-ended events share one path: it replaces the stored conversation and then refreshes
 * the open conversation if it matches.
 */
package com.dranebex.ui.listeners

import android.content.Context
import com.dranebex.core.listeners.KusChatListener
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChatMessage
import com.dranebex.core.models.chat.KusChatMessageDirection
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusConversationPreview
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.pubnub.KusPresenceEvent
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.Dranebex
import com.dranebex.ui.repository.KusUiChatMessageRepository
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.utils.helpers.KusNotificationService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The default scope uses a SupervisorJob, so one failed event coroutine does not cancel the
 * coroutines handling other events.
 */
internal class KusChatListenerImpl(
    private val conversationRepository: KusUiConversationRepository,
    private val chatMessageRepository: KusUiChatMessageRepository,
    private val chatProvider: KusChatProvider,
    private val context: Context,
    private val job: Job = SupervisorJob(),
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + job)
) : KusChatListener {

    fun getChatProvider(): KusChatProvider {
        return chatProvider
    }

    /**
     * This runs synchronously, with no coroutine, unlike most handlers here.
     */
    override fun onAgentIsTyping(conversationId: String, typingIndicator: KusTypingIndicator) {
        chatMessageRepository.updateAgentTyping(conversationId, typingIndicator)
    }

    override fun onAgentJoined(conversationId: String, agent: KusUser) {
        KusLog.kusLogDebug("onAgentUpdate $conversationId $agent")

        // Only a Success result refreshes the open conversation, using the repository's returned
        // conversation; a failed result is dropped without logging.
        scope.launch {
            val result = conversationRepository.addAgent(conversationId, agent)

            if (result is KusResult.Success) {
                chatMessageRepository.updateIfCurrentConversation(result.data)
            }
        }
    }

    override fun onAssistantEnded(conversation: KusConversation) {
        KusLog.kusLogDebug("onConversationUpdated $conversation")
        addOrReplace(conversation)
    }

    override fun onChatMessageReceived(conversationId: String, chatMessage: KusChatMessage) {
        scope.launch {
            // Only messages in the AGENT direction reach the repository, so any other direction is
            // skipped entirely.
            if (chatMessage.direction != KusChatMessageDirection.AGENT) {
                return@launch
            }

            val conversationIsShown =
                chatMessageRepository.addOrIgnoreChatMessage(conversationId, chatMessage)

            // A notification needs the repository to report the conversation as not shown and the
            // message to have a sender. If the options are missing, the setting counts as false,
            // so nothing is shown.
            if (!conversationIsShown && chatMessage.sentByUser != null) {
                val showInAppNotification = Dranebex.getDranebexOptions()?.showInAppNotifications ?: false
                if (showInAppNotification) {
                    KusNotificationService.showInAppNotification(chatMessage, context)
                }
            }
        }
    }

    /**
     * A created conversation is only logged and is not added to the conversation repository.
     */
    override fun onConversationCreated(conversation: KusConversation) {
        KusLog.kusLogDebug("onConversationCreated $conversation")
    }

    override fun onConversationEnded(conversation: KusConversation) {
        KusLog.kusLogDebug("onConversationEnded $conversation")
        addOrReplace(conversation)
    }

    override fun onConversationMerged(source: KusConversation, target: KusConversation) {
        KusLog.kusLogDebug("onConversationMerged source: $source target: $target")

        // Both repositories update in sequence within one coroutine, the message repository first.
        scope.launch {
            chatMessageRepository.onConversationMerged(source, target)
            conversationRepository.onConversationMerged(source, target)
        }
    }

    override fun onConversationUnended(conversation: KusConversation) {
        KusLog.kusLogDebug("onConversationUnended $conversation")
        addOrReplace(conversation)
    }

    override fun onCustomerMerged(customerId: String) {
        KusLog.kusLogDebug("onCustomerMerged $customerId")

        // Clearing happens synchronously on the caller's thread, before any presence update is
        // sent.
        conversationRepository.clear()

        // ONLINE presence is announced only while the app is in the foreground.
        if (!Dranebex.isBackground()) {
            chatProvider.sendPresenceActivity(KusPresenceEvent.ONLINE)
        }
    }

    override fun onSatisfactionEventReceived(
        conversationId: String,
        satisfaction: KusSatisfaction
    ) {
        KusLog.kusLogDebug("onSatisfactionEventReceived $satisfaction")

        scope.launch {
            val shown = chatMessageRepository.onSatisfactionReceived(conversationId, satisfaction)

            // When the satisfaction event is not displayed in an open conversation, the org user
            // is fetched and a system notification is posted instead.
            if (!shown) {
                val org = chatMessageRepository.getOrgAsUser()

                KusNotificationService.showSatisfactionNotification(
                    conversationId,
                    org,
                    satisfaction,
                    context
                )
            }
        }
    }

    /**
     * This and the next two handlers each launch their own coroutine, so two rapid updates for one
     * conversation may be applied out of order.
     */
    override fun onConversationLastMessageAtChanged(conversationId: String, lastMessageAt: Long) {
        scope.launch {
            conversationRepository.updateLastMessageAt(conversationId, lastMessageAt)
        }
    }

    override fun onPreviewChanged(conversationId: String, preview: KusConversationPreview) {
        scope.launch {
            conversationRepository.updatePreview(conversationId, preview)
        }
    }

    override fun onUnreadCountChange(conversationId: String, unreadCount: Int) {
        scope.launch {
            conversationRepository.updateUnreadCount(conversationId, unreadCount)
        }
    }

    private fun addOrReplace(conversation: KusConversation) {
        // The stored conversation is replaced before the open-conversation refresh; sharing one
        // coroutine keeps these two steps in that order.
        scope.launch{
            conversationRepository.addOrReplace(conversation)
            chatMessageRepository.updateIfCurrentConversation(conversation)
        }
    }

}
