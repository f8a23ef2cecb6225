/*
 * Drives one chat screen, from a starting conversation id through to the messages, typing state
 * and input controls the UI observes. The id in _conversationId feeds the conversation stream.
 * Each successful conversation result then opens message and typing-indicator streams for that
 * conversation's id. Those streams, the conversation itself and locally kept failed messages are
 * merged into a single ChatUiData through _chatUiData. Each merge copies the current value and
 * replaces only its own fields. Sending builds temporary messages up front, creates a conversation
 * when none is loaded, and switches _conversationId to the new id so every derived stream
 * re-subscribes.
 */
package com.dranebex.ui.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dranebex.core.exception.KusConversationClosedException
import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusChannelType
import com.dranebex.core.models.chat.KusChatAttachment
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusKObjectAction
import com.dranebex.core.models.chat.KusKbDeflectMessageTemplate
import com.dranebex.core.models.chat.KusKbLastDeflectionData
import com.dranebex.core.models.chat.KusListMessageTemplate
import com.dranebex.core.models.chat.KusMLLMessageTemplate
import com.dranebex.core.models.chat.KusMessageAction
import com.dranebex.core.models.chat.KusMessageTemplateType
import com.dranebex.core.models.chat.KusMllSelection
import com.dranebex.core.models.chat.KusQuickReplyMessageTemplate
import com.dranebex.core.models.chat.KusSatisfaction
import com.dranebex.core.models.chat.KusTypingIndicator
import com.dranebex.core.models.chat.KusTypingStatus
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.models.kb.KusKbArticle
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.core.utils.log.KusLog
import com.dranebex.ui.Dranebex
import com.dranebex.ui.R
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusQuickReply
import com.dranebex.ui.model.KusSplitChatMessage
import com.dranebex.ui.model.KusThumbnailFile
import com.dranebex.ui.model.KusUIChatMessage
import com.dranebex.ui.model.KusUIChatMessageError
import com.dranebex.ui.model.KusUIChatMessageState
import com.dranebex.ui.model.KusUIChatSatisfaction
import com.dranebex.ui.model.KusUiChatMessageType
import com.dranebex.ui.model.asChatAttachment
import com.dranebex.ui.model.asNetworkModel
import com.dranebex.ui.model.asUIModel
import com.dranebex.ui.repository.KusUiChatMessageRepository
import com.dranebex.ui.repository.KusUiKbRepository
import com.dranebex.ui.ui.chat.input.KusRequestPermission
import com.dranebex.ui.ui.chat.input.KusStartIntent
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.extensions.combine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.UUID
import kotlin.concurrent.schedule

/**
 * safeArgsConversationId is the starting id and also the key for the open-new-conversation
 * callback. defaultMessage is shown only for an unknown id when no assistant is configured.
 * defaultDispatcher runs every list conversion and local-message update.
 */
