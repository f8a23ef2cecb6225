/*
 * Wraps the Places task that fetches one place in a cold Flow of UI results. Each collection first
 * emits a visible loading state, then starts the fetch through the injected PlacesApi. A
 * successful result goes to FetchPlaceCallback, which is given both the producer scope and this
 * use case; a failed task ends the flow with its exception.
 */
package com.dravirel.module.domain.address.places

import app.places.callback.FetchPlaceCallback
import app.places.callback.PlacesApi
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class FetchPlaceUseCase(
    private val placesRepo: PlacesApi,
    @JvmField val errorHandler: NetworkExceptionHandling,
) {
    operator fun invoke(request: FetchPlaceRequest): Flow<UiResult<FetchPlaceResponse>> {
        return callbackFlow {
            // trySend works here because the block has not suspended yet, and the default
            // callbackFlow buffer has room for this first item.
            trySend(UiResult.Loading(ProgressState.Visible))
            // The failure listener closes the channel with the exception, so collectors see it
            // thrown rather than receiving a UiResult.Failure.
            val listenedTask = placesRepo.fetchPlace(request).addOnSuccessListener(
                FetchPlaceCallback(this, this@FetchPlaceUseCase)
            ).addOnFailureListener { close(it) }
            // awaitClose keeps the producer suspended until the flow closes or the collector
            // cancels; callbackFlow throws IllegalStateException if the block returns without it.
            awaitClose {
                listenedTask.addOnSuccessListener { }
                channel.close()
            }
        }
    }
}
