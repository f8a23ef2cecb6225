/*
 * Binds a live list of recent orders to recycler rows and opens an order's details on tap. The
 * adapter hands the lifecycle owner and the LiveData to its base class, and creates one
 * RecentOrderViewHolder per row. It passes the activity along so that clicks can route through
 * ViewRouter. Each holder looks up its six views once in its constructor. Then bind() fills them
 * from a RecentOrdersDto, switching the merchant and description texts on whether the services
 * model is in single-store mode.
 */
package app.ui.orders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.dravirel.module.components.AppRecyclerViewAdapter;
import com.dravirel.module.components.AppViewHolder;
import com.dravirel.module.pojos.RecentOrdersDto;
import com.dravirel.module.ui.model.ViewRouter;
import com.dravirel.module.utils.Utilities;
import com.ixvadex.barista.R;

import java.util.List;

public final class RecentOrdersAdapter extends AppRecyclerViewAdapter<RecentOrdersDto> {
    public final FragmentActivity activity;

    public RecentOrdersAdapter(FragmentActivity activity, LifecycleOwner owner, LiveData<List<RecentOrdersDto>> recentOrders) {
        super(owner, recentOrders);
        this.activity = activity;
    }

    @Override // com.dravirel.module.components.AppRecyclerViewAdapter
    public final AppViewHolder<RecentOrdersDto> createViewHolder(ViewGroup parent) {
        return new RecentOrderViewHolder(activity, parent);
    }

    public static final class RecentOrderViewHolder extends AppViewHolder<RecentOrdersDto> {
        public final FragmentActivity activity;
        public final TextView dateText;
        public final TextView descriptionText;
        public final TextView etaText;
        public final TextView merchantNameText;
        public final TextView statusText;
        public final ImageView vehicleImage;

        public RecentOrderViewHolder(FragmentActivity activity, ViewGroup parent) {
            // The base constructor is given the recent_order_list_item layout, and every id looked
            // up below must exist in it.
            super(R.layout.recent_order_list_item, parent);
            this.activity = activity;

            // The image id comes from the com.dranebex.ui R class, unlike the other ids, which
            // come from the app's own R.
            View viewById = this.itemView.findViewById(com.dranebex.ui.R.id.image);
            this.vehicleImage = (ImageView) viewById;

            View viewById2 = this.itemView.findViewById(R.id.status);
            this.statusText = (TextView) viewById2;

            View viewById3 = this.itemView.findViewById(R.id.description);
            this.descriptionText = (TextView) viewById3;

            View viewById4 = this.itemView.findViewById(R.id.eta);
            this.etaText = (TextView) viewById4;

            View viewById5 = this.itemView.findViewById(R.id.merchantName);
            this.merchantNameText = (TextView) viewById5;

            View viewById6 = this.itemView.findViewById(R.id.date);
            this.dateText = (TextView) viewById6;
        }

        @Override // com.dravirel.module.components.AppViewHolder
        public final void bind(RecentOrdersDto item) {
            if (item.isActive()) {
                // Active orders load the vehicle image from its URL with Glide on the application
                // context, showing the motorcycle drawable while loading and on error.
                Glide.with(this.vehicleImage.getContext().getApplicationContext()).load(item.getVehicleImageUrl()).placeholder(R.drawable.motorcycle).error(R.drawable.motorcycle).into(this.vehicleImage);
            } else {
                ImageView imageView = this.vehicleImage;
                Context context = getContext();
                // Completed orders show a check mark, cancelled or pending ones the cart
                int drawableRes = !item.isCancelled() && item.isDone() ? R.drawable.check_mark : R.drawable.cart_icon;
                imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes));
            }
            // In single-store mode the merchant slot shows the address name, and the description
            // below shows the item count and price instead of the address.
            this.merchantNameText.setText(getServicesModel().getSingleStore() ? item.getAddressName() : item.getMerchantName());
            this.etaText.setText(item.getEta());
            // getStatus() gives a string resource id, which is resolved here; cancelled orders
            // then get their own text colour.
            this.statusText.setText(getContext().getString(item.getStatus()));
            this.statusText.setTextColor(ContextCompat.getColor(getContext(), item.isCancelled() ? R.color.cancelOrderTextColor : R.color.orderStatusTextColor));
            this.dateText.setText(item.getCreatedOnLabel());
            TextView textView = this.descriptionText;
            String str;
            if (getServicesModel().getSingleStore()) {
                Integer numberOfItems = item.getNumberOfItems();
                String string = getContext().getString(R.string.items);
                // For example, a count of 3 and an items text of "items" give "3 items".
                str = numberOfItems + " " + string;
                // The price part is added only when a currency ISO code is present; it appends the
                // _for text and the subtotal, formatted with the order's currency and
                // decimal-hiding setting.
                if (item.getCurrencyIso() != null) {
                    str = str + " " + getContext().getString(R.string._for) + " "
                            + Utilities.getCurrencyFormat(getContext(), item.getCurrencyIso(), item.getCurrencyHideDecimals(), false)
                            .format(item.getSubtotal());
                }
            } else {
                str = item.getAddressName();
            }
            textView.setText(str);
        }

        @Override // com.dravirel.module.components.AppViewHolder
        public final void onItemClick(RecentOrdersDto item) {
            // A tap opens order details through the holder's activity, keyed by the order uid.
            ViewRouter.Companion.getInstance().openOrderDetails(this.activity, item.getOrderUid());
        }
    }
}
