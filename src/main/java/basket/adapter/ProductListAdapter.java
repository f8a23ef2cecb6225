/*
 * Binds a list of product-style items to a RecyclerView, choosing between three row layouts:
 * category labels, section headers with an optional action text, and product rows. getItemViewType
 * maps each position to a type code, createViewHolder builds the holder for that code, and
 * onBindViewHolder fills the holder with the item at the same position. Product rows show label,
 * quantity, price, image and a separator line; order items also get customizations, a thumbnail
 * and, in the order-summary layout, a discount label and struck-through original price. Because
 * holders are reused, each optional view is shown or hidden on every bind.
 */
package basket.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.home.blocks.BaseListAdapter;
import app.home.blocks.ThrottledClickListener;

import com.bumptech.glide.Glide;
import com.dravirel.module.pojos.Currency;
import com.dravirel.module.pojos.SectionHeaderItem;
import com.dravirel.module.pojos.services.PurchaseOrderItemObject;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.IProductItem;
import com.dravirel.module.utils.Utilities;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;

import java.text.Format;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProductListAdapter extends BaseListAdapter<IProductItem> {
    /**
     * When true, every product row hides its icon at bind time, whatever image URL the item has.
     */
    public boolean hideImages;

    public ProductListAdapter(FragmentActivity context, ArrayList<IProductItem> data, boolean hideImages) {
        super(context, data, false, false);
        this.hideImages = hideImages;
    }


    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        RecyclerView.ViewHolder result;
        // Codes 55 and 12 get their own layouts; every other code, including 1 for plain items,
        // builds a product row.
        switch (viewType) {
            case 55:
                View convertView = inflater.inflate(R.layout.list_section_category, parent, false);
                Intrinsics.checkNotNullExpressionValue(convertView, "inflater.inflate(R.layou…_category, parent, false)");
                result = new LabelViewHolder(convertView);
                break;
            case 12:
                View convertView2 = inflater.inflate(R.layout.list_section_header, parent, false);
                Intrinsics.checkNotNullExpressionValue(convertView2, "inflater.inflate(R.layou…on_header, parent, false)");
                result = new SectionHeaderViewHolder(convertView2);
                break;
            default:
                View convertView1 = inflater.inflate(R.layout.basket_row_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(convertView1, "inflater.inflate(R.layou…_row_item, parent, false)");
                result = new ProductViewHolder(convertView1);
        }
        return result;
    }

    @Override
    public final int getItemViewType(int position) {
        // Each branch below assigns result, so this starting value is never returned. With
        // showHeader true, position 0 yields 999 before any item is read; an item whose own type
        // is 54 matches neither 12 nor 55 and so becomes a product row of type 1.
        int result = 55;
        if (showHeader && position == 0) {
            result = 999;
        } else if (showFooter && isLastPosition(position)) {
            result = 888;
        } else {
            IListItem item = getItem(position);
            // A null item or a null item type falls through to type 1, a product row.
            Integer itemViewType = item != null ? item.getItemViewType() : null;
            if (itemViewType != null && itemViewType == 12) {
                result = 12;
            } else if (itemViewType != null && itemViewType == 55) {
                result = 55;
            } else {
                result = 1;
            }
        }

        return result;
    }

@Override
public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    IProductItem item;
    Double totalPrice;
    Intrinsics.checkNotNullParameter(holder, "holder");

    if (holder instanceof ProductListAdapter.ProductViewHolder) {
        item = (IProductItem) getItem(position);
        ProductListAdapter.ProductViewHolder productHolder = (ProductListAdapter.ProductViewHolder) holder;
        productHolder.label.setText(item.getItemLabel());
        // The default text colour is set on every bind so a recycled holder does not keep the
        // highlight colour of an earlier type-54 row.
        productHolder.label.setTextColor(ContextCompat.getColor(context, R.color.textColor));
        // Type-54 items render as product rows, but their label is coloured: primary colour in the
        // order-summary layout, discounted-price colour otherwise.
        if (item.getItemViewType() == 54) {
            if (servicesModel.getOrderSummaryLayout()) {
                productHolder.label.setTextColor(ContextCompat.getColor(context, R.color.primaryColor));
            } else {
                productHolder.label.setTextColor(ContextCompat.getColor(context, R.color.discountedPriceColor));
            }
        }

        // Set Customization labels
        totalPrice = null;
        if (item instanceof PurchaseOrderItemObject) {
            // The customizations view is looked up without a null check in the holder, so it may
            // be absent from the layout and is guarded here.
            if (productHolder.customizationsLabels != null) {
                CharSequence customizations = ((PurchaseOrderItemObject) item).getSelectedCustomizations();
                boolean isNotEmpty = customizations.length()>0;
                if (isNotEmpty) {
                    productHolder.customizationsLabels.setText(customizations);
                    productHolder.customizationsLabels.setVisibility(View.VISIBLE);
                } else {
                    productHolder.customizationsLabels.setVisibility(View.GONE);
                }
            }

            // Item image logic
            String imgUrl = ((PurchaseOrderItemObject) item).getItemImageUrl();
            // The image is loaded only when the full image URL is present; the thumbnail URL is
            // preferred when it exists and the full URL is used otherwise.
            if (imgUrl != null) {
                Glide.with(context.getApplicationContext())
                        .load(((PurchaseOrderItemObject) item).getItemThumbUrl() != null
                                ? ((PurchaseOrderItemObject) item).getItemThumbUrl()
                                : ((PurchaseOrderItemObject) item).getItemImageUrl())
                        .placeholder(R.drawable.placeholder)
                        .into(productHolder.icon);
                productHolder.icon.setVisibility(View.VISIBLE);

                // Discounted items layout logic
                if (servicesModel.getOrderSummaryLayout() && Intrinsics.areEqual(((PurchaseOrderItemObject) item).isDiscounted(), true)) {
                    // Item discount Logic
                    if (((PurchaseOrderItemObject) item).getDiscountLabel() != null) {
                        productHolder.discountText.setVisibility(View.VISIBLE);
                        productHolder.discountText.setText(((PurchaseOrderItemObject) item).getDiscountLabel());
                    }

                    // Item original price label
                    String originalPriceLabel = null;
                    productHolder.originalPrice.setVisibility(View.VISIBLE);
                    Format currencyFormat = null;
                    // The currency format comes from the active service's currency ISO code and
                    // hide-decimals flag; without an active service or currency no format is
                    // built.
                    ServiceObject service = servicesModel.getActiveService();
                    if (service != null) {
                        Currency currency = service.currency;
                        if (currency != null) {
                            currencyFormat = Utilities.getCurrencyFormat(context, currency.getIso(), currency.getHideDecimals(), true);
                        }
                    }
                    if (currencyFormat != null) {
                        originalPriceLabel = currencyFormat.format(((PurchaseOrderItemObject) item).getTotalItemActualPriceWithCustomizations());
                    }
                    // The original price is wrapped in an s tag so the rendered text is struck
                    // through, and the result is trimmed of the whitespace the paragraph markup
                    // adds.
                    productHolder.originalPrice.setText(StringsKt.trim(HtmlCompat.fromHtml("<html><p><s>" +
                            originalPriceLabel +
                            "</s></p></html>", HtmlCompat.FROM_HTML_MODE_LEGACY)));
                } else {
                    // Hidden for non-discounted rows so a recycled holder does not keep a previous
                    // row's original price.
                    productHolder.originalPrice.setVisibility(View.GONE);
                }
            }

            // Item price including customizations
            totalPrice = ((PurchaseOrderItemObject) item).getTotalItemPriceWithCustomizations();
        }

        // A null item price hides the price view entirely; otherwise one of the branches below
        // supplies its text.
        if (item.getItemPrice(context) != null) {
            if (item instanceof PurchaseOrderItemObject) {
                // A resource flag chooses between the total including customizations, formatted
                // with the item's own currency and decimals setting, and the item's plain price
                // string.
                if (context.getResources().getBoolean(R.bool.showTotalItemPriceWithCustomizations)
                        && totalPrice != null) {
                    productHolder.price.setText(Utilities.getCurrencyFormat(context, ((PurchaseOrderItemObject) item).getCurrency(), ((PurchaseOrderItemObject) item).getHideDecimals(), false).format(totalPrice.doubleValue()));
                    productHolder.price.setVisibility(View.VISIBLE);
                } else {
                    if (((PurchaseOrderItemObject) item).getItemPrice(context) != null) {
                        productHolder.price.setText(((PurchaseOrderItemObject) item).getItemPrice(context));
                        productHolder.price.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Items other than order items show their price label text instead of the item
                // price.
                productHolder.price.setText(item.getPriceLabel(context));
            }
            // The price is made visible after any branch here, including the order-item case where
            // neither text was set.
            productHolder.price.setVisibility(View.VISIBLE);
        } else {
            productHolder.price.setVisibility(View.GONE);
        }

        // The quantity badge appears only when the item reports a quantity.
        if (item.getItemQty() != null) {
            productHolder.itemCounter.setVisibility(View.VISIBLE);
            productHolder.itemCounter.setText(item.getItemQty());
        } else {
            productHolder.itemCounter.setVisibility(View.GONE);
        }

        // This runs after the order-item image logic above, so hideImages or a missing image URL
        // leaves the icon hidden even if it was shown there.
        if (hideImages || item.getItemImageUrl() == null) {
            productHolder.icon.setVisibility(View.GONE);
        } else {
            productHolder.icon.setImageURI(item.getItemImageUrl());
            productHolder.icon.setVisibility(View.VISIBLE);
        }

        // The separator line is hidden on the first row and right below a section header
        boolean hideLine = true;
        if (position != 0) {
            int previousPosition = position - 1;
            if (previousPosition < 0) {
                hideLine = false;
            } else {
                // The type is recomputed through getItemViewType, so header and footer positions
                // give 999 or 888, not 12. For example, with showHeader true, position 1 sees type
                // 999 above it and keeps its line visible, while a row directly under a type-12
                // section header hides it.
                hideLine = getItemViewType(previousPosition) == 12;
            }
        }

        productHolder.line.setVisibility(!hideLine ? View.VISIBLE : View.GONE);
    } else if (holder instanceof SectionHeaderViewHolder) {
        item = getItem(position);
        SectionHeaderViewHolder sectionHolder = (SectionHeaderViewHolder) holder;
        sectionHolder.label.setText(item.getItemLabel());

        // Shows the action text only when the item has a non-empty tag
        boolean hasTag = item.getItemTag() != null
                && ((CharSequence) item.getItemTag()).length() > 0;
        if (hasTag) {
            sectionHolder.actionText.setVisibility(View.VISIBLE);
            sectionHolder.actionText.setText(item.getItemTag());
        } else {
            sectionHolder.actionText.setVisibility(View.GONE);
        }
    } else if (holder instanceof LabelViewHolder) {
        item = getItem(position);
        LabelViewHolder categoryHolder = (LabelViewHolder) holder;
        categoryHolder.label.setText(item.getItemLabel());
    }
}

    /**
     * Looks up the product row's views once per holder; every lookup except the customizations
     * view is null-checked, so a layout missing one of them throws when the holder is created.
     */
    public final class ProductViewHolder extends BaseViewHolder {
        public final TextView label;
        public final TextView customizationsLabels;
        public final TextView itemCounter;
        public final TextView price;
        public final View line;
        public final TextView discountText;
        public final TextView originalPrice;
        public SimpleDraweeView icon;


        public ProductViewHolder(View convertView) {
            super(convertView);
            View labelView = convertView.findViewById(R.id.label);
            Intrinsics.checkNotNullExpressionValue(labelView, "convertView.findViewById(R.id.label)");
            this.label = (TextView) labelView;
            View counterView = convertView.findViewById(R.id.itemCounterText);
            Intrinsics.checkNotNullExpressionValue(counterView, "convertView.findViewById(R.id.itemCounterText)");
            this.itemCounter = (TextView) counterView;
            View priceView = convertView.findViewById(R.id.priceText);
            Intrinsics.checkNotNullExpressionValue(priceView, "convertView.findViewById(R.id.priceText)");
            this.price = (TextView) priceView;
            View iconView = convertView.findViewById(R.id.icon);
            Intrinsics.checkNotNullExpressionValue(iconView, "convertView.findViewById(R.id.icon)");
            this.icon = (SimpleDraweeView) iconView;
            View layoutView = convertView.findViewById(com.dranebex.ui.R.id.layout);
            Intrinsics.checkNotNullExpressionValue(layoutView, "convertView.findViewById(R.id.layout)");
            ConstraintLayout layout = (ConstraintLayout) layoutView;
            View lineView = convertView.findViewById(R.id.line);
            Intrinsics.checkNotNullExpressionValue(lineView, "convertView.findViewById(R.id.line)");
            this.line = lineView;

            // May be null when the layout has no customizations view; onBindViewHolder checks for
            // that before using it.
            this.customizationsLabels = convertView.findViewById(R.id.customizations_labels);

            View discountView = convertView.findViewById(R.id.discountText);
            Intrinsics.checkNotNullExpressionValue(discountView, "convertView.findViewById(R.id.discountText)");
            this.discountText = (TextView) discountView;
            View originalPriceView = convertView.findViewById(R.id.originalPriceText);
            Intrinsics.checkNotNullExpressionValue(originalPriceView, "convertView.findViewById(R.id.originalPriceText)");
            this.originalPrice = (TextView) originalPriceView;
        }
    }

    /**
     * Holds a section header's label and action text and forwards clicks on the action text to the
     * header item's listener.
     */
    public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final TextView actionText;

        public SectionHeaderViewHolder(View convertView) {
            super(convertView);
            View labelView = convertView.findViewById(R.id.label);
            Intrinsics.checkNotNullExpressionValue(labelView, "itemView.findViewById(R.id.label)");
            this.label = (TextView) labelView;
            View actionView = convertView.findViewById(R.id.actionText);
            Intrinsics.checkNotNullExpressionValue(actionView, "itemView.findViewById(R.id.actionText)");
            this.actionText = (TextView) actionView;
            // One listener is installed per holder, and it looks up the item at click time from
            // the binding position, so a recycled holder always forwards to the item it currently
            // shows.
            this.actionText.setOnClickListener(new ThrottledClickListener() {

                @Override
                public final void onThrottledClick(View v) {
                    Intrinsics.checkNotNullParameter(v, "v");
                    IListItem item = getItem(getBindingAdapterPosition());
                    // Clicks are forwarded only for SectionHeaderItem entries that carry a
                    // listener; any other item ignores the click.
                    if (item instanceof SectionHeaderItem) {
                        if (((SectionHeaderItem) item).getClickListener() != null) {
                            ThrottledClickListener clickListener = ((SectionHeaderItem) item).getClickListener();
                            Intrinsics.checkNotNull(clickListener);
                            clickListener.onThrottledClick(v);
                        }
                    }

                }
            });
        }
    }

    /**
     * Category rows need only a label, which onBindViewHolder sets from the item.
     */
    public final class LabelViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;

        public LabelViewHolder(View convertView) {
            super(convertView);
            View labelView = convertView.findViewById(R.id.label);
            Intrinsics.checkNotNullExpressionValue(labelView, "itemView.findViewById(R.id.label)");
            this.label = (TextView) labelView;
        }
    }
}
