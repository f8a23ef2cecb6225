/*
 * Lists product questionnaires in a RecyclerView and writes the user's answers back into them.
 * Each bound row shows the one input that fits the questionnaire's rating type: a like/dislike
 * pair, a star rating bar or a comment field. Listeners created once per view holder find the
 * row's questionnaire by its current adapter position when they fire. They store the rating or
 * comment on it and notify the shared changeListener. Ratings are stored as strings, with dislike
 * and like mapped to "0.0" and "5.0".
 */
package app.feedback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.dravirel.module.databinding.ItemProductFeedbackBinding;
import com.dravirel.module.pojos.Questionnaire;
import com.ixvadex.barista.R;

import androidx.core.content.ContextCompat;

import java.util.List;

public final class FeedbackProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Answers are written into these objects in place, and both getItemCount and the last-row
     * check read the list's size.
     */
    public List<Questionnaire> questionnaires;
    /**
     * Optional; every write path checks it for null before calling it.
     */
    public OnQuestionnaireChangeListener changeListener;
    public Context context;

    public FeedbackProductAdapter(Context context, List<Questionnaire> questionnaires, String sequenceNumber){
        this.context = context;
        this.questionnaires = questionnaires;
    }

    

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemProductFeedbackBinding binding = ItemProductFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FeedbackProductAdapter.ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder viewHolder = (FeedbackProductAdapter.ProductViewHolder) holder;
        Questionnaire questionnaire = questionnaires.get(position);
        viewHolder.binding.productLabel.setText(questionnaire.getItemLabel());

        // YES_NO and THUMBS both show the like/dislike pair, and only COMMENT shows the text
        // field.
        switch (questionnaire.getQuestionnaireRatingType()) {
            case YES_NO:
                viewHolder.binding.productComments.setVisibility(View.GONE);
                viewHolder.binding.ratingView.setVisibility(View.GONE);
                viewHolder.binding.likesLayout.setVisibility(View.VISIBLE);
                break;
            case THUMBS:
                viewHolder.binding.productComments.setVisibility(View.GONE);
                viewHolder.binding.ratingView.setVisibility(View.GONE);
                viewHolder.binding.likesLayout.setVisibility(View.VISIBLE);
                break;
            case STARS:
                viewHolder.binding.productComments.setVisibility(View.GONE);
                viewHolder.binding.ratingView.setVisibility(View.VISIBLE);
                viewHolder.binding.likesLayout.setVisibility(View.GONE);
                break;
            case COMMENT:
                viewHolder.binding.productComments.setVisibility(View.VISIBLE);
                viewHolder.binding.ratingView.setVisibility(View.GONE);
                viewHolder.binding.likesLayout.setVisibility(View.GONE);
                break;
        }

        // The last row gets plain white, and every other row gets a fresh copy of the layout's own
        // background, so a recycled holder that was once last never keeps the white. For example,
        // with 3 questionnaires only position 2 is white.
        if(position == questionnaires.size() - 1){
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            viewHolder.itemView.setBackground(viewHolder.defaultBackground == null ? null : viewHolder.defaultBackground.newDrawable());
        }
    }

    @Override
    public int getItemCount() {
        return questionnaires.size();
    }

    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public ItemProductFeedbackBinding binding;
        /**
         * Kept as a ConstantState so each bind can create a new Drawable instead of sharing one
         * instance between rows. It is null when the layout has no background.
         */
        private final Drawable.ConstantState defaultBackground;

        public ProductViewHolder(ItemProductFeedbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            Drawable background = binding.getRoot().getBackground();
            defaultBackground = background == null ? null : background.getConstantState();
            // Listeners are attached once here and resolve their questionnaire at click time
            // through rate, so rebinding a recycled holder needs no new listeners.
            binding.imageViewDislike.setOnClickListener(v -> {
                updateVoteColors(false);
                rate("0.0");
            });
            binding.ratingView.setOnRatingChangeListener((ratingBar, rating, fromUser) -> rate(String.valueOf(rating)));
            binding.imageViewLike.setOnClickListener(v -> {
                updateVoteColors(true);
                rate("5.0");
            });
            TextView productComments=binding.productComments;
            productComments.addTextChangedListener(new FeedbackProductAdapter$ProductViewHolder$ProductCommentWatcher(FeedbackProductAdapter.this, this));
        }

        /** Stores the rating on this row's questionnaire and tells the listener, if any. */
        private void rate(String rating) {
            Questionnaire questionnaire = questionnaires.get(getBindingAdapterPosition());
            questionnaire.setRating(rating);
            if (changeListener != null) changeListener.onQuestionnaireChanged(questionnaire);
        }

        /**
         * Tints the chosen thumb with secondaryColor and clears the other one's filter, so exactly
         * one of the pair looks selected after a vote.
         */
        public void updateVoteColors(boolean isLike) {
            if (isLike) {
                binding.imageViewLike.setColorFilter(ContextCompat.getColor(context, R.color.secondaryColor));
                binding.imageViewDislike.setColorFilter(null);
            } else {
                binding.imageViewLike.setColorFilter(null);
                binding.imageViewDislike.setColorFilter(ContextCompat.getColor(context, R.color.secondaryColor));
            }
        }
    }
}
