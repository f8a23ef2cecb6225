/*
 * Holds one GetRecentOrdersUseCase as an immutable value. Equality, hashing and text form are all
 * derived from that single field, so two instances built from equal use cases compare equal and
 * hash alike.
 */
package interactors;

import com.dravirel.module.domain.order.recent.GetRecentOrdersUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class RecentOrderInteractor {
    public final GetRecentOrdersUseCase getRecentOrdersUseCase;

    public RecentOrderInteractor(GetRecentOrdersUseCase getRecentOrdersUseCase) {
        this.getRecentOrdersUseCase = getRecentOrdersUseCase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentOrderInteractor)) {
            return false;
        }
        RecentOrderInteractor recentOrderInteractor = (RecentOrderInteractor) obj;
        // Intrinsics.areEqual is null-safe and otherwise defers to the use case's own equals.
        if (Intrinsics.areEqual(this.getRecentOrdersUseCase, recentOrderInteractor.getRecentOrdersUseCase)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException if the constructor was given null, even though equals
        // accepts a null field.
        return this.getRecentOrdersUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "RecentOrderInteractor(getRecentOrdersUseCase=" + this.getRecentOrdersUseCase + ")";
    }
}
