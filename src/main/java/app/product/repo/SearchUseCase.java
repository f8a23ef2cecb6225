/*
 * Holds a products repository and a network error handler for a search that returns a Flow of
 * product lists.
 */
package app.product.repo;

import kotlinx.coroutines.flow.Flow;

import com.dravirel.module.core.domain.NetworkExceptionHandling;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchUseCase {
    public final ProductsRepository repo;
    public final NetworkExceptionHandling errorHandler;

    public SearchUseCase(ProductsRepository productsRepo,
                         NetworkExceptionHandling errorHandler) {
        // Only the repository is null-checked; the error handler is stored as given, even if it is
        // null.
        Intrinsics.checkParameterIsNotNull(productsRepo, "productsRepo");
        repo = productsRepo;
        this.errorHandler = errorHandler;
    }

    public Flow<List<Products>> search() {
        String searchString = null;
        Intrinsics.checkParameterIsNotNull(searchString, "searchString");
        throw null;
    }
}
