/*
 * Two value-style states for feedback calls: one carries a rate-order parameter and the other a
 * uid. Each subclass equals only the same subclass with an equal field, and derives its hash code
 * and toString from that one field.
 */
package app.feedback;

import com.dravirel.module.pojos.RateOrderParam;

import java.util.Objects;

public abstract class CallFeedbackState {

    public static final class CallRateOrder extends CallFeedbackState {
        public final RateOrderParam rateOrderParam;

        public CallRateOrder(RateOrderParam rateOrderParam) {
            this.rateOrderParam = rateOrderParam;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // instanceof is also false for null, so equals(null) returns false without reaching
            // the field comparison.
            if (!(o instanceof CallFeedbackState.CallRateOrder)) {
                return false;
            }
            CallFeedbackState.CallRateOrder other = (CallFeedbackState.CallRateOrder) o;
            // Objects.equals treats two null parameters as equal.
            if (!Objects.equals(rateOrderParam, other.rateOrderParam)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Dereferences the field, so an instance used as a hash key needs a non-null
            // rateOrderParam.
            return rateOrderParam.hashCode();
        }

        @Override
        public final String toString() {
            return "CallRateOrder(rateOrderParam=" + rateOrderParam + ")";
        }
    }

    public static final class CallOrderFeedback extends CallFeedbackState {
        public final String uid;

        public CallOrderFeedback(String uid) {
            this.uid = uid;
        }

        @Override
        public final String toString() {
            return "CallOrderFeedback(uid=" + uid + ")";
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof CallFeedbackState.CallOrderFeedback)) {
                return false;
            }
            CallFeedbackState.CallOrderFeedback other = (CallFeedbackState.CallOrderFeedback) o;
            if (!Objects.equals(uid, other.uid)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Like CallRateOrder, hashing needs a non-null uid, while equals accepts null uids.
            return uid.hashCode();
        }
    }
}
