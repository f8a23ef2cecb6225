package app.feedback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.databinding.ItemProductFeedbackBinding;
import com.dravirel.module.pojos.FeedbackDtoItem;
import com.dravirel.module.pojos.ProductRatingParam;
import com.dravirel.module.pojos.RatingType;
import com.ixvadex.barista.R;

import kotlin.text.StringsKt;

import java.util.List;

/**
 * This adapter provides the necessary components to display a list of product entities along with their ratings.
 *
 * @property context The context in which the adapter is used.
 * @property items The list of FeedbackDtoItem items to be displayed.
 * @property ratingType The type of rating associated with the feedback, such as stars or thumbs.
 */
public final class ProductFeedbackAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Indexed by adapter position from the watchers and the rating callback; after changing the
     * list, notify the adapter so positions stay aligned.
     */
    public List<FeedbackDtoItem> items;
    public final RatingType ratingType;

    public ProductFeedbackAdapter(Context context, List<FeedbackDtoItem> items, String sequenceNumber,
                                  RatingType ratingType) {
        super();
        this.context = context;
        this.items = items;
        this.ratingType = ratingType;
    }

    /**
     * Listener interface for when a product is rated.
     */
    public interface ProductRatingCallback {
        void onProductRating(ProductRatingParam productRatingParam);
    }

    /**
     * Optional. When null, rating and comment changes stay in the holder only.
     */
    public ProductRatingCallback listener;

    /**
     * Holds only the binding of the most recently created holder; each holder keeps its own in its
     * binding field.
     */
    public ItemProductFeedbackBinding binding;

    /**
     * Class represents each item in the list
     * It contains views to display the item and handle user interaction such as selecting a rating.
     *
     * @property binding The binding object
     * @property rating The selected rating, if any
     * @property comments Default comments property for product comments
     */
    public final class ProductFeedbackViewHolder extends RecyclerView.ViewHolder {

        /**
         * Single view type; onCreateViewHolder does not branch on viewType.
         */
        public static final int viewType = 0;
        public ItemProductFeedbackBinding binding;
        /**
         * Null until the rating view reports a value; thumb taps only change colors and do not set
         * it.
         */
        public Double rating;
        /**
         * Starts empty, so a rating reported before any typing carries an empty comment.
         */
        public String comments = "";
        private final Drawable defaultBackground;

        public ProductFeedbackViewHolder(ItemProductFeedbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultBackground = binding.getRoot().getBackground();
            // The rating and comment stay with this holder's product, so it is not reused for
            // another product.
            setIsRecyclable(false);
            // Comments start non-focusable; the rating callback later shows and enables them.
            setCommentsEnabled(false);
            // Listeners are attached once per holder, not per bind, so when fired they look up the
            // item by the holder's current position.
            this.binding.imageViewDislike.setOnClickListener(view -> setThumbSelected(false));
            this.binding.imageViewLike.setOnClickListener(view -> setThumbSelected(true));
            this.binding.ratingView.setOnRatingChangeListener(
                    new DelegatingCallback(ProductFeedbackAdapter.this, this));
            TextView productComments = this.binding.productComments;
            productComments.addTextChangedListener(new ProductCommentWatcher(ProductFeedbackAdapter.this, this));
        }

        /**
         * Enables or disables comments for the product item.
         *
         * @param isEnabled True to enable comments, false to disable them.
         */
        public final void setCommentsEnabled(boolean isEnabled) {
            // Enabling focus in touch mode also makes the view focusable, and disabling focusable
            // also clears touch-mode focus, so one call covers each direction.
            if (isEnabled) {
                binding.productComments.setFocusableInTouchMode(true);
            } else {
                binding.productComments.setFocusable(false);
            }
        }

        /**
         * Sets the state of thumbs (like or dislike) for the product item.
         *
         * @param isLiked True to mark as liked, false to mark as disliked.
         */
        public final void setThumbSelected(boolean isLiked) {
            // Tints one thumb and clears the filter on the other, so at most one looks selected.
            if (isLiked) {
                binding.imageViewLike.setColorFilter(
                        ContextCompat.getColor(context, R.color.thumbSelectedColor));
                binding.imageViewDislike.setColorFilter(null);
            } else {
                binding.imageViewLike.setColorFilter(null);
                binding.imageViewDislike.setColorFilter(
                        ContextCompat.getColor(context, R.color.thumbSelectedColor));
            }
        }
    }

    /** Inner class to handle changes in the product comments text.
     *  @param adapter The ProductFeedbackAdapter instance.
     *  @param holder The ProductFeedbackViewHolder instance.
     **/
    public final class ProductCommentWatcher implements TextWatcher {
        public final ProductFeedbackAdapter adapter;
        public final ProductFeedbackViewHolder holder;

        public ProductCommentWatcher(ProductFeedbackAdapter adapter, ProductFeedbackViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public final void afterTextChanged(Editable edittable) {
            // Runs after every edit, so each keystroke reports a full rating param with the
            // current rating and text.
            FeedbackDtoItem itemSelected = adapter.items.get(holder.getBindingAdapterPosition());
            holder.comments = holder.binding.productComments.getText().toString();

            ProductRatingCallback callback = adapter.listener;
            if (callback != null) {
                double rating = holder.rating;
                callback.onProductRating(
                        new ProductRatingParam(
                                itemSelected.getId(), itemSelected.getLabel(), rating, holder.comments
                        )
                );
            }
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {}
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creating a new view holder when there is no existing view holder available to represent a list item.
        ViewDataBinding inflated = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_product_feedback,
                parent,
                false,
                null
        );
        // Replaces the shared field; the new holder is given this binding directly.
        binding = (ItemProductFeedbackBinding) inflated;
        return new ProductFeedbackViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductFeedbackViewHolder productFeedbackHolder = (ProductFeedbackViewHolder) holder;
        FeedbackDtoItem item = items.get(position);
        productFeedbackHolder.binding.productLabel.setText(item.getLabel());
        String imageUrl = item.getImageUrl();
        // A null or blank URL, including whitespace only, hides the image.
        if (imageUrl == null || StringsKt.isBlank(imageUrl)) {
            productFeedbackHolder.binding.productImage.setVisibility(View.GONE);
        } else {
            productFeedbackHolder.binding.productImage.setVisibility(View.VISIBLE);
            productFeedbackHolder.binding.productImage.setImageURI(item.getImageUrl());
        }

        // Any type other than STARS falls back to the thumbs layout.
        switch (ratingType) {
            case STARS:
                productFeedbackHolder.binding.ratingView.setVisibility(View.VISIBLE);
                productFeedbackHolder.binding.likesLayout.setVisibility(View.GONE);
                break;
            case THUMBS:
                productFeedbackHolder.binding.ratingView.setVisibility(View.GONE);
                productFeedbackHolder.binding.likesLayout.setVisibility(View.VISIBLE);
                break;
            default:
                productFeedbackHolder.binding.ratingView.setVisibility(View.GONE);
                productFeedbackHolder.binding.likesLayout.setVisibility(View.VISIBLE);
                break;
        }

        // To check if the item is the last one and 'color with white'
        if (position == items.size() - 1) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.itemView.setBackground(productFeedbackHolder.defaultBackground);
        }
    }
}
