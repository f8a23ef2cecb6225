/*
 * Wraps the single order-history use case so it can be passed around and compared as one value.
 */
package interactors;

import com.dravirel.module.domain.order.history.GetOrderHistoryUseCase;

public final class OrderHistoryInteractor {
    public final GetOrderHistoryUseCase getOrderHistoryUseCase;
    public OrderHistoryInteractor(GetOrderHistoryUseCase getOrderHistoryUseCase) {
        this.getOrderHistoryUseCase = getOrderHistoryUseCase;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderHistoryInteractor)) return false;
        OrderHistoryInteractor orderHistoryInteractor = (OrderHistoryInteractor)other;
        // Equality reduces to null-tolerant equality of the one wrapped use case.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.getOrderHistoryUseCase, orderHistoryInteractor.getOrderHistoryUseCase)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // The hash is just the use case's hash, so holders of equal use cases hash alike; a null
        // field makes this throw.
        return this.getOrderHistoryUseCase.hashCode();
    }
    @Override
    public final String toString() {
        return "OrderHistoryInteractor(getOrderHistoryUseCase=" + this.getOrderHistoryUseCase + ")";
    }
}
