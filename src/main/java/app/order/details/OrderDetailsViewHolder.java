/*
 * Holds one order details row and keeps its data binding, so the adapter can set the row's text
 * and icon views directly.
 */
package app.order.details;

import androidx.recyclerview.widget.RecyclerView;

import com.dravirel.module.databinding.OrderDetailsItemBinding;

public final class OrderDetailsViewHolder extends RecyclerView.ViewHolder {

    public final OrderDetailsItemBinding binding;

    public OrderDetailsViewHolder(OrderDetailsItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
