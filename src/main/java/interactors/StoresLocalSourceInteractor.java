/*
 * Pairs a StoresRepository with an UpdateStoresUseCase as one immutable value with field-wise
 * equals, hashCode and toString.
 */
package interactors;

import com.dravirel.module.domain.stores.UpdateStoresUseCase;

import kotlin.jvm.internal.Intrinsics;
import app.stores.domain.StoresRepository;

public final class StoresLocalSourceInteractor {
    /**
     * Holds the StoresRepository given to the constructor, and toString reports it as
     * findInStoresUseCase.
     */
    public final StoresRepository findInStoresUseCase;
    public final UpdateStoresUseCase updateStoresUseCase;

    public StoresLocalSourceInteractor(StoresRepository storesRepository, UpdateStoresUseCase updateStoresUseCase) {
        this.findInStoresUseCase = storesRepository;
        this.updateStoresUseCase = updateStoresUseCase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoresLocalSourceInteractor)) {
            return false;
        }
        StoresLocalSourceInteractor storesLocalSourceInteractor = (StoresLocalSourceInteractor) obj;
        // Checks the repository first, then the update use case; both must match under null-safe
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.findInStoresUseCase, storesLocalSourceInteractor.findInStoresUseCase)) {
            return false;
        }
        if (Intrinsics.areEqual(this.updateStoresUseCase, storesLocalSourceInteractor.updateStoresUseCase)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Field hashes 1 and 2 give 1*31+2 = 33. A null field throws NullPointerException.
        return this.updateStoresUseCase.hashCode() + (this.findInStoresUseCase.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StoresLocalSourceInteractor(findInStoresUseCase=" + this.findInStoresUseCase + ", updateStoresUseCase=" + this.updateStoresUseCase + ")";
    }
}
