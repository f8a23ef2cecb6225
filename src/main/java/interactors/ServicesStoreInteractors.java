/*
 * Wraps one ServicesStoreUseCase in an immutable value whose equals, hashCode and toString depend
 * only on that field. Callers reach the use case through the public final field.
 */
package interactors;

import com.dravirel.module.domain.services.store.ServicesStoreUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class ServicesStoreInteractors {
    public final ServicesStoreUseCase servicesStoreUseCase;

    public ServicesStoreInteractors(ServicesStoreUseCase servicesStoreUseCase) {
        this.servicesStoreUseCase = servicesStoreUseCase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServicesStoreInteractors)) {
            return false;
        }
        ServicesStoreInteractors servicesStoreInteractors = (ServicesStoreInteractors) obj;
        // Treats two null fields as equal; otherwise the field's own equals decides.
        if (Intrinsics.areEqual(this.servicesStoreUseCase, servicesStoreInteractors.servicesStoreUseCase)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Dereferences the field, so a null passed to the constructor fails here rather than in
        // equals.
        return this.servicesStoreUseCase.hashCode();
    }

    @Override
    public final String toString() {
        return "ServicesStoreInteractors(servicesStoreUseCase=" + this.servicesStoreUseCase + ")";
    }
}
