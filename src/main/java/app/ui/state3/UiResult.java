package app.ui.state3;

import app.ui.component.DialogState;

import com.dravirel.module.core.domain.ErrorType;

/**
 * Represents the result of an operation, encapsulating the different possible states.
 */
public abstract class UiResult<T> {
    public final T value;

    /**
     * Bit 0 of {@code defaults} set means no value was given, so {@link #value} stays null.
     */
    @SuppressWarnings("unchecked")
    public UiResult(Object value, int defaults) {
        // Success passes 2, so 2 & 1 = 0 keeps the data. Failure and Loading pass 3, so 3 & 1 = 1
        // leaves value null.
        Object actual = (defaults & 1) != 0 ? null : value;
        this.value = (T) actual;
    }

    public static final class Success<T> extends UiResult<T> {
        public Success(T data) {
            super(data, 2);
        }
    }

    public static final class Failure<T> extends UiResult<T> {
        public final DialogState uiComponent;
        public final ErrorType errorType;

        public Failure(DialogState uiComponent, ErrorType errorType) {
            super(null, 3);
            this.uiComponent = uiComponent;
            this.errorType = errorType;
        }
    }

    public static final class Loading<T> extends UiResult<T> {
        public final ProgressState progressBarState;

        /**
         * With no argument the progress bar state defaults to Hidden.
         */
        public Loading() {
            this(ProgressState.Hidden.INSTANCE);
        }

        public Loading(ProgressState progressBarState) {
            super(null, 3);
            this.progressBarState = progressBarState;
        }
    }
}
