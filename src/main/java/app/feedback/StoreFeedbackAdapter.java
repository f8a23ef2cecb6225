/*
 * Shows predefined feedback options as toggleable rows. The selection lives on each
 * PredefinedFeedback object, not in the adapter. A row click flips the item's selected flag,
 * reports the item to the optional listener and rebinds all rows. onBindViewHolder then picks the
 * active or inactive background and text color from that flag.
 */
package app.feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.databinding.ItemStoreFeedbackBinding;
import com.dravirel.module.pojos.PredefinedFeedback;
import com.ixvadex.barista.R;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class StoreFeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Starts empty, so nothing shows until items are added to it.
     */
    public List<PredefinedFeedback> feedbacks;
    public OnFeedbackSelectedListener listener;

    public interface OnFeedbackSelectedListener {
        void onFeedbackSelected(PredefinedFeedback feedback);
    }

    public StoreFeedbackAdapter(Context context) {
        this.context = context;
        feedbacks = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int bindingAdapterPosition) {
        ItemStoreFeedbackBinding binding = ItemStoreFeedbackBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new FeedbackViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        FeedbackViewHolder feedbackViewHolder = (FeedbackViewHolder)holder;

        PredefinedFeedback feedback = feedbacks.get(i);
        feedbackViewHolder.binding.textView.setText(feedback.getLabel());

        // Both the background and the text color are set in each branch, so a recycled row never
        // keeps the other state's style.
        if(feedback.isSelected()){
            feedbackViewHolder.binding.textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_feedback_active));
            feedbackViewHolder.binding.textView.setTextColor(ContextCompat.getColor(context, R.color.selectedCommentTextColor));
        }else{
            feedbackViewHolder.binding.textView.setTextColor(ContextCompat.getColor(context, R.color.secondaryColor));
            feedbackViewHolder.binding.textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_feedback_inactive));
        }
    }

    @Override
    public int getItemCount() {
            return feedbacks.size();
    }

    public final class FeedbackViewHolder extends RecyclerView.ViewHolder {
        public final ItemStoreFeedbackBinding binding;

        public FeedbackViewHolder(ItemStoreFeedbackBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // A click toggles the item and rebinds all rows.
            itemView.setOnClickListener(v -> {
                feedbacks.get(getBindingAdapterPosition()).setSelected(!feedbacks.get(getBindingAdapterPosition()).isSelected());
                if (listener != null) listener.onFeedbackSelected(feedbacks.get(getBindingAdapterPosition()));
                // Rebinding all rows is needed because only onBindViewHolder applies the selected
                // style.
                notifyDataSetChanged();
            });
        }
    }
}
