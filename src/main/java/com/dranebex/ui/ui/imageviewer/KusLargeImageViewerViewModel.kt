/*
 * Builds the image gallery state for one conversation. The repository's message stream is
 * observed, and each result is converted off the main thread into a list of image URLs. The
 * position of the opened image is then located in that list. Header text follows that position and
 * shows "current / total". The pager reports swipes through onPageSelected, which overwrites the
 * position; each new image list emission resets it to the opened image's index.
 */
package com.dranebex.ui.ui.imageviewer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.dranebex.core.models.KusResult
import com.dranebex.ui.model.KusSplitChatMessage
import com.dranebex.ui.model.KusUiChatMessageType
import com.dranebex.ui.repository.KusUiChatMessageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * View model to provide data for the large image view
 */
internal class KusLargeImageViewerViewModel(
    _conversationId: String,
    private val currentImageUrl: String,
    chatMessageRepository: KusUiChatMessageRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ViewModel() {

    /**
     * emitSource forwards every repository emission for the conversation while this LiveData has
     * an active observer.
     */
    private val messageList: LiveData<KusResult<List<Any>>> = liveData {
        emitSource(chatMessageRepository.observeChatMessages(_conversationId))
    }

    /**
     * switchMap drops a conversion still pending when a newer result arrives, so only the latest
     * message list becomes images.
     */
    val imageList: LiveData<List<KusLargeImage>> = messageList.switchMap {
        liveData {
            emit(convertToImages(it))
        }
    }

    /**
     * Recomputed on each image list emission; the index falls back to 0 only while the image list
     * has no value yet.
     */
    val currentPosition: MediatorLiveData<Int> = MediatorLiveData<Int>().also {
        it.addSource(imageList) { _ ->
            val newPosition = imageList.value?.indexOfFirst { img ->
                img.url == currentImageUrl
            } ?: 0
            it.value = newPosition
        }
    }

    /**
     * Reads the current values rather than the mapped argument; with the opened image at index 2
     * of 5 images, the header reads "3 / 5".
     */
    val headerText: LiveData<String> = currentPosition.map {
        "${currentPosition.value?.plus(1)} / ${imageList.value?.size.toString()}"
    }

    suspend fun convertToImages(result: KusResult<List<Any>>): List<KusLargeImage> {
        return withContext(defaultDispatcher) {
            // Any result other than a success yields an empty list.
            when (result) {
                is KusResult.Success -> {
                    // Because && binds tighter than ||, a message is kept if it is an attachment
                    // whose content type starts with "image", or if it is any image-link message.
                    result.data.filterIsInstance<KusSplitChatMessage>()
                        .filter { message ->
                            message.type == KusUiChatMessageType.ATTACHMENT &&
                                    message.attachment?.contentType?.startsWith(
                                        "image"
                                    ) == true || message.type == KusUiChatMessageType.IMAGE_LINK
                        }
                        .map {
                            // Attachments take their link and image links take their body text; a
                            // missing value becomes an empty string.
                            val url = if (it.type == KusUiChatMessageType.ATTACHMENT) {
                                it.attachment?.link ?: ""
                            } else {
                                it.body ?: ""
                            }
                            KusLargeImage(url)
                        }
                }
                else -> {
                    listOf()
                }
            }
        }
    }

    /**
     * Overwrites the position from the pager; a later image list emission restores the opened
     * image's index.
     */
    fun onPageSelected(position: Int) {
        currentPosition.value = position
    }
}
