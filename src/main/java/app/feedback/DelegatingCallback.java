/*
 * Rating-bar listener for one product row. On each change it stores the rating on the holder and
 * reveals and enables the comment field. It then reports the row's id, label, rating and current
 * comment to the adapter's listener, if one is set, and moves focus to the comment field.
 */
package app.feedback;

import android.view.View;

import com.dravirel.module.pojos.FeedbackDtoItem;
import com.dravirel.module.pojos.ProductRatingParam;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Listener used to update the product rating when the rating bar changes.
 */
public final class DelegatingCallback implements BaseRatingBar.OnRatingChangeListener {
    public final ProductFeedbackAdapter adapter;
    public final ProductFeedbackAdapter.ProductFeedbackViewHolder holder;

    @Override
    public final void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        // Reads the item at the holder's current adapter position, so the report names the product
        // shown in that row when the rating changes.
        FeedbackDtoItem itemSelected = adapter.items.get(holder.getBindingAdapterPosition());
        // The float is widened and stored before reporting, so a later comment edit reports this
        // rating too.
        holder.rating = (double) rating;
        holder.binding.productComments.setVisibility(View.VISIBLE);
        holder.setCommentsEnabled(true);

        // With no listener set, only the row's views change.
        ProductFeedbackAdapter.ProductRatingCallback callback = adapter.listener;
        if (callback != null) {
            double selectedRating = holder.rating;
            callback.onProductRating(
                    new ProductRatingParam(
                            itemSelected.getId(), itemSelected.getLabel(), selectedRating, holder.comments
                    )
            );
        }
        // Focus is requested last, after setCommentsEnabled(true) has made the field focusable in
        // touch mode.
        holder.binding.productComments.requestFocus();
    }

    public DelegatingCallback(ProductFeedbackAdapter adapter,
                              ProductFeedbackAdapter.ProductFeedbackViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
