/*
 * Wraps the dynamic delivery-charge use case in a one-field value holder with matching equals,
 * hashCode and toString.
 */
package interactors;

import com.dravirel.module.domain.pick_drop.GetDynamicDeliveryChargeUseCase;

public final class PickDropInteractors {
    public final GetDynamicDeliveryChargeUseCase getDynamicDeliveryChargeUseCase;
    public PickDropInteractors(GetDynamicDeliveryChargeUseCase getDynamicDeliveryChargeUseCase) {
        this.getDynamicDeliveryChargeUseCase = getDynamicDeliveryChargeUseCase;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PickDropInteractors)) return false;
        PickDropInteractors pickDropInteractors = (PickDropInteractors)other;
        // Two holders are equal exactly when their use cases are equal, with null equal to null.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.getDynamicDeliveryChargeUseCase, pickDropInteractors.getDynamicDeliveryChargeUseCase)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Hash delegates directly to the use case, which keeps it consistent with equals; it
        // throws if the field is null.
        return this.getDynamicDeliveryChargeUseCase.hashCode();
    }
    @Override
    public final String toString() {
        return "PickDropInteractors(getDynamicDeliveryChargeUseCase=" + this.getDynamicDeliveryChargeUseCase + ")";
    }
}
