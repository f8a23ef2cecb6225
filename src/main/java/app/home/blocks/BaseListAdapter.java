/*
 * A base RecyclerView adapter that shows an optional header row, then the display items, then an
 * optional footer row, and maps adapter positions back to items. getItemCount, getItemViewType and
 * getItem all shift positions by one when a header is shown. onCreateViewHolder sends header and
 * footer view types to hooks, and subclasses build the ordinary rows. Row clicks reach the
 * ItemClickHandler, which reads items back through getItem.
 */
package app.home.blocks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.dravirel.module.ui.model.ServicesModel;

import java.util.ArrayList;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<T> items;
    public ArrayList<T> displayItems;
    public final FragmentActivity context;
    public ItemClickHandler<?> clickHandler;
    public ServicesModel servicesModel;
    public boolean showHeader;
    public boolean showFooter;

    public BaseListAdapter(FragmentActivity context, ArrayList<T> _data, boolean showHeader, boolean showFooter) {
        this.context = context;
        this.items = _data;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.servicesModel = ServicesModel.Companion.instance(context);
        // Both fields start as the same list object; subclasses can override getDisplayItems to
        // show a different list.
        this.displayItems = this.items;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public static final int NONE = 0;

        public BaseViewHolder(View itemView) {
            super(itemView);

            // Only holders built while a click handler is set get a listener, so setting
            // clickHandler later leaves existing holders without one.
            if (clickHandler != null) {
                // getAdapterPosition is -1 for a detached row, and getItem returns null for that
                // position.
                itemView.setOnClickListener(v -> clickHandler.dispatchClick(getAdapterPosition()));
            }
        }
    }

    public final T getItem(int position) {
        if (getDisplayItems().isEmpty()) {
            return null;
        }

        if (showHeader) {
            // With a header, position 0 is the header, so position 3 reads index 2; the header
            // slot and the footer slot past the list's end both yield null.
            int withoutHeader = position - 1;

            if (withoutHeader >= 0 && withoutHeader < getDisplayItems().size()) {
                return getDisplayItems().get(withoutHeader);
            }
        } else {
            if (position >= 0 && position < getDisplayItems().size()) {
                return getDisplayItems().get(position);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int base = getDisplayItems().size();
        // Adds one row each for the header and the footer: 3 items with both give 5 rows, and with
        // neither they give 3.
        return showFooter ? (showHeader ? base + 2 : base + 1) : (showHeader ? base + 1 : base);
    }

    @Override
    public int getItemViewType(int position) {
        int HEADER = 999;
        int FOOTER = 888;
        int ITEM = 1;

        // The header is checked first, so with no items and both rows on, position 0 is the header
        // and position 1 is the footer.
        if (showHeader && position == 0) {
            return HEADER;
        }

        if (showFooter && isLastPosition(position)) {
            return FOOTER;
        }
        return ITEM;
    }

    public void setItems(ArrayList<T> _items) {
        this.items = _items;
        notifyDataSetChanged();
        this.displayItems = _items;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.ItemAnimator anim = recyclerView.getItemAnimator();
        // Turning off change animations keeps a rebound row from cross-fading.
        if (anim instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) anim).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These values must match those returned by getItemViewType.
        final int FOOTER = 888;
        final int HEADER = 999;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The header and footer creators yield no view holder, so these view types fail.
        if (viewType == FOOTER) {
            createFooterViewHolder(inflater, parent);
            throw new NullPointerException();
        } else if (viewType == HEADER) {
            createHeaderViewHolder(inflater, parent);
            throw new NullPointerException();
        }

        return createViewHolder(inflater, parent, viewType);
    }

    public abstract RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public final boolean isLastPosition(int position) {
        return position == getItemCount() - 1;
    }

    // No header view by default.
    public void createHeaderViewHolder(LayoutInflater inflater, ViewGroup parent) {
    }

    // No footer view by default.
    public void createFooterViewHolder(LayoutInflater inflater, ViewGroup parent) {
    }

    public ArrayList<T> getDisplayItems() {
        return displayItems;
    }
}
