/*
 * Routes a click to one of four actions chosen by type, with target and extra cast to whatever
 * that action needs. Type 0 toggles a store feedback row, 1 opens the order's delivery point in a
 * maps app, 2 forwards the row position to an item click handler, and any other value runs a
 * wrapped listener and then dismisses a snackbar.
 */
package app.feedback;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import app.home.blocks.ItemClickHandler;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;
import com.google.android.material.snackbar.Snackbar;

import timber.log.Timber;

// One listener class serving several views; type picks the action.
public final class DispatchClickListener implements View.OnClickListener {

  public final int type;
  /**
   * Their runtime classes must match the given type. For example, type 0 needs a
   * StoreFeedbackAdapter and one of its FeedbackViewHolders, or the casts in onClick throw
   * ClassCastException.
   */
  public final Object target, extra;
  public DispatchClickListener(Object target, Object extra, int type) {
    this.type = type;
    this.target = target;
    this.extra = extra;
  }
  @Override
  public void onClick(android.view.View view) {
    switch (type) {
      case 0: {
        final StoreFeedbackAdapter adapter = (StoreFeedbackAdapter) target;
        final StoreFeedbackAdapter.FeedbackViewHolder holder = (StoreFeedbackAdapter.FeedbackViewHolder) extra;
        adapter.feedbacks.get(holder.getBindingAdapterPosition()).setSelected(!adapter.feedbacks.get(holder.getBindingAdapterPosition()).isSelected());
        StoreFeedbackAdapter.OnFeedbackSelectedListener listener = adapter.listener;
        if (listener != null) {
          listener.onFeedbackSelected(adapter.feedbacks.get(holder.getBindingAdapterPosition()));
        }
        // All rows are rebound, not just one, so onBindViewHolder redraws the toggled item with
        // its new style.
        adapter.notifyDataSetChanged();
        break;
      }
      case 1: {
        final PurchaseOrderObject order = (PurchaseOrderObject) target;
        final OrderDetailsFragment fragment = (OrderDetailsFragment) extra;
        try {
          // The same coordinates serve as both map point and query. For example, lat 1.5 and lon
          // 2.5 give geo:1.5,2.5?q=1.5,2.5&z=30.
          String location = "geo:" + order.getDelivery().getLat() + "," + order.getDelivery().getLon() + 
                    "?q=" + order.getDelivery().getLat() + "," + order.getDelivery().getLon() + "&z=30";
                Uri gmmIntentUri = Uri.parse(location);
          fragment.startActivity(new Intent(Intent.ACTION_VIEW, gmmIntentUri));
        } catch (Exception exception) {
          Timber.d(String.valueOf(exception));
        }
        break;
      }
      case 2: {
        final ItemClickHandler it = (ItemClickHandler) target;
        final RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) extra;
        it.dispatchClick(viewHolder.getBindingAdapterPosition());
        break;
      }
      // Any type other than 0, 1 or 2 lands here, and the wrapped listener runs before the
      // snackbar is dismissed.
      default: {
        final Snackbar snackbar = (Snackbar) target;
        final View.OnClickListener listener = (View.OnClickListener) extra;
        listener.onClick(view);
        snackbar.dismiss();
        break;
      }
    }
  }
}
