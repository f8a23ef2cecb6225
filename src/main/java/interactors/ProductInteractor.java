/*
 * Groups the add-to-favorites and notify-me use cases for a product into one immutable holder.
 * equals, hashCode and toString read both fields in the same order, favorites first.
 */
package interactors;

import com.dravirel.module.domain.favorite.AddProductToFavoritesUseCase;
import com.dravirel.module.domain.notify_me.AddToNotifyProductUseCase;

public final class ProductInteractor {
    public final AddProductToFavoritesUseCase addProductToFavoritesUseCase;
    public final AddToNotifyProductUseCase addToNotifyProductUseCase;
    public ProductInteractor(AddProductToFavoritesUseCase addProductToFavoritesUseCase, AddToNotifyProductUseCase addToNotifyProductUseCase) {
        this.addProductToFavoritesUseCase = addProductToFavoritesUseCase;
        this.addToNotifyProductUseCase = addToNotifyProductUseCase;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The class is final, so only a ProductInteractor passes this check.
        if (!(other instanceof ProductInteractor)) return false;
        ProductInteractor productInteractor = (ProductInteractor)other;
        // Compared with null-tolerant Intrinsics.areEqual, so null equals null and otherwise
        // equals decides.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.addProductToFavoritesUseCase, productInteractor.addProductToFavoritesUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.addToNotifyProductUseCase, productInteractor.addToNotifyProductUseCase)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Hash is favorites*31 + notify; for example, hashes 10 and 3 give 313.
        int result = this.addProductToFavoritesUseCase.hashCode();
        result = result * 31 + this.addToNotifyProductUseCase.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        // Both use cases are printed through their own toString.
        return "ProductInteractor(addProductToFavoritesUseCase=" + this.addProductToFavoritesUseCase + ", addToNotifyProductUseCase=" + this.addToNotifyProductUseCase + ")";
    }
}
