package app.places.callback;

import app.ui.component.DialogState;
import app.ui.state3.UiResult;

import com.dravirel.module.core.domain.ErrorType;
import com.google.android.gms.tasks.OnFailureListener;
import com.ixvadex.barista.R;

import zv.j_2;

public final class FetchPlaceFailureCallback implements OnFailureListener {
    public final j_2 emitter;

    public FetchPlaceFailureCallback(j_2 emitter){
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Exception exception) {
        // Every failure maps to the same retry dialog with ErrorType.UNKNOWN. The exception itself
        // is not inspected.
        emitter.l(new UiResult.Failure<>(new DialogState.IntNone(R.string.please_try_again), ErrorType.UNKNOWN));
    }
}
