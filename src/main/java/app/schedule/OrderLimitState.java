/*
 * Immutable state objects describing the outcome of a daily order limit check: a result with the
 * checked day and an optional response, a loading state carrying a progress value, an error state
 * with a dialog component and error type, and four stateless markers. The data-carrying states
 * implement value equality, hashing and a readable toString, so two states built from equal fields
 * compare equal.
 */
package app.schedule;

import com.dravirel.module.core.domain.ErrorType;
import com.dravirel.module.domain.model.response.OrderCountResponse;

import com.applandeo.materialcalendarview.EventDay;
import app.ui.component.DialogState;
import app.ui.state3.ProgressState;
import kotlin.jvm.internal.Intrinsics;

/**
 * States for the daily order limit check. Cancelled, Closed, Hidden and Idle are singletons compared by
 * identity, so use their INSTANCE.
 */
public abstract class OrderLimitState {
    public static final class OrderLimit extends OrderLimitState {
        public final boolean check;
        public final EventDay eventDay;
        public final OrderCountResponse data;

        /**
         * Fails fast on a null eventDay; data is not checked and may be null.
         */
        public OrderLimit(boolean check, EventDay eventDay, OrderCountResponse data) {
            Intrinsics.checkNotNullParameter(eventDay, "eventDay");
            this.check = check;
            this.eventDay = eventDay;
            this.data = data;
        }

        @Override
        public boolean equals(Object o) {
            // Compares all three fields, using the null-tolerant areEqual for the object fields.
            if (this == o) return true;
            if (!(o instanceof OrderLimit)) return false;

            OrderLimit another = (OrderLimit) o;
            if (this.check != another.check) return false;
            if (!Intrinsics.areEqual(this.eventDay, another.eventDay)) return false;
            if (!Intrinsics.areEqual(this.data, another.data)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields with the usual 31 multiplier; for check true, an eventDay hash
            // of 10 and null data it gives (1*31+10)*31+0 = 1271.
            int h =  ((this.check ? 1 : 0) * 31 + this.eventDay.hashCode()) * 31;
            return h + (this.data == null ? 0 : this.data.hashCode());
        }

        @Override
        public String toString() {
            return "OrderLimit(check=" +
                    check +
                    ", eventDay=" +
                    eventDay +
                    ", data=" +
                    data +
                    ")";
        }
    }
    public static final class Cancelled extends OrderLimitState {
        public static final Cancelled INSTANCE = new Cancelled();
    }
    public static final class Closed extends OrderLimitState {
        public static final Closed INSTANCE = new Closed();
    }
    public static final class Hidden extends OrderLimitState {
        public static final Hidden INSTANCE = new Hidden();
    }
    public static final class Idle extends OrderLimitState {
        public static final Idle INSTANCE = new Idle();
    }

    /**
     * A loading state that wraps a progress value and is compared and hashed by that value alone.
     */
    public final static class Loading extends OrderLimitState {
        public final ProgressState progressBarState;

        public Loading(ProgressState progressBarState) {
            Intrinsics.checkNotNullParameter(progressBarState, "progressBarState");
            this.progressBarState = progressBarState;
        }

        @Override
        public String toString() {
            return "Loading(progressBarState=" + progressBarState +
                    ")";
        }

        /**
         * Defaults to the Hidden progress instance, so two default Loading objects compare equal
         * because they hold the same instance.
         */
        public Loading(){
            this(ProgressState.Hidden.INSTANCE);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Loading)) return false;

            Loading loadingState = (Loading) o;
            if (!Intrinsics.areEqual(this.progressBarState, loadingState.progressBarState))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The constructor rejects null, so progressBarState is never null here.
            return progressBarState.hashCode();
        }

    }

    /**
     * An error state pairing a dialog component with an error type; the constructor requires both.
     */
    public final static class ErrorState extends OrderLimitState {
        public final DialogState uiComponent;
        public final ErrorType type;

        public ErrorState(DialogState uiComponent, ErrorType type) {
            Intrinsics.checkNotNullParameter(uiComponent, "uiComponent");
            Intrinsics.checkNotNullParameter(type, "type");
            this.uiComponent = uiComponent;
            this.type = type;
        }

        @Override
        public String toString() {
            // The printed name is Error rather than the class name, so log searches should look
            // for "Error(".
            return "Error(uiComponent=" + uiComponent + ", type=" + type +
                    ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ErrorState)) return false;

            ErrorState errorState = (ErrorState) o;
            if (!Intrinsics.areEqual(this.uiComponent, errorState.uiComponent)) return false;
            // The type is compared by reference rather than by equals, so two equal but distinct
            // ErrorType objects make the states unequal.
            if (this.type != errorState.type) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // For example, a uiComponent hash of 3 and a type hash of 4 give 3*31+4 = 97.
            return (uiComponent.hashCode()) * 31 + type.hashCode();
        }
    }

}
