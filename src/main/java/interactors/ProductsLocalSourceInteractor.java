/*
 * Groups a product search use case and a product update use case into one value holder. Its three
 * Object overrides use only those two fields, search before update.
 */
package interactors;

import app.product.repo.SearchUseCase;

import com.dravirel.module.domain.product.UpdateProductsUseCase;

public final class ProductsLocalSourceInteractor {
    public final SearchUseCase searchProductsUseCase;
    public final UpdateProductsUseCase updateProductsUseCase;
    public ProductsLocalSourceInteractor(SearchUseCase searchProductsUseCase, UpdateProductsUseCase updateProductsUseCase) {
        this.searchProductsUseCase = searchProductsUseCase;
        this.updateProductsUseCase = updateProductsUseCase;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProductsLocalSourceInteractor)) return false;
        ProductsLocalSourceInteractor productsLocalSourceInteractor = (ProductsLocalSourceInteractor)other;
        // Fields are compared with Intrinsics.areEqual, so null equals null and otherwise equals
        // decides.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.searchProductsUseCase, productsLocalSourceInteractor.searchProductsUseCase)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.updateProductsUseCase, productsLocalSourceInteractor.updateProductsUseCase)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Hash is search*31 + update; for example, hashes 0 and 7 give 7, because a zero first
        // hash adds nothing.
        int result = this.searchProductsUseCase.hashCode();
        result = result * 31 + this.updateProductsUseCase.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        // The text form names both fields, each followed by its value's own toString.
        return "ProductsLocalSourceInteractor(searchProductsUseCase=" + this.searchProductsUseCase + ", updateProductsUseCase=" + this.updateProductsUseCase + ")";
    }
}