internal class KusChatViewModel(
    private val safeArgsConversationId: String,
    private val defaultMessage: String?,
    private val chatProvider: KusChatProvider,
    private val chatMessageRepository: KusUiChatMessageRepository,
    private val kbRepository: KusUiKbRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    networkMonitor: KusNetworkMonitor
) : ViewModel() {

    /**
     * Time in millis of the last CUST_TYPING_STARTED sent, or 0 after a stop. It drives the 3000
     * ms throttle in startTyping.
     */
    private var lastTypingStatusSentAt = 0L
    /**
     * Filled once by the first init coroutine. Several derived values read its current value
     * synchronously rather than observing it, so they see null until that post lands.
     */
    private var chatSettings = MutableLiveData<KusResult<KusChatSetting>>()
    /**
     * Starts at the screen's id and is replaced by the created conversation's id after a
     * successful createConversation. Every switchMap below then re-subscribes.
     */
    private var _conversationId: MutableLiveData<String> =
        MutableLiveData(safeArgsConversationId)
    /**
     * switchMap drops the observation of the previous id whenever _conversationId changes.
     */
    val conversation: LiveData<KusResult<KusConversation>> = _conversationId.switchMap {
        chatProvider.observeConversation(it)
    }

    /**
     * Only a loaded conversation opens a message stream. Loading and Error are turned into fixed
     * one-value LiveData of the same state, with Error keeping the conversation's exception.
     */
    private val chatMessagesResult: LiveData<KusResult<List<Any>>> =
        conversation.switchMap {
            when (it) {
                KusResult.Loading -> MutableLiveData(KusResult.Loading)
                is KusResult.Success -> {
                    chatProvider.observeChatMessages(it.data.id)
                }
                is KusResult.Error -> {
                    MutableLiveData(KusResult.Error<List<Any>>(it.exception))
                }
            }
        }
    /**
     * No indicator (null) unless the conversation has loaded.
     */
    private val typingIndicator: LiveData<KusTypingIndicator?> =
        conversation.switchMap {
            when (it) {
                KusResult.Loading -> MutableLiveData(null)
                is KusResult.Success -> {
                    chatProvider.observeTypingIndicator(it.data.id)
                }

                is KusResult.Error -> {
                    MutableLiveData(null)
                }
            }
        }
    /**
     * Single screen state. Every writer copies the current value and changes only its fields,
     * building a fresh ChatUiData when none exists yet.
     */
    private val _chatUiData = MediatorLiveData<ChatUiData>()
    val chatUiData: LiveData<ChatUiData> = _chatUiData

    private val _chatAvailability = MutableLiveData<KusChatAvailability>()
    val chatAvailability: LiveData<KusChatAvailability> = _chatAvailability

    /**
     * The availability value itself is ignored. A change in availability only triggers a read of
     * the image URL from whatever settings are loaded at that moment.
     */
    val offHoursImageUrl = chatAvailability.map {
        chatSettings.value?.dataOrNull?.offHoursImageUrl
    }

    /**
     * KUS_ONLINE shows the wait message. Every other availability, including the KUS_DISABLED set
     * on a failed availability check, shows the off-hours message.
     */
    val waitingText: LiveData<String?> = chatAvailability.map {
        with(chatSettings.value?.dataOrNull) {
            when (it) {
                KusChatAvailability.KUS_ONLINE -> {
                    this?.waitMessage
                }
                else -> {
                    this?.offHoursMessage
                }
            }
        }
    }
    /**
     * Emits true only for a loaded conversation that is closed. Loading and Error both emit false.
     */
    val chatEndedEvent: LiveData<KusEvent<Boolean>> = conversation.map {
        when (it) {
            KusResult.Loading -> KusEvent(false)
            is KusResult.Error -> KusEvent(false)
            is KusResult.Success<KusConversation> -> {
                with(it.data) {
                    KusEvent(isConversationClosed)
                }
            }
        }
    }

    private val _showSatisfactionFeedback = MutableLiveData<KusEvent<KusUIChatSatisfaction>>()
    val showSatisfactionFeedback: LiveData<KusEvent<KusUIChatSatisfaction>> =
        _showSatisfactionFeedback

    private val _showSatisfactionConfirmation = MutableLiveData<KusEvent<KusUIChatSatisfaction>>()
    val showSatisfactionConfirmation: LiveData<KusEvent<KusUIChatSatisfaction>> =
        _showSatisfactionConfirmation

    private val _showOfflineErrorToast = MutableLiveData<KusEvent<Int>>()
    val showOfflineErrorToast: LiveData<KusEvent<Int>> = _showOfflineErrorToast

    private val _requestPermissionEvent = MutableLiveData<KusEvent<KusRequestPermission>>()
    val requestPermissionEvent: LiveData<KusEvent<KusRequestPermission>> = _requestPermissionEvent

    private val _startIntentEvent = MutableLiveData<KusEvent<KusStartIntent>>()
    val startIntentEvent: LiveData<KusEvent<KusStartIntent>> = _startIntentEvent

    /**
     * True while createConversation is running. It feeds sendButtonDisabled.
     */
    private var creatingConversation = MutableLiveData<Boolean>()
    private var inputText = MutableLiveData<String>()
    /**
     * attachDocument and removeAttachment change this list in place and then set it again so
     * observers are notified.
     */
    private val _inputAttachments = MutableLiveData<MutableList<KusThumbnailFile>>()

    val inputAttachments: LiveData<MutableList<KusThumbnailFile>> = _inputAttachments

    /**
     * Disabled when there is neither non-blank text nor an attachment, or while a conversation is
     * being created. The sources are wired in init.
     */
    val sendButtonDisabled = MediatorLiveData<Boolean>()

    /**
     * Enabled only for a loaded, open conversation whose settings allow closing. Settings are read
     * when the conversation emits, not observed.
     */
    val endChatButtonEnabled: LiveData<Boolean> =
        conversation.map { conversationResult ->
            when (conversationResult) {
                is KusResult.Success<KusConversation> -> {
                    (!conversationResult.data.isConversationClosed) && (chatSettings.value?.dataOrNull?.closableChat == true)
                }
                else -> {
                    false
                }
            }
        }

    /**
     * Null until settings load successfully. After that it is the conversation's first user, or a
     * team identity built from settings when the conversation has no users or is not loaded.
     */
    val avatarView: LiveData<KusUser?> = conversation.combine(chatSettings)
    { conversationResult, chatSettingResult ->
        when (chatSettingResult) {
            is KusResult.Success -> {
                when (conversationResult) {
                    KusResult.Loading -> getUser(null)
                    is KusResult.Success -> getUser(conversationResult.data)
                    is KusResult.Error -> getUser(null)
                }
            }
            else -> null
        }
    }

    /**
     * Hidden only once a loaded conversation is closed. Loading and Error keep the label visible.
     */
    val shouldHideWaitingLabel: LiveData<Boolean> = conversation.map {
        when (it) {
            KusResult.Loading -> false
            is KusResult.Error -> false
            is KusResult.Success<KusConversation> -> it.data.isConversationClosed
        }
    }

    val networkConnected: LiveData<Boolean> =
        networkMonitor.observeNetworkState().map { it }
    /**
     * Wraps each connectivity value in an event: true when connected, false when not.
     */
    val tryReconnect: LiveData<KusEvent<Boolean>> = networkConnected.map {
        if (it)
            KusEvent(true)
        else
            KusEvent(false)
    }

    /**
     * Reports UNABLE_TO_FETCH when the message stream failed or the device is offline, and null
     * otherwise.
     */
    val errorFetchingMessagesEvent = chatMessagesResult.combine(networkConnected) { result, conn ->
        if (result is KusResult.Error || !conn) {
            KusEvent(KusUIChatMessageError.UNABLE_TO_FETCH)
        } else {
            null
        }
    }

    private val activeConversationsIds: LiveData<Set<String>> =
        chatProvider.observeActiveConversationIds()

    /**
     * Recomputed whenever the chat-ended state, the active conversation ids or connectivity
     * changes.
     */
    val hideNewConversationButton: LiveData<Boolean> =
        chatEndedEvent.combine(activeConversationsIds, networkConnected) { chatEndedEvent, activeConversationsIds, networkConnected ->
            shouldHideNewConversationButton(chatEndedEvent, activeConversationsIds, networkConnected)
        }
    /**
     * Replaced in stopTypingAfterDelay because a cancelled java.util.Timer cannot schedule new
     * tasks.
     */
    private var customerTypingIndicatorTimer: Timer = Timer()

    private val _satisfaction: MutableLiveData<KusUIChatSatisfaction> = MutableLiveData()

    /**
     * Branding stays shown (true) when settings are missing, failed or lack the flag.
     */
    val dranebexBranding = chatSettings.map { chatSetting ->
        chatSetting.dataOrNull?.showBrandingIdentifier ?: true
    }
    /**
     * Read once when the ViewModel is built, defaulting to false when no options are set.
     */
    val hideHistoryNavigation = Dranebex.getDranebexOptions()?.shouldHideHistoryNavigation ?: false

    init {
        // Settings are posted before availability. A Loading availability result changes nothing,
        // and an Error result is treated as KUS_DISABLED.
        viewModelScope.launch {
            chatSettings.postValue(chatProvider.getChatSettings())
            chatProvider.isChatAvailable().let { chatAvailableResult ->
                when (chatAvailableResult) {
                    KusResult.Loading -> {}
                    is KusResult.Success -> {
                        _chatAvailability.postValue(chatAvailableResult.data)
                    }
                    is KusResult.Error -> {
                        _chatAvailability.postValue(KusChatAvailability.KUS_DISABLED)
                    }
                }
            }
        }

        viewModelScope.launch {
            chatMessageRepository.setCurrentConversationFromId(safeArgsConversationId)
        }

        // An id the repository rejects gets starter content instead of a message fetch. That is
        // the default text without an assistant, or the repository's initial messages with one.
        if (!chatMessageRepository.isValidConversationId(safeArgsConversationId)) {
            viewModelScope.launch {
                // Without an assistant the configured default message is shown as the first message
                if (chatProvider.getChatSettings().dataOrNull?.assistantId() == null) {
                    if (!defaultMessage.isNullOrBlank()) {
                        // The synthetic message uses the fixed id "0" and the current time.
                        val defaultChatMessage = KusUIChatMessage.OtherChatMessage(
                            "0",
                            defaultMessage,
                            Calendar.getInstance().timeInMillis,
                            user = getUser(null),
                            type = KusUiChatMessageType.TEXT
                        )
                        // Keeps any fields already merged and replaces only the message list.
                        _chatUiData.postValue(
                            _chatUiData.value?.copy(listOf(defaultChatMessage))
                                ?: ChatUiData(listOf(defaultChatMessage))
                        )
                    }
                } else {
                    // Initial assistant messages go through the same conversion as fetched
                    // messages.
                    convertToModel(chatMessageRepository.getInitialMessages())
                }
            }
        } else {
            // A known id fetches its messages. The observed message stream then delivers them
            // through chatMessagesResult.
            fetchChatMessages(safeArgsConversationId)
        }

        // Only a loaded conversation updates the closed and merged flags. Loading and Error leave
        // the last known values in place.
        _chatUiData.addSource(conversation) {
            (it as? KusResult.Success)?.let { result ->
                val isConversationClosed = result.data.isConversationClosed
                val mergedTo = result.data.mergedTo
                _chatUiData.value = _chatUiData.value?.copy(
                    conversationClosed = isConversationClosed,
                    mergedTo = mergedTo
                ) ?: ChatUiData(
                    conversationClosed = isConversationClosed,
                    mergedTo = mergedTo
                )
            }
        }
        // Each successful message list is converted off the main thread in its own coroutine,
        // which posts the result.
        _chatUiData.addSource(chatMessagesResult) { result ->
            if (result is KusResult.Success) {
                viewModelScope.launch {
                    convertToModel(result.data)
                }
            }
        }

        _chatUiData.addSource(_satisfaction) {
            _chatUiData.value = _chatUiData.value?.copy(satisfaction = it) ?: ChatUiData(satisfaction = it)
        }

        // Typing indicator updates replace only that field, including clearing it to null.
        _chatUiData.addSource(typingIndicator) {
            _chatUiData.value = _chatUiData.value?.copy(
                typingIndicator = it
            ) ?: ChatUiData(
                typingIndicator = it
            )
        }

        // Starts disabled and not creating, before any source emits.
        sendButtonDisabled.value = true
        creatingConversation.value = false
        // Example: text "  " with one attachment is not blank overall, so the button follows
        // creatingConversation and is enabled unless a conversation is being created.
        sendButtonDisabled.addSource(inputText) {
            sendButtonDisabled.value = if (it.trim().isBlank() && inputAttachments.value.isNullOrEmpty()) {
                true
            } else {
                creatingConversation.value ?: false
            }
        }
        // Same rule as the text source, checked from the attachment side.
        sendButtonDisabled.addSource(inputAttachments) {
            sendButtonDisabled.value = if (it.isNullOrEmpty() && inputText.value.isNullOrBlank()) {
                true
            } else {
                creatingConversation.value ?: false
            }
        }
        // While a conversation is being created the button is always disabled. Afterwards it is
        // disabled only if both text and attachments are empty.
        sendButtonDisabled.addSource(creatingConversation) {
            sendButtonDisabled.value = if (it) {
                true
            } else {
                inputAttachments.value.isNullOrEmpty() && inputText.value.isNullOrBlank()
            }
        }
    }

    /**
     * Prefers the conversation's first user. Otherwise it builds a team-only user from loaded
     * settings, and returns null when settings are not loaded.
     */
    private fun getUser(conversation: KusConversation?): KusUser? {
        return if (conversation?.users.isNullOrEmpty().not()) {
            conversation?.users?.firstOrNull()
        } else {
            chatSettings.value?.dataOrNull?.let { chatSettings ->
                KusUser(teamName = chatSettings.teamName, teamImageUrl = chatSettings.teamIconUrl)
            }
        }
    }

    /**
     * Each temporary message gets a random UUID so later deletes and upserts can match it by id. A
     * non-null message makes it TEXT; otherwise it is an ATTACHMENT.
     */
    private fun createSelfChatMessage(
        state: KusUIChatMessageState,
        message: String?,
        attachment: KusChatAttachment?
    ): KusUIChatMessage.SelfChatMessage {
        return KusUIChatMessage.SelfChatMessage(
            id = UUID.randomUUID().toString(),
            message = message,
            null,
            type = message?.let {
                KusUiChatMessageType.TEXT
            } ?: KusUiChatMessageType.ATTACHMENT,
            attachment = attachment,
            state = state
        )
    }

    /**
     * Removes the failed local copy by id, then sends its text (or "" when it had none) and its
     * single attachment as a brand-new message.
     */
    fun retryMessage(tempChatMessage: KusUIChatMessage.SelfChatMessage) {
        viewModelScope.launch {
            // Delete temp message
            deleteLocalMessages(listOf(tempChatMessage))

            postMessageWithAttachments(
                displayText = tempChatMessage.message ?: "",
                attachments = tempChatMessage.attachment?.let { listOf(it) },
                deflection = null,
                followupAction = null
            )
        }
    }

    /**
     * Returns false (button shown) only when online, the chat has ended, the option does not hide
     * it, and the single-session rule does not apply. Example: online, ended, option off,
     * singleSessionChat true, active ids {"a"} gives true (hidden). With no active ids it gives
     * false.
     */
    private fun shouldHideNewConversationButton(
        chatEndedEvent: KusEvent<Boolean>,
        activeConversationsIds: Set<String>,
        networkConnected: Boolean
    ): Boolean {
        val shouldHideNewConversationButtonOption = Dranebex.getDranebexOptions()?.shouldHideNewConversationButton ?: false
        val chatEnded = chatEndedEvent.peekContent()
        if (networkConnected && chatEnded && !shouldHideNewConversationButtonOption) {
            val singleSessionChat = chatSettings.value?.dataOrNull?.singleSessionChat ?: false
            return singleSessionChat && activeConversationsIds.isNotEmpty()
        }
        return true
    }

    /**
     * Sends CUST_TYPING_STARTED at most once per 3000 ms. Example: keystrokes at 1000, 2000 and
     * 3500 ms after a stop send at 1000 only. The stop timer armed at 1000 fires at 4000 unless
     * stopTyping runs first. Nothing is sent without a conversation id or with the web typing
     * indicator setting off.
     */
    private fun startTyping() {
        val conversationId = conversation.value?.dataOrNull?.id
        if (!conversationId.isNullOrBlank() && chatSettings.value?.dataOrNull?.showTypingIndicatorWeb == true) {
            val currentTime = Calendar.getInstance().timeInMillis
            // lastTypingStatusSentAt of 0 makes the first keystroke after a stop always send.
            val mustSendIndicator = currentTime - lastTypingStatusSentAt > 3000L
            if (mustSendIndicator) {
                lastTypingStatusSentAt = currentTime
                // The stop timer is re-armed only when a start is actually sent, so ENDED follows
                // 3 s after the last STARTED.
                stopTypingAfterDelay()
                viewModelScope.launch {
                    chatProvider.sendTypingStatus(conversationId, KusTypingStatus.CUST_TYPING_STARTED)
                }
            }
        }
    }

    /**
     * Cancels any pending automatic stop and resets the throttle, so the next keystroke sends
     * STARTED immediately. When called from the timer it runs on the Timer's thread.
     */
    private fun stopTyping() {
        val conversationId = conversation.value?.dataOrNull?.id
        if (!conversationId.isNullOrBlank() && chatSettings.value?.dataOrNull?.showTypingIndicatorWeb == true) {
            customerTypingIndicatorTimer.cancel()
            lastTypingStatusSentAt = 0L
            viewModelScope.launch {
                chatProvider.sendTypingStatus(conversationId, KusTypingStatus.CUST_TYPING_ENDED)
            }
        }
    }

    /**
     * Cancels the previous timer and creates a new one so only one delayed stop is ever pending.
     */
    private fun stopTypingAfterDelay() {
        val conversationId = conversation.value?.dataOrNull?.id
        if (!conversationId.isNullOrBlank() && chatSettings.value?.dataOrNull?.showTypingIndicatorWeb == true) {
            customerTypingIndicatorTimer.cancel()
            customerTypingIndicatorTimer = Timer()
            customerTypingIndicatorTimer.schedule(3000L) {
                stopTyping()
            }
        }
    }

    /**
     * Hands the permission request to the UI as an event.
     */
    fun requestPermission(permission: KusRequestPermission) {
        _requestPermissionEvent.value = KusEvent(permission)
    }

    /**
     * Hands the intent to the UI as an event.
     */
    fun startIntent(kusStartIntent: KusStartIntent) {
        _startIntentEvent.value = KusEvent(kusStartIntent)
    }

    /**
     * Appends to the existing list, or to a new one when none has been set.
     */
    fun attachDocument(thumbnailAttachment: KusThumbnailFile) {
        val attachmentList = _inputAttachments.value ?: mutableListOf()
        attachmentList.add(thumbnailAttachment)
        _inputAttachments.value = attachmentList
    }

    /**
     * Removes the first element equal to thumbnailFile; nothing changes if it is absent.
     */
    fun removeAttachment(thumbnailFile: KusThumbnailFile) {
        val attachmentList = _inputAttachments.value ?: mutableListOf()
        attachmentList.remove(thumbnailFile)
        _inputAttachments.value = attachmentList
    }

    /**
     * Uses "" as the conversation id when none is set. On success a follow-up question is shown
     * only when a conversation is present, the rating id is non-empty and the rating has a
     * follow-up. Otherwise the confirmation is shown. Any error shows the offline toast.
     */
    fun submitSatisfactionRating(rating: Int, pendingSatisfaction: KusUIChatSatisfaction) {
        viewModelScope.launch {
            when (val result = chatMessageRepository.submitSatisfactionRating(pendingSatisfaction.id, rating, _conversationId.value ?: "")) {
                KusResult.Loading -> {}
                is KusResult.Success -> {
                    val satisfaction = result.data.asUIModel(getUser(null))
                    if (conversation.value != null && satisfaction.id.isNotEmpty() && satisfaction.hasFollowupQuestion) {
                        _showSatisfactionFeedback.postValue(KusEvent(satisfaction))
                    } else {
                        _showSatisfactionConfirmation.postValue(KusEvent(satisfaction))
                    }
                }
                is KusResult.Error -> {
                    _showOfflineErrorToast.postValue(KusEvent(R.string.kus_offline_try_again))
                }
            }
        }
    }

    /**
     * markRead reads the conversation synchronously and runs in GlobalScope, so it is started
     * before the repository is cleared and is not cancelled with the ViewModel.
     */
    fun onDestroy() {
        markRead(true)

        chatMessageRepository.clear()
    }

    /**
     * Example: title "Order 12" with details "Shipped" displays "Order 12 - Shipped". Blank
     * details display the title alone. The follow-up action carries action.value.
     */
    fun kObjectSelected(action: KusKObjectAction) {
        val displayText = buildString {
            append(action.titleText)
            if (!action.detailsText.isNullOrBlank()) {
                append(" - ")
                append(action.detailsText)
            }
        }
        postMessageWithAttachments(
            displayText = displayText,
            attachments = null,
            deflection = null,
            followupAction = KusMessageAction(displayText, action.value)
        )
    }

    /**
     * Shows the option's display name and sends its full path as the action value.
     */
    fun mllOptionSelected(mllSelection: KusMllSelection) {
        postMessageWithAttachments(
            displayText = mllSelection.displayName,
            attachments = null,
            deflection = null,
            followupAction = KusMessageAction(mllSelection.displayName, mllSelection.fullPath)
        )
    }

    /**
     * Deflection data is built from the articles by the repository before the message is posted.
     */
    fun kbDeflectFollowupClicked(action: KusMessageAction, articles: List<KusKbArticle>?) {
        viewModelScope.launch {
            postMessageWithAttachments(
                displayText = action.displayText,
                attachments = null,
                deflection = kbRepository.getKbLastDeflectionData(articles),
                followupAction = action
            )
        }
    }

    fun visitKbArticle(data: KusKbArticle) {
        kbRepository.addKbDeflectArticle(data)
    }

    /**
     * The reply's display text becomes the message, and the action is sent as its follow-up.
     */
    fun sendQuickReply(action: KusMessageAction) {
        postMessageWithAttachments(
            displayText = action.displayText,
            attachments = null,
            deflection = null,
            followupAction = action
        )
    }

    /**
     * Uses the given id or the loaded conversation's id. Re-fetches the conversation and its
     * messages, and when the conversation turns out closed, removes every local message.
     */
    fun retryFetchConversation(conversationId: String? = null) {
        viewModelScope.launch {
            val id = conversationId ?: conversation.value?.dataOrNull?.id
            if (!id.isNullOrBlank()) {
                val fetchConversationResult = chatMessageRepository.fetchCurrentConversation(id)
                chatMessageRepository.fetchChatMessages(id)
                // In case it is closed, we want to delete the "Pending" local messages
                val isConversationClosed = fetchConversationResult.dataOrNull?.isConversationClosed
                if (isConversationClosed == true) {
                    chatUiData.value?.localMessages?.let { deleteLocalMessages(it) }
                }
            }
        }
    }

    /**
     * Runs on defaultDispatcher. The body depends on the current item and the element that follows
     * it in the list.
     */
    suspend fun convertToChatMessage(
        itemPosition: Int,
        currentChatMessage: KusSplitChatMessage,
        nextChatMessage: Any?,
        size: Int
    ): KusUIChatMessage = withContext(defaultDispatcher) {
        currentChatMessage.convertChatMessageBody(nextChatMessage)
    }

    /**
     * Walks the list once. Split messages become UI messages, a satisfaction item sets the
     * satisfaction (the last one wins), and any other type is skipped. Example: [A, S, B] converts
     * A with next S and B with next null, and takes S as the satisfaction. A list without a
     * satisfaction sets it back to null.
     */
    suspend fun convertToModel(
        chatResponse: List<Any>
    ) {
        withContext(defaultDispatcher) {
            val size = chatResponse.size
            val chatMessages = ArrayList<Any>()
            chatMessages.addAll(chatResponse)
            val previousChatMessages = ArrayList<KusUIChatMessage>()
            var satisfaction: KusUIChatSatisfaction? = null
            chatMessages.forEachIndexed { i, chatMessage ->
                when (chatMessage) {
                    is KusSplitChatMessage -> {
                        // The last element has no successor and is converted with null.
                        val nextChatMessage = if (i + 1 < size)
                            chatMessages[i + 1]
                        else
                            null
                        previousChatMessages.add(
                            convertToChatMessage(
                                itemPosition = i,
                                currentChatMessage = chatMessage,
                                nextChatMessage = nextChatMessage,
                                size = size
                            )
                        )
                    }
                    is KusSatisfaction -> {
                        satisfaction = chatMessage.asUIModel(getUser(null))
                    }
                }
            }
            val quickReply = extractQuickReply(chatMessages)
            // Replaces the message list, satisfaction and quick reply while keeping local messages
            // and the conversation flags.
            _chatUiData.postValue(
                _chatUiData.value?.copy(
                    previousChatMessages,
                    satisfaction = satisfaction,
                    quickReply = quickReply
                ) ?: ChatUiData(
                    previousChatMessages,
                    satisfaction = satisfaction,
                    quickReply = quickReply
                )
            )
        }
    }

    /**
     * Keeps every local message whose id is not among the given messages.
     */
    suspend fun deleteLocalMessages(messages: List<KusUIChatMessage.SelfChatMessage>) {
        withContext(defaultDispatcher) {
            val newLocalMessages = filterLocalMessages(messages)
            _chatUiData.postValue(
                _chatUiData.value?.copy(localMessages = newLocalMessages)
                    ?: ChatUiData(localMessages = newLocalMessages)
            )
        }
    }

    /**
     * Converts and clears the pending attachments before sending, so the attachment row empties at
     * once. The input text itself is not cleared here.
     */
    fun sendClicked() {
        KusLog.kusLogDebug("Send Clicked")
        val communicateAttachments = _inputAttachments.value?.map {
            it.asChatAttachment()
        }
        _inputAttachments.value = mutableListOf()

        postMessageWithAttachments(
            displayText = inputText.value ?: "",
            attachments = communicateAttachments,
            deflection = null,
            followupAction = null
        )
    }

    /**
     * Blank text sends a typing stop; any other text takes the throttled typing start.
     */
    fun textChanged(text: String?) {
        inputText.value = text
        if (text.isNullOrBlank()) {
            stopTyping()
        } else {
            startTyping()
        }
    }

    /**
     * Only the last item in the list counts, so a quick reply disappears as soon as any later item
     * arrives. It is null for an empty list, a closed or merged conversation, a last item that is
     * not a split message, or a template other than the four handled.
     */
    suspend fun extractQuickReply(
        chatResponse: List<Any>
    ): KusQuickReply? = withContext(defaultDispatcher) {
        val conversation = conversation.value?.dataOrNull
        if (chatResponse.isEmpty() ||
            conversation?.isConversationClosed == true ||
            conversation?.mergedTo != null
        ) {
            return@withContext null
        }

        val message = chatResponse.lastOrNull()

        return@withContext if (message is KusSplitChatMessage) {
            when (val template = message.template) {
                is KusQuickReplyMessageTemplate -> {
                    KusQuickReply(KusMessageTemplateType.QUICK_REPLY, template.actions)
                }

                is KusKbDeflectMessageTemplate -> {
                    KusQuickReply(
                        KusMessageTemplateType.DEFLECTION,
                        quickReplyActions = template.actions,
                        articles = template.articles
                    )
                }
                is KusMLLMessageTemplate -> {
                    // MLL options are the children of the template's action tree root.
                    KusQuickReply(
                        KusMessageTemplateType.MLL,
                        mllOptions = template.actions.tree.children
                    )
                }
                is KusListMessageTemplate -> {
                    KusQuickReply(
                        KusMessageTemplateType.LIST,
                        listActions = template.actions
                    )
                }
                else -> {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Drops any existing local message with a matching id and appends the new ones. A retried or
     * re-failed message is therefore replaced rather than duplicated, and ends up last.
     */
    internal suspend fun upsertLocalMessages(messages: List<KusUIChatMessage.SelfChatMessage>) {
        withContext(defaultDispatcher) {
            val newLocalMessages = filterLocalMessages(messages)
            newLocalMessages.addAll(messages)
            _chatUiData.postValue(
                _chatUiData.value?.copy(localMessages = newLocalMessages)
                    ?: ChatUiData(localMessages = newLocalMessages)
            )
        }
    }

    /**
     * Returns a new mutable copy of the current local messages without those whose id appears in
     * tempMessages.
     */
    suspend fun filterLocalMessages(tempMessages: List<KusUIChatMessage.SelfChatMessage>) =
        withContext(defaultDispatcher) {
            val localChatMessages = (_chatUiData.value?.localMessages?.toMutableList() ?: mutableListOf())
            return@withContext localChatMessages.filter { chatMessage ->
                tempMessages.find { it.id == chatMessage.id } == null
            }.toMutableList()
        }

    /**
     * Clears any shown quick reply, then sends the message with its attachments, creating a
     * conversation first when there is none yet. Messages that fail to send are kept locally
     * in the failed state.
     */
    private fun postMessageWithAttachments(
        displayText: String?,
        attachments: List<KusChatAttachment>? = null,
        deflection: KusKbLastDeflectionData? = null,
        followupAction: KusMessageAction? = null
    ) {
        viewModelScope.launch {
            // Hides the shown quick reply as soon as a selection or message is being sent.
            if (_chatUiData.value?.quickReply != null) {
                _chatUiData.postValue(_chatUiData.value?.copy(quickReply = null))
            }
            // Temporary copies are built in FAILED state up front but are stored in local messages
            // only if sending fails.
            val optimisticTempChatMessages = convertToLocalMessages(
                displayText,
                attachments,
                KusUIChatMessageState.FAILED
            )
            // A loaded conversation receives the message. Loading, Error or no value at all leads
            // to creating a conversation with it instead.
            when (val conversationResult = conversation.value) {
                is KusResult.Success<KusConversation> -> {
                    val attachmentModels = attachments?.mapNotNull {
                        it.asNetworkModel()
                    }

                    val sendMessageResponse = chatMessageRepository.sendMessageWithAttachment(
                        displayText,
                        followupAction,
                        attachmentModels,
                        conversationResult.data.id,
                        deflection
                    )
                    // A closed-conversation error triggers a refetch, which removes local
                    // messages, instead of keeping the failed copies. Any other error stores them.
                    if (sendMessageResponse is KusResult.Error) {
                        if (sendMessageResponse.exception is KusConversationClosedException) {
                            retryFetchConversation()
                        } else {
                            upsertLocalMessages(optimisticTempChatMessages)
                        }
                    }
                }
                else -> {
                    // With null text nothing is sent and no conversation is created.
                    if (displayText != null) {
                        val displayTextList = listOf(displayText)
                        val attachmentModels = attachments?.mapNotNull {
                            it.asNetworkModel()
                        }
                        // Disables the send button for the duration of the creation call.
                        creatingConversation.value = true

                        when (
                            val createConversationResponse =
                                chatMessageRepository.createConversation(
                                    displayTextList,
                                    attachmentModels,
                                    followupAction,
                                    deflection
                                )
                        ) {
                            KusResult.Loading -> {}
                            is KusResult.Success<Pair<String?, KusConversation>> -> {
                                creatingConversation.value = false
                                val newConversation = createConversationResponse.data

                                // The callback registered under the screen's starting id is told
                                // about the new conversation. It is also told about the failure
                                // below.
                                Dranebex.getOpenNewConversationMap()[safeArgsConversationId]?.invoke(
                                    KusResult.Success(newConversation.second)
                                )

                                // Switching the id re-targets the conversation, message and typing
                                // streams to the new conversation.
                                _conversationId.postValue(newConversation.second.id)
                            }
                            is KusResult.Error -> {
                                creatingConversation.value = false
                                upsertLocalMessages(optimisticTempChatMessages)

                                Dranebex.getOpenNewConversationMap()[safeArgsConversationId]?.invoke(
                                    KusResult.Error(createConversationResponse.exception)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: text " hi " with two attachments gives three messages: "hi" first, then one per
     * attachment, each with its own id. Blank or null text adds no text message.
     */
    suspend fun convertToLocalMessages(
        displayText: String?,
        attachments: List<KusChatAttachment>?,
        state: KusUIChatMessageState
    ) = withContext(defaultDispatcher) {
        val optimisticTempChatMessages = mutableListOf<KusUIChatMessage.SelfChatMessage>()
        if (!displayText?.trim().isNullOrBlank()) {
            optimisticTempChatMessages.add(
                createSelfChatMessage(state, displayText?.trim(), null)
            )
        }
        attachments?.forEach {
            optimisticTempChatMessages.add(
                createSelfChatMessage(
                    state,
                    null,
                    it
                )
            )
        }
        optimisticTempChatMessages
    }

    /**
     * Marks the loaded conversation's new messages read, passing the conversation channel's name
     * when one exists. Runs in GlobalScope, so it outlives the ViewModel. It does nothing unless
     * the conversation is loaded.
     */
    fun markRead(allowed: Boolean = false) {
        val chatResult = conversation.value
        if (chatResult is KusResult.Success) {
            GlobalScope.launch {
                // When channels is null or has no conversation channel, the channel name is null.
                val conversationChannel = chatResult.data.channelInfo?.data?.channels?.firstOrNull {
                    it.type == KusChannelType.CONVERSATION.value
                }?.name
                chatMessageRepository.markNewMessagesRead(
                    chatResult.data.id,
                    conversationChannel,
                    allowed
                )
            }
        }
    }

    /**
     * A null or blank argument falls back to the current _conversationId. If that is blank too,
     * nothing is fetched.
     */
    fun fetchChatMessages(conversationId: String? = null) {
        viewModelScope.launch {
            val id = if (conversationId.isNullOrBlank()) {
                _conversationId.value
            } else {
                conversationId
            }
            if (!id.isNullOrBlank()) {
                chatMessageRepository.fetchChatMessages(id)
            }
        }
    }
}
