package app.checkout;

import com.dravirel.module.ui.model.IProductItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders products by their item label.
 */
public final class ProductLabelComparator<T> implements Comparator<IProductItem> {
    @Override
    public int compare(IProductItem product, IProductItem t1) {
        // Null handling and ordering of labels follow Kotlin's compareValues.
        return ComparisonsKt.compareValues(product.getItemLabel(), t1.getItemLabel());
    }
}
