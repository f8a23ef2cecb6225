/*
 * Keeps the sheet's product rating list at one entry per product id. A report for a product
 * already in the list updates that entry's rating and comments in place; otherwise the report is
 * appended. For example, with entries for ids 1 and 2, a report for id 2 with rating 4 updates the
 * second entry and leaves two entries, while a report for id 3 makes three.
 */
package app.feedback;

import com.dravirel.module.pojos.ProductRatingParam;
import com.dravirel.module.presentation.feedback.FeedbackSheet;

import java.util.Iterator;
import java.util.Objects;

/**
 * Listener used to update the list of product ratings.
 */
public final class ProductRatingUpdater implements ProductFeedbackAdapter.ProductRatingCallback {
    public final FeedbackSheet feedbackSheet;

    @Override
    public final void onProductRating(ProductRatingParam productRatingParam) {
        // Linear scan that stops at the first entry with an equal product id. Objects.equals lets
        // two null ids match.
        Iterator iterator = feedbackSheet.getProductsRatingsList().iterator();
        ProductRatingParam productFound = null;
        while (iterator.hasNext()) {
            ProductRatingParam candidate = (ProductRatingParam) iterator.next();
            if (Objects.equals(candidate.getProductId(), productRatingParam.getProductId())) {
                productFound = candidate;
                break;
            }
        }
        if (productFound != null) {
            int index = feedbackSheet.getProductsRatingsList().indexOf(productFound);
            // Only comments and rating are copied, so the found entry keeps its own id and label.
            productFound.setComments(productRatingParam.getComments());
            productFound.setRating(productRatingParam.getRating());
            // The entry was already changed in place, and this writes the same object back at its
            // position, leaving list order unchanged.
            feedbackSheet.getProductsRatingsList().set(index, productFound);
        } else {
            feedbackSheet.getProductsRatingsList().add(productRatingParam);
        }
    }

    public ProductRatingUpdater(FeedbackSheet feedbackSheet) {
        this.feedbackSheet = feedbackSheet;
    }
}
