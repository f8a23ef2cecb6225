/*
 * Pairs the order-feedback and rate-order use cases in one value holder; equality, hash and text
 * form depend only on those two references.
 */
package interactors;

import com.dravirel.module.domain.feedback.OrderFeedbackUseCase;
import com.dravirel.module.domain.feedback.RateOrderUseCase;

public final class OrderFeedbackInteractor {
    public final OrderFeedbackUseCase orderFeedbackUseCase;
    public final RateOrderUseCase rateOrderUseCase;
    public OrderFeedbackInteractor(OrderFeedbackUseCase orderFeedbackUseCase, RateOrderUseCase rateOrderUseCase) {
        this.orderFeedbackUseCase = orderFeedbackUseCase;
        this.rateOrderUseCase = rateOrderUseCase;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OrderFeedbackInteractor)) return false;
        OrderFeedbackInteractor orderFeedbackInteractor = (OrderFeedbackInteractor)other;
        // Each field gets a null-tolerant comparison, and the check stops at the first difference.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.orderFeedbackUseCase, orderFeedbackInteractor.orderFeedbackUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rateOrderUseCase, orderFeedbackInteractor.rateOrderUseCase)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Hash is first*31 + second; for example, field hashes 2 and 5 give 67, and swapping the
        // fields changes the hash.
        int result = this.orderFeedbackUseCase.hashCode();
        result = result * 31 + this.rateOrderUseCase.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        // Text form is ClassName(field=value, ...) built from each use case's toString.
        return "OrderFeedbackInteractor(orderFeedbackUseCase=" + this.orderFeedbackUseCase + ", rateOrderUseCase=" + this.rateOrderUseCase + ")";
    }
}
