/*
 * Turns any place lookup failure into one generic Failure result, a retry message with
 * ErrorType.UNKNOWN, sent on the emitter.
 */
package app.places.callback;

import app.ui.component.DialogState;
import app.ui.state3.UiResult;

import com.dravirel.module.core.domain.ErrorType;
import com.google.android.gms.tasks.OnFailureListener;
import com.ixvadex.barista.R;

import kotlinx.coroutines.channels.ProducerScope;

public final class FetchPlaceFailureCallback implements OnFailureListener {
    public final ProducerScope emitter;

    public FetchPlaceFailureCallback(ProducerScope emitter){
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception is not inspected, so every failure cause produces the same message and
        // error type.
        emitter.offer(new UiResult.Failure<>(new DialogState.IntNone(R.string.please_try_again), ErrorType.UNKNOWN));
    }
}
