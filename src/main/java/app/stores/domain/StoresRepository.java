/*
 * Repository for stores that holds a local store source and a network exception handler, with
 * getStores as its Flow entry point.
 */
package app.stores.domain;

import com.dravirel.module.core.domain.NetworkExceptionHandling;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.internal.Intrinsics;

public final class StoresRepository {

    public final StoresLocalSource storesLocalSource;
    public final NetworkExceptionHandling exceptionHandling;

    public StoresRepository(
        StoresLocalSource storesLocalSource,
        NetworkExceptionHandling exceptionHandling
    ) {
        Intrinsics.checkNotNullParameter(storesLocalSource, "storesLocalSource");
        this.storesLocalSource = storesLocalSource;
        // Unlike storesLocalSource, this argument is not null-checked.
        this.exceptionHandling = exceptionHandling;
    }

    public final Flow<Store> getStores() {
        String searchString = null;

        // No search string is ever supplied, so this always fails
        Intrinsics.checkNotNullParameter(searchString, "searchString");
        throw null;
    }
}
