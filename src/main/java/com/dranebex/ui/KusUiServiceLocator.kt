/*
 * Builds what the screens use: a network monitor on the application context, and repositories over
 * the core's chat provider, which is fetched afresh on each call.
 */
package com.dranebex.ui

import android.content.Context
import com.dranebex.core.DranebexCore
import com.dranebex.ui.repository.KusUiChatMessageRepository
import com.dranebex.ui.repository.KusUiConversationRepository
import com.dranebex.ui.repository.KusUiKbRepository
import com.dranebex.ui.utils.KusNetworkMonitor

/** Hands the screens what they share. */
internal object KusUiServiceLocator {
    /**
     * Kept once, so the record of opened articles outlives any one screen, while the chat
     * repositories are made new on each call.
     */
    private val kbRepository = KusUiKbRepository()

    fun provideNetworkLiveData(context: Context) = KusNetworkMonitor(context.applicationContext)

    fun chatProvider() = DranebexCore.getInstance().kusChatProvider()

    fun provideChatMessageRepository() = KusUiChatMessageRepository(chatProvider())

    fun provideConversationRepository() = KusUiConversationRepository(chatProvider())

    fun provideKbRepository() = kbRepository
}
