/*
 * Receives a successful place lookup, logs the response under a fixed tag and sends a Success
 * result on the emitter. Any exception thrown on that path is turned into a result by the use
 * case's error handler. In every case a Loading result with a hidden progress state is sent last.
 */
package app.places.callback;

import timber.log.Timber;

import app.ui.state3.ProgressState;
import app.ui.state3.UiResult;

import com.dravirel.module.domain.address.places.FetchPlaceUseCase;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Turns a place lookup response into UiResult values handed to emitter.offer.
 */
public final class FetchPlaceCallback implements OnSuccessListener<FetchPlaceResponse> {
    /**
     * Channel side of a producer coroutine. Every result this callback creates goes out through
     * offer here.
     */
    public final ProducerScope<UiResult<FetchPlaceResponse>> emitter;
    public final FetchPlaceUseCase fetchPlaceUseCase;

    public FetchPlaceCallback(ProducerScope<UiResult<FetchPlaceResponse>> emitter, FetchPlaceUseCase fetchPlaceUseCase) {
        this.emitter = emitter;
        this.fetchPlaceUseCase = fetchPlaceUseCase;
    }

    @Override
    public void onSuccess(FetchPlaceResponse response) {
        try {
            Timber.Forest logger = Timber.Forest;
            logger.tag("FetchPlaceUseCase");
            logger.d(response.toString());
            emitter.offer(new UiResult.Success<>(response));
        } catch (Exception ex){
            // Covers exceptions from logging or from offering the success value, mapped to a UI
            // result by the use case's error handler.
            emitter.offer(fetchPlaceUseCase.errorHandler.mapException(ex));
        }finally {
            // Runs after either branch, so the result is offered first and the hidden-progress
            // Loading value always follows it.
            emitter.offer(new UiResult.Loading<FetchPlaceResponse>(ProgressState.Hidden.INSTANCE));
        }
    }
}
