/*
 * Turns an autocomplete prediction request into a cold Flow of SearchResultItem lists for the UI.
 * Each collection emits a visible loading state, then starts the Places prediction task. Success
 * is handled by FindAutocompleteCallback, which receives the producer scope and this use case.
 * Failure is handled by FetchPlaceFailureCallback, so neither outcome is mapped in this class.
 */
package com.dravirel.module.domain.address.places

import app.places.callback.FetchPlaceFailureCallback
import app.places.callback.FindAutocompleteCallback
import app.places.callback.PlacesApi
import app.ui.state3.ProgressState
import app.ui.state3.UiResult
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.ui.lists.items.SearchResultItem
import com.dravirel.module.ui.model.ServicesModel
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * savedAddress is a plain constructor parameter, not a property, so no member of this class can
 * read it.
 */
class FindAutoCompletePredictionsUseCase(
    private val placesRepo: PlacesApi,
    savedAddress: ServicesModel,
    @JvmField val errorHandler: NetworkExceptionHandling,
) {
    operator fun invoke(request: FindAutocompletePredictionsRequest):
            Flow<UiResult<List<SearchResultItem>>> {
        return callbackFlow {
            trySend(UiResult.Loading(ProgressState.Visible))
            // Both listeners write to this callbackFlow's channel.
            val listenedTask = placesRepo.findAutocompletePredictions(request)
                .addOnSuccessListener(
                    FindAutocompleteCallback(this, this@FindAutoCompletePredictionsUseCase)
                )
                .addOnFailureListener(
                    FetchPlaceFailureCallback(this)
                )
            // The block runs when the collector cancels or a callback closes the channel, and
            // awaitClose keeps the flow open until then.
            awaitClose {
                listenedTask.addOnFailureListener { }
                listenedTask.addOnSuccessListener { }
                channel.close()
            }
        }
    }

}
