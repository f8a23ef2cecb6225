/*
 * Shows an order's workflow steps in a RecyclerView. Each row is inflated from order_details_item
 * through data binding and filled with the step's title, subtitle and elapsed time, plus an icon
 * that is marked for cancelled steps and tinted with the step's colour.
 */
package app.order.details;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.blocks.BaseListAdapter;
import com.dravirel.module.databinding.OrderDetailsItemBinding;
import com.dravirel.module.pojos.services.WorkFlowStateDetail;
import com.ixvadex.barista.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsAdapter extends BaseListAdapter<WorkFlowStateDetail> {

    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself; the cast
        // assumes the layout's binding class is OrderDetailsItemBinding.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.order_details_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, R.layo…ails_item, parent, false)");
        OrderDetailsItemBinding detailsItemBinding = (OrderDetailsItemBinding) binding;
        return new OrderDetailsViewHolder(detailsItemBinding);
    }

    @Override
    public final int getItemCount() {
        return displayItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OrderDetailsViewHolder vH = (OrderDetailsViewHolder) holder;
        Object item = displayItems.get(i);
        Intrinsics.checkNotNullExpressionValue(item, "data[position]");
        WorkFlowStateDetail item1 = (WorkFlowStateDetail) item;
        // Null title and subtitle fall back to empty text, so a recycled row never keeps the
        // previous step's values.
        vH.binding.titleText.setText(item1.getTitle() == null ? "" : item1.getTitle());
        vH.binding.subtitleText.setText(item1.getSubtitle() != null ? item1.getSubtitle() : "");
        // A missing elapsed time shows as empty text.
        if (item1.getElapsedTime() != null) {
            vH.binding.elapsedText.setText(item1.getElapsedTime());
        } else {
            vH.binding.elapsedText.setText("");
        }
        // isCanceled is a nullable Boolean; null counts as not cancelled, and the null check comes
        // first because unboxing null would throw.
        if (item1.isCanceled() != null && item1.isCanceled()) {
            vH.binding.startIcon.setImageResource(R.drawable.error);
        }
        // Color.parseColor accepts strings such as "#FF0000" and throws IllegalArgumentException
        // on an unparseable string; a null colour leaves the current filter unchanged.
        if (item1.getColor() != null)
            vH.binding.startIcon.setColorFilter(Color.parseColor(item1.getColor()));
    }

    public OrderDetailsAdapter(FragmentActivity activity, ArrayList<WorkFlowStateDetail> items) {
        super(activity, items, false, false);
    }
}
