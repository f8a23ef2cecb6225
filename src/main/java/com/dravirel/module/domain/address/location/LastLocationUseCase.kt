/*
 * Turns the repository's one-shot last-location task into a flow that emits a visible loading
 * state, then the location result, then a hidden loading state.
 */
package com.dravirel.module.domain.address.location

import android.location.Location
import com.dravirel.module.core.domain.NetworkExceptionHandling
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import location.PlacesRepository
import app.ui.state3.ProgressState
import app.ui.state3.UiResult

internal class LastLocationUseCase(
    private val placesRepo: PlacesRepository,
    handling: NetworkExceptionHandling,
) {

    fun observeLastLocation(): Flow<UiResult<Location?>> = callbackFlow {
        trySend(UiResult.Loading(ProgressState.Visible))
        val task = placesRepo.lastLocation()
        val callback = task.addOnCompleteListener {
            // Without a location (or without permission) the success carries null.
            trySend(UiResult.Success(if (it.isSuccessful) it.result else null))
            // Hiding comes after the success, so progress stays visible until the value has been
            // sent.
            trySend(UiResult.Loading(ProgressState.Hidden))
        }
        // awaitClose keeps the flow open until the collector cancels; without it, callbackFlow
        // fails once the block returns.
        awaitClose {
            // Attach a no-op listener, then close the channel
            callback.addOnCompleteListener { }
            channel.close()
        }
    }

}
