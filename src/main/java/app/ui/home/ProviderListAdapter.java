/*
 * Binds ServiceObject items to data-bound provider cells for a RecyclerView, on top of
 * BaseListAdapter. setItems swaps in a list and shows all of it, createViewHolder inflates a cell
 * and wraps its binding in a ProviderViewHolder, and onBindViewHolder fills that cell from the
 * item at the position. Each bind sets ETA or closed state, tags, an optional description, a
 * rounded image loaded with Glide, a favourite icon, a pre-order flag, rating and discount label,
 * with two boolean resources switching the description and rating style.
 */
package app.ui.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.blocks.BaseListAdapter;

import com.bumptech.glide.Glide;
import com.dravirel.module.databinding.ProviderCellViewBinding;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.pojos.services.ServiceScheduleBean;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.utils.Utilities;
import com.ixvadex.barista.R;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class ProviderListAdapter extends BaseListAdapter<IListItem> {

    /**
     * Returns the field itself, not a copy, so callers that change it change the adapter's own
     * list.
     */
    @Override
    public ArrayList<IListItem> getDisplayItems() {
        return displayItems;
    }


    /**
     * Holds only the most recently inflated binding; onBindViewHolder reads each holder's own
     * binding instead of this field.
     */
    public ProviderCellViewBinding binding;

    public final class ProviderViewHolder extends BaseViewHolder {
        /**
         * Kept per row so binding reaches the cell's views without lookups.
         */
        public final ProviderCellViewBinding binding;


        public ProviderViewHolder(ProviderCellViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater,
                                              ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, since RecyclerView attaches row views itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.provider_cell_view, parent, false);
        this.binding = (ProviderCellViewBinding) binding;
        return new ProviderViewHolder(this.binding);
    }

    @Override
    public void setItems(ArrayList<IListItem> items) {
        // items and displayItems end up as the same list object, so nothing is filtered out after
        // this call.
        this.items = items;
        notifyDataSetChanged();
        displayItems = items; //display it all
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, e.g. rows 0 and 5 never share a holder, so a holder
        // is only reused for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProviderViewHolder providerViewHolder = (ProviderViewHolder) holder;

        // Every item must be a ServiceObject, or this cast throws ClassCastException.
        ServiceObject service = (ServiceObject)getItem(position);

        providerViewHolder.binding.etaLabel.setVisibility(View.VISIBLE);

        // Each branch sets both the label text and the overlay visibility, so a reused row never
        // keeps the other state's look.
        if (service.isClosed1() == false) {
            providerViewHolder.binding.etaLabel.setText(service.getEtaText(context));
            providerViewHolder.binding.closedStoreView.setVisibility(View.GONE);

        } else {

            providerViewHolder.binding.etaLabel.setText(context.getString(R.string.closed));
            providerViewHolder.binding.closedStoreView.setVisibility(View.VISIBLE);
            providerViewHolder.binding.textViewOpeningText.setText(service.getOpeningTime(context));
        }

            providerViewHolder.binding.etaImageView.setVisibility(View.VISIBLE);

        providerViewHolder.binding.providerNameTextView.setText(service.getItemLabel());

        // Null and empty tag lists both hide the view; tags join with a bare comma, e.g. Coffee
        // and Bakery become "Coffee,Bakery".
        if (service.getStoreTags() == null || service.getStoreTags().isEmpty()) {
            providerViewHolder.binding.storeTagsTextView.setVisibility(View.GONE);
        } else {
            providerViewHolder.binding.storeTagsTextView.setText(TextUtils.join(",",service.getStoreTags()));
            providerViewHolder.binding.storeTagsTextView.setVisibility(View.VISIBLE);
        }

        // When setStoreDetails is false the description view is left untouched, keeping whatever
        // visibility the layout or an earlier bind gave it.
        if (context.getResources().getBoolean(R.bool.setStoreDetails) ) {

            if(Utilities.isNullOrEmpty(service.getServiceDescription())) {
                providerViewHolder.binding.description.setVisibility(View.GONE);
            } else {
                providerViewHolder.binding.description.setText(service.getServiceDescription());
                providerViewHolder.binding.description.setVisibility(View.VISIBLE);
            }

        }


            // The pixel dimension is truncated to int for RoundedCorners, e.g. 12.75 becomes 12;
            // Glide gets the application context, so the request follows the application's
            // lifecycle, not the activity's.
            int round = (int) context.getResources().getDimension(R.dimen.cornerRadius);
            Glide.with(context.getApplicationContext())
                    .load(service.backgroundImageUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(round))).placeholder(R.drawable.provider_placeholder).into(providerViewHolder.binding.serviceImage);


        // show allow or not favorite provider icon
        if (service.isFavoriteStore) {
            providerViewHolder.binding.favoriteStoreIcon.setVisibility(View.VISIBLE);
        } else {
            providerViewHolder.binding.favoriteStoreIcon.setVisibility(View.GONE);
        }


        // Pre-order shows only for a closed store with a time schedule holding at least one active
        // entry; the loop stops at the first active one.
        boolean isScheduledStore = false;
        if (service.isClosed1()) {
            if (service.getHasTimeSchedule()) {
                if ((service.getSchedule() != null) && (!service.getSchedule().isEmpty())) {
                    for (ServiceScheduleBean scheduleBean : service.getSchedule()) {
                        if (scheduleBean.isActive) {
                            isScheduledStore = true;
                            break;
                        }
                    }

                }
            }
        }
        if (isScheduledStore) {
            providerViewHolder.binding.textViewPreOrder.setVisibility(View.VISIBLE);
        } else {
            providerViewHolder.binding.textViewPreOrder.setVisibility(View.GONE);
        }

        // The rating goes through its string form before parsing, e.g. 4.5 becomes "4.5" then
        // 4.5f; the bar is set even when the layout below is hidden.
        providerViewHolder.binding.ratingBar.setRating(Float.parseFloat("" + service.getRating()));

        if (service.getRating() > 0) {
            providerViewHolder.binding.layoutRating.setVisibility(View.VISIBLE);
            String text;
            // With setRatingStyle true only the number shows, e.g. "4.5"; otherwise the
            // store_reviews format gets the rating, then the review count.
            if (context.getResources().getBoolean(R.bool.setRatingStyle)) {
                text = String.valueOf(service.getRating());
            } else {
                String prefix = context.getString(R.string.store_reviews);
                text = String.format(prefix, service.getRating(), service.getReviews());
            }
            providerViewHolder.binding.textViewReviews.setText(text);
        } else {
            providerViewHolder.binding.layoutRating.setVisibility(View.GONE);
        }


        CharSequence campaigndiscountLabel = service.getCampaigndiscountLabel();
        // A null or zero-length label hides the discount block; otherwise the label is read again
        // for the text.
        if (campaigndiscountLabel == null || campaigndiscountLabel.length() == 0) {
            providerViewHolder.binding.discountInfo.setVisibility(View.GONE);
        } else {
            providerViewHolder.binding.discountInfo.setVisibility(View.VISIBLE);
            providerViewHolder.binding.discountText.setText(service.getCampaigndiscountLabel());


        }
    }


    public ProviderListAdapter(FragmentActivity activity, ArrayList<IListItem> models) {
        super(activity, models, false, false);
    }
}
