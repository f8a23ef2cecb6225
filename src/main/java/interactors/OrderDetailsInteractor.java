/*
 * Bundles four use cases around one order's details view (fetching the details, cancelling, worker
 * location and chat onboarding) into a holder compared and hashed by value. All three Object
 * overrides walk the four fields in the same declaration order, so adding a field means updating
 * each of them.
 */
package interactors;

import com.dravirel.module.domain.freshchat.FreshchatOnboardingUseCase;
import com.dravirel.module.domain.order.details.CancelOrderUseCase;
import com.dravirel.module.domain.order.details.GetOrderDetailsUseCase;
import com.dravirel.module.domain.order.details.WorkerLocationUseCase;

public final class OrderDetailsInteractor {
    public final GetOrderDetailsUseCase getOrderDetailsUseCase;
    public final CancelOrderUseCase cancelOrderUseCase;
    public final WorkerLocationUseCase workerLocationUseCase;
    public final FreshchatOnboardingUseCase freshchatOnboardingUseCase;
    public OrderDetailsInteractor(GetOrderDetailsUseCase getOrderDetailsUseCase, CancelOrderUseCase cancelOrderUseCase, WorkerLocationUseCase workerLocationUseCase, FreshchatOnboardingUseCase freshchatOnboardingUseCase) {
        this.getOrderDetailsUseCase = getOrderDetailsUseCase;
        this.cancelOrderUseCase = cancelOrderUseCase;
        this.workerLocationUseCase = workerLocationUseCase;
        this.freshchatOnboardingUseCase = freshchatOnboardingUseCase;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof fails for null, so equals(null) returns false without touching any field.
        if (!(other instanceof OrderDetailsInteractor)) return false;
        OrderDetailsInteractor orderDetailsInteractor = (OrderDetailsInteractor)other;
        // Intrinsics.areEqual allows null on either side; any single unequal field makes the
        // instances unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.getOrderDetailsUseCase, orderDetailsInteractor.getOrderDetailsUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.cancelOrderUseCase, orderDetailsInteractor.cancelOrderUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.workerLocationUseCase, orderDetailsInteractor.workerLocationUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.freshchatOnboardingUseCase, orderDetailsInteractor.freshchatOnboardingUseCase)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // With field hashes a, b, c and d the result is ((a*31 + b)*31 + c)*31 + d; for example,
        // hashes 1, 2, 3 and 4 give 31810.
        int result = this.getOrderDetailsUseCase.hashCode();
        result = result * 31 + this.cancelOrderUseCase.hashCode();
        result = result * 31 + this.workerLocationUseCase.hashCode();
        result = result * 31 + this.freshchatOnboardingUseCase.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        // Each use case is rendered by its own toString and inlined as name=value.
        return "OrderDetailsInteractor(getOrderDetailsUseCase=" + this.getOrderDetailsUseCase + ", cancelOrderUseCase=" + this.cancelOrderUseCase + ", workerLocationUseCase=" + this.workerLocationUseCase + ", freshchatOnboardingUseCase=" + this.freshchatOnboardingUseCase + ")";
    }
}
