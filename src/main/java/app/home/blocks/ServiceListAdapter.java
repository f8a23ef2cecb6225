/*
 * Shows service entries as rows with a label, an image and optional discount text. It has no
 * header or footer rows, so adapter positions index the item list directly. The layout type chosen
 * at construction decides which row layout is inflated, every row uses the same holder, and
 * binding fills that holder from the item at its position.
 */
package app.home.blocks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.core.UriUtils;

import com.dravirel.module.ui.model.IListItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;

import java.util.ArrayList;

public final class ServiceListAdapter extends BaseListAdapter<IListItem> {
    /**
     * 300 selects the store-item layout; 1 and any other value select the service cell.
     */
    public final int layoutType;


    public ServiceListAdapter(FragmentActivity context, ArrayList<IListItem> items, int layoutType) {
        super(context, items, false, false);
        this.layoutType = layoutType;

    }


    public final class ServiceViewHolder extends BaseViewHolder {
        public final TextView labelView;
        public final TextView discountView;
        public final SimpleDraweeView imageView;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            View findViewById = itemView.findViewById(R.id.label);
            this.labelView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.discountText);
            this.discountView = (TextView) findViewById2;
            // The image id comes from a different resource class than the label and discount ids.
            View findViewById3 = itemView.findViewById(com.dranebex.ui.R.id.image);
            this.imageView = (SimpleDraweeView) findViewById3;
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int p2) {
        RecyclerView.ViewHolder holder;
        int layoutType = this.layoutType;
        if (layoutType != 1) {
            switch (layoutType) {
                case 300: {
                    int layout = R.layout.home_page_store_item;
                    // A resource boolean, which can differ by device configuration, switches
                    // stores to a full-width layout.
                    if (this.context.getResources().getBoolean(R.bool.showFullWidthStores)) {
                        layout = R.layout.home_page_store_item_full;
                    }
                    View view = inflater.inflate(layout, parent, false);
                    holder = new ServiceViewHolder(view);
                    break;
                }
                default: {
                    View view = inflater.inflate(R.layout.service_cell_view, parent, false);
                    holder = new ServiceViewHolder(view);
                    break;
                }
            }
        } else {
            View view = inflater.inflate(R.layout.service_cell_view, parent, false);
            holder = new ServiceViewHolder(view);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ServiceViewHolder) {
            IListItem item = this.getItem(i);
            // getItem returns null for an out-of-range position, and then the recycled row keeps
            // its old contents.
            if (item != null) {
                ((ServiceViewHolder) viewHolder).labelView.setText(item.getItemLabel());

                ((ServiceViewHolder) viewHolder).imageView.setImageURI(UriUtils.parseUri(item.getItemImageUrl()));


                // Visibility is set in both branches because holders are reused; a null or
                // zero-length discount hides the text.
                if ((item.getDiscount() == null) || (item.getDiscount().length() == 0)) {
                    ((ServiceViewHolder) viewHolder).discountView.setVisibility(View.GONE);
                } else {
                    ((ServiceViewHolder) viewHolder).discountView.setVisibility(View.VISIBLE);
                    ((ServiceViewHolder) viewHolder).discountView.setText(item.getDiscount());
                }
            }
        }
    }
}
