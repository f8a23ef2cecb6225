/*
 * Defines the actions the order details screen sends to its view model's onAction: reloading an
 * order, cancelling it with a reason, fetching its worker's location, and starting chat
 * onboarding. Each is an immutable value with field-by-field equals and hashCode, so two actions
 * built from the same data compare equal.
 */
package app.order.details;

import com.dravirel.module.pojos.FreshchatParam;

import kotlin.jvm.internal.Intrinsics;

public abstract class OrderDetailsAction {

    public static final class GetOrderDetails extends OrderDetailsAction {
        public final String orderUid;
        /**
         * OrderTimer sends this as true; equals and hashCode include it, so a timer reload never
         * equals an otherwise identical non-timer one.
         */
        public final boolean fromTimer;

        public GetOrderDetails(String orderUid, boolean fromTimer) {
            Intrinsics.checkNotNullParameter(orderUid, "orderUid");
            this.orderUid = orderUid;
            this.fromTimer = fromTimer;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof GetOrderDetails)) return false;
            GetOrderDetails that = (GetOrderDetails) other;
            if (!Intrinsics.areEqual(this.orderUid, that.orderUid)) return false;
            if (this.fromTimer != that.fromTimer) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Example: an orderUid whose hashCode is 97 gives 97 * 31 = 3007, plus 1 when
            // fromTimer is set, so 3008; large products wrap around in int arithmetic.
            int result = orderUid.hashCode() * 31;
            result += fromTimer ? 1 : 0;
            return result;
        }

        @Override
        public final String toString() {
            return "CallGetOrderDetails(orderUid=" + orderUid + ", fromTimer=" + fromTimer + ")";
        }
    }

    public static final class CancelOrder extends OrderDetailsAction {
        public final String orderUid;
        public final String cancelationReason;

        /**
         * Both fields are checked non-null, so a CancelOrder always carries a reason string,
         * though it may be empty.
         */
        public CancelOrder(String orderUid, String cancelationReason) {
            Intrinsics.checkNotNullParameter(orderUid, "orderUid");
            Intrinsics.checkNotNullParameter(cancelationReason, "cancelationReason");
            this.orderUid = orderUid;
            this.cancelationReason = cancelationReason;
        }

        @Override
        public final String toString() {
            return "CallCancelOrder(orderUid=" + orderUid + ", cancelationReason=" + cancelationReason + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CancelOrder)) return false;
            CancelOrder that = (CancelOrder) other;
            if (!Intrinsics.areEqual(this.orderUid, that.orderUid)) return false;
            if (!Intrinsics.areEqual(this.cancelationReason, that.cancelationReason)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines as 31 * hash(orderUid) + hash(reason), the same scheme as GetOrderDetails
            // with the reason in place of the flag.
            int result = orderUid.hashCode() * 31;
            result += cancelationReason.hashCode();
            return result;
        }
    }

    public static final class WorkerLocation extends OrderDetailsAction {
        public final String orderUid;
        /**
         * Unlike orderUid, workerUid is not null-checked and may be null.
         */
        public final String workerUid;

        public WorkerLocation(String orderUid, String workerUid) {
            Intrinsics.checkNotNullParameter(orderUid, "orderUid");
            this.orderUid = orderUid;
            this.workerUid = workerUid;
        }

        @Override
        public final String toString() {
            return "CallWorkerLocation(orderUid=" + orderUid + ", workerUid=" + workerUid + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof WorkerLocation)) return false;
            WorkerLocation that = (WorkerLocation) other;
            if (!Intrinsics.areEqual(this.orderUid, that.orderUid)) return false;
            // areEqual treats two null workerUids as equal, which matches the 0 that hashCode
            // gives a null workerUid.
            if (!Intrinsics.areEqual(this.workerUid, that.workerUid)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            int result = orderUid.hashCode() * 31;
            // A null workerUid contributes 0, so the hash is then just 31 times the orderUid hash.
            result += workerUid == null ? 0 : workerUid.hashCode();
            return result;
        }
    }

    public static final class FreshChatOnboarding extends OrderDetailsAction {
        /**
         * Not null-checked; equals accepts null through areEqual, but hashCode calls the param's
         * own hashCode and so needs it non-null.
         */
        public final FreshchatParam freshChatParam;

        public FreshChatOnboarding(FreshchatParam freshChatParam) {
            this.freshChatParam = freshChatParam;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FreshChatOnboarding)) return false;

            FreshChatOnboarding that = (FreshChatOnboarding) other;
            if (!Intrinsics.areEqual(this.freshChatParam, that.freshChatParam)) return false;

            return true;
        }

        @Override
        public final int hashCode() {
            return freshChatParam.hashCode();
        }

        @Override
        public final String toString() {
            return "CallFreshChatOnboarding(freshChatParam=" + freshChatParam + ")";
        }
    }

}
