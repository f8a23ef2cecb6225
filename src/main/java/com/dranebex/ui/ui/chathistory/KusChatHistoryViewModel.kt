/*
 * Backs a chat history screen by deriving LiveData streams from four inputs: the repository's
 * observed conversation results, chat settings fetched once in init, a one-time chat availability
 * check, and network state. Several of these sources are combined to produce the greeting, waiting
 * text, empty-state flag and image, error flag and new-conversation button visibility.
 * conversationList is filled only when both conversations and settings are Success, and the
 * conversion runs on the default dispatcher. fetchConversations only starts a repository load; its
 * results come back through the observed stream. openChat posts one-shot events to open a
 * conversation, skipping repeats of the same push notification id.
 */
package com.dranebex.ui.ui.chathistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.dranebex.core.models.KusChatAvailability
import com.dranebex.core.models.KusChatSetting
import com.dranebex.core.models.KusResult
import com.dranebex.core.models.chat.KusConversation
import com.dranebex.core.models.chat.KusUser
import com.dranebex.core.providers.KusChatProvider
import com.dranebex.ui.Dranebex
import com.dranebex.ui.model.KusEvent
import com.dranebex.ui.model.KusUIConversation
import com.dranebex.ui.model.toUIConversation
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.utils.KusNetworkMonitor
import com.dranebex.ui.utils.extensions.combine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class KusChatHistoryViewModel(
    private val chatProvider: KusChatProvider,
    private val conversationRepository: KusUiConversationRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    networkMonitor: KusNetworkMonitor
) : ViewModel() {

    /**
     * Last push notification id accepted by openChat; starts null, so the first call passes the id
     * check whatever id it carries.
     */
    private var pushNotificationId: Int? = null

    private val _chatSettings = MutableLiveData<KusResult<KusChatSetting>>()
    val chatSettings: LiveData<KusResult<KusChatSetting>> = _chatSettings

    private val _openConversationWithId = MutableLiveData<KusEvent<String>>()
    val openConversationWithId: LiveData<KusEvent<String>> = _openConversationWithId

    internal val conversationResult = conversationRepository.observeConversations()

    private val _swipeRefreshValue: LiveData<Boolean> =
        conversationResult.map { it is KusResult.Loading }
    val swipeRefreshValue: LiveData<Boolean> = _swipeRefreshValue

    val conversationList = MediatorLiveData<List<KusUIConversation>>()

    /**
     * Any non-Success result, Loading or Error alike, is reported as KUS_DISABLED.
     */
    val chatAvailability = liveData {
        val result = chatProvider.isChatAvailable()
        if (result is KusResult.Success) {
            emit(result.data)
        } else {
            emit(KusChatAvailability.KUS_DISABLED)
        }
    }

    /**
     * Online shows the greeting, any other availability shows the off-hours message; null while
     * settings are not Success.
     */
    val greetingText = chatAvailability.combine(chatSettings) { chatAvailability, result ->
        if (chatAvailability == KusChatAvailability.KUS_ONLINE) {
            result.getDataOrNull()?.greeting
        } else {
            result.getDataOrNull()?.offHoursMessage
        }
    }

    /**
     * When not online this yields an empty string rather than null, while online with failed
     * settings it yields null.
     */
    val waitingText = chatAvailability.combine(chatSettings) { chatAvailability, result ->
        if (chatAvailability != KusChatAvailability.KUS_ONLINE) ""
        else result.getDataOrNull()?.waitMessage
    }

    val networkConnected = networkMonitor.observeNetworkState().map { it }

    /**
     * Reads conversationList.value at the moment the sources change, so a later list update does
     * not by itself re-evaluate this flag.
     */
    val networkError =
        conversationResult.combine(networkConnected) { conversationResult, isConnected ->
            isConnected && conversationResult is KusResult.Error && conversationList.value.isNullOrEmpty()
        }

    val tryReconnect = networkConnected.map {
        KusEvent(networkMonitor.shouldReconnect(it))
    }

    /**
     * Emits a pair of whether to show the empty history view and the off-hours image URL, which is
     * null whenever chat is online.
     */
    val emptyChatHistory = conversationResult.combine(
        networkConnected,
        chatAvailability,
        chatSettings
    ) { conversationResult, connected, chatAvailability, result ->
        val offHoursImageUrl = if (chatAvailability == KusChatAvailability.KUS_ONLINE) null
        else result.getDataOrNull()?.offHoursImageUrl
        val shouldShowEmptyHistory =
            connected && conversationResult is KusResult.Success && conversationResult.data.isEmpty()
        shouldShowEmptyHistory to offHoursImageUrl
    }

    val hideNewConversationButton = conversationResult.map { shouldHideNewConversationButton(it) }

    /**
     * Reads the options flag once when first observed; unlike hideNewConversationButton it ignores
     * conversations and settings.
     */
    val hideNewConversationButtonInEmptyView = liveData {
        val shouldHideViaCache = Dranebex.dranebexOptions?.shouldHideNewConversationButton ?: false
        emit(shouldHideViaCache)
    }

    private val _dranebexBranding = MutableLiveData<Boolean>()
    val dranebexBranding: LiveData<Boolean> = _dranebexBranding

    init {
        viewModelScope.launch {
            val result = chatProvider.getChatSettings()
            _chatSettings.postValue(result)
            // Branding is hidden only when settings explicitly say false; an Error result gives
            // null, which still shows branding.
            _dranebexBranding.postValue(result.getDataOrNull()?.showBrandingIdentifier != false)
        }
        fetchConversations(false)
        conversationList.addSource(
            conversationResult.combine(chatSettings) { conversationResult, chatSettings ->
                conversationResult to chatSettings
            }
        ) { (conversationResult, chatSettings) ->
            when {
                // Every other combination is ignored, so the list keeps its last value while
                // reloading or after an error.
                conversationResult is KusResult.Success && chatSettings is KusResult.Success -> {
                    viewModelScope.launch {
                        conversationList.value = convertToModel(
                            conversationResult.data.filterNot {
                                it.isConversationDeleted || it.isDraftConversation
                            },
                            chatSettings.data
                        )
                    }
                }
            }
        }
    }

    /**
     * The options flag overrides everything; otherwise Loading follows singleSessionChat, an empty
     * or failed result hides, and a non-empty result hides only in single-session mode with at
     * least one open conversation. Example: singleSessionChat true and two conversations, both
     * closed, leaves filtered empty, so the button is shown. Settings are read from their current
     * value, so this is not recomputed when settings arrive later.
     */
    private fun shouldHideNewConversationButton(result: KusResult<List<KusConversation>>): Boolean {
        val shouldHideViaCache = Dranebex.dranebexOptions?.shouldHideNewConversationButton ?: false
        if (shouldHideViaCache) {
            return true
        }
        val shouldHideViaSettings = _chatSettings.value?.getDataOrNull()?.singleSessionChat ?: false
        return when (result) {
            is KusResult.Loading -> shouldHideViaSettings
            is KusResult.Success -> {
                if (result.data.isEmpty()) {
                    true
                } else {
                    val filtered = result.data.filterNot {
                        it.isConversationClosed
                                || it.isConversationDeleted
                                || it.isDraftConversation
                    }
                    shouldHideViaSettings && filtered.isNotEmpty()
                }
            }
            is KusResult.Error -> true
        }
    }

    fun openChat(pushNotificationId: Int, conversationId: String) {
        // A conversation id of "-1" is never opened and does not update the stored notification
        // id.
        if (pushNotificationId != this.pushNotificationId && conversationId != "-1") {
            _openConversationWithId.postValue(KusEvent(conversationId))
            this.pushNotificationId = pushNotificationId
        }
    }

    suspend fun convertToModel(
        conversations: List<KusConversation>,
        settings: KusChatSetting
    ) = withContext(defaultDispatcher) {
        // Deleted conversations are removed again here because this function is public and may get
        // unfiltered input.
        conversations.filterNot { it.isConversationDeleted }
            .map { conversation ->
                // Rated closed conversations and those without users are shown with the team's identity
                if (conversation.isConversationClosed && conversation.satisfaction != null || conversation.users.isNullOrEmpty()) {
                    conversation.toUIConversation(
                        KusUser(teamName = settings.teamName, teamImageUrl = settings.teamIconUrl)
                    )
                } else {
                    // The conversation is shown with its last listed user.
                    conversation.toUIConversation(conversation.users?.lastOrNull())
                }
            }
    }

    fun fetchConversations(isRefreshing: Boolean) {
        viewModelScope.launch {
            // The outcome is not returned here; observers see it through conversationResult.
            conversationRepository.fetchConversations(isRefreshing)
        }
    }
}
