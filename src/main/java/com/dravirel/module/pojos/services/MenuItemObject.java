package com.dravirel.module.pojos.services;

import android.content.Context;

import com.dravirel.module.pojos.ProductAdditives;
import com.dravirel.module.pojos.ProductAllergens;
import com.dravirel.module.ui.model.IProductItem;
import com.dravirel.module.ui.model.ListItem;
import com.dravirel.module.ui.model.ServicesModel;
import com.dravirel.module.utils.Utilities;
import com.ixvadex.barista.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A product of a store, as the server sends it, with what the user has put in the basket: how
 * many (itemsOrdered) and the options picked in its customization groups.
 */
public class MenuItemObject extends ListItem implements IProductItem, Cloneable {
    public String id;
    public String label;
    public String description;
    public String imageUrl;
    public String thumbUrl;
    public String watermarkUrl;
    public String sku;
    public String brandName;
    public String category;
    public String thirdPartyUid;
    /** The slug of the store the product is sold by, as the search gives it. */
    public String serviceSlug;
    public String subcategory;
    public String groupId;
    public String groupLabel;
    public String collectionId;
    public String collectionName;
    public String discountLabel;
    public String promoTag;
    public String unitLabel;
    public String specialNote;
    public String specialInstructions;
    public String additionalInformation;
    public String action;
    public Double price = 0.0;
    public Double strikedPrice;
    public Double commissionValue;
    public Boolean vatFree = false;
    public Double vatPercent = 0.0;
    public Boolean hasPriceRange;
    public boolean outOfStock;
    public int stock = Integer.MAX_VALUE;
    public int maxQty1 = Integer.MAX_VALUE;
    public int itemsOrdered;
    public boolean isFavorite;
    public boolean isGiftWrapProduct;
    public boolean hasSpecialInstructions;
    public Integer recommendationLevel;
    public List<String> tags;
    public List<String> searchKeywords;
    public List<String> recommendationTags;
    public List<String> images = new ArrayList<>();
    public List<String> alternativeItems;
    public List<ProductCollection> productCollections;
    public List<ProductAdditives> additives;
    public List<ProductAllergens> allergens;
    public List<ProductCustomizationGroup> customizationItems;
    /** The options picked, as the server keeps them on an order line (JSON text). */
    public String customizationJson;
    /** The store that sells it; not sent by the server but set when the store's catalogue loads. */
    public transient ServiceObject service;

    @Override
    public String getIdentifier() {
        return id;
    }

    @Override
    public String getItemLabel() {
        return label;
    }

    @Override
    public String getItemDescription() {
        return description;
    }

    @Override
    public String getItemImageUrl() {
        return imageUrl;
    }

    @Override
    public String getItemThumbUrl() {
        return thumbUrl;
    }

    @Override
    public String getItemTag() {
        return promoTag;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getDiscount() {
        return discountLabel;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public String getPromoTag() {
        return promoTag;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public List<ProductAdditives> getAdditives() {
        return additives;
    }

    public List<ProductAllergens> getAllergens() {
        return allergens;
    }

    public int getRecommendationLevel() {
        return recommendationLevel == null ? 0 : recommendationLevel;
    }

    /** Whether the user asked to be told when it is back in stock: the server's list, which the app keeps up to date. */
    public boolean isNotifyMeProduct() {
        return ServicesModel.instance().getNotifyProductsIds().contains(id);
    }

    public boolean isOutOfStock() {
        return outOfStock;
    }

    public boolean isItemSelected() {
        return itemsOrdered > 0;
    }

    /** A product that goes in the basket once at most. */
    public boolean isSingleSelection() {
        return maxQty1 == 1;
    }

    public boolean hasCustomizations() {
        return customizationItems != null && !customizationItems.isEmpty();
    }

    /** A shallow copy: the same service, options and lists. */
    @Override
    public MenuItemObject clone() {
        try {
            return (MenuItemObject) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public boolean isCustomizationSelected() {
        return !getSelectedCustomizations().isEmpty();
    }

    /** The options picked, one after the other ("Large, Extra cheese"). */
    public String getSelectedCustomizations() {
        StringBuilder text = new StringBuilder();
        if (customizationItems != null) {
            for (ProductCustomizationGroup group : customizationItems) {
                if (group.items == null) continue;
                for (ProductCustomizationItem item : group.items) {
                    if (!item.isSelected) continue;
                    if (text.length() > 0) text.append(", ");
                    text.append(item.label);
                }
            }
        }
        return text.toString();
    }

    @Override
    public String getItemQty() {
        return String.valueOf(itemsOrdered);
    }

    public String itemsCountSimple() {
        return String.valueOf(itemsOrdered);
    }

    public String itemsCount() {
        return itemsCount(itemsOrdered);
    }

    /** A count of this product, with its unit when it is sold by one ("2 kg"). */
    public String itemsCount(int count) {
        return unitLabel == null || unitLabel.isEmpty() ? String.valueOf(count) : count + " " + unitLabel;
    }

    private String format(Context context, Double value) {
        ServicesModel model = ServicesModel.instance();
        if (service != null && service.currency != null) {
            return Utilities.formatPrice(context, value, service.currency.getIso(), service.currency.getHideDecimals());
        }
        return Utilities.formatPrice(context, value, model.getTenantCurrency(), model.getTenantCurrencyHideDecimals());
    }

    @Override
    public String getItemPrice(Context context) {
        return format(context, price);
    }

    @Override
    public String getPriceLabel(Context context) {
        String text = format(context, price);
        return unitLabel == null || unitLabel.isEmpty() ? text : text + " / " + unitLabel;
    }

    public String getStrikedPriceLabel(Context context) {
        return strikedPrice == null || strikedPrice <= 0 ? null : format(context, strikedPrice);
    }

    /** The price of one, with the options picked. */
    public double getTotalPrice() {
        return (price == null ? 0 : price) + getCustomizationPrice();
    }

    /** Sold below its struck-through price. */
    public Boolean isDiscounted() {
        return strikedPrice != null && strikedPrice > (price == null ? 0 : price);
    }

    /** The line's price with its options, for each one ordered. */
    public double getTotalItemPriceWithCustomizations() {
        return getTotalPrice() * Math.max(itemsOrdered, 1);
    }

    /** The same at the price before the discount. */
    public double getTotalItemActualPriceWithCustomizations() {
        return ((strikedPrice != null ? strikedPrice : (price == null ? 0 : price)) + getCustomizationPrice()) * Math.max(itemsOrdered, 1);
    }

    /** What the options picked add to the price of one. */
    public double getCustomizationPrice() {
        double total = 0;
        if (customizationItems != null) {
            for (ProductCustomizationGroup group : customizationItems) {
                if (group.items == null) continue;
                for (ProductCustomizationItem item : group.items) {
                    if (item.isSelected && item.price != null) total += item.price * Math.max(item.quantity, 1);
                }
            }
        }
        return total;
    }

    public String getPriceWithCustomization(Context context) {
        return format(context, getTotalPrice());
    }

    /** Takes one of [item] back; at none, or below its minimum, it is no longer picked. */
    public void decrementItem(ProductCustomizationItem item) {
        item.quantity -= 1;
        if (item.quantity <= 0 || (item.hasQuantity && item.quantity < item.minQuantity)) {
            item.quantity = 0;
            item.isSelected = false;
        }
    }

    private static int selectedCount(ProductCustomizationGroup group) {
        int count = 0;
        if (group.items != null) {
            for (ProductCustomizationItem item : group.items) {
                if (item.isSelected) count += Math.max(item.quantity, 1);
            }
        }
        return count;
    }

    /** What is missing from a group that must be chosen from, or null when nothing is. */
    public String checkForMandatorySection(Context context) {
        if (customizationItems == null) return null;
        for (ProductCustomizationGroup group : customizationItems) {
            if (group.isMandatory && selectedCount(group) == 0) {
                return context.getString(R.string.please_select_from, group.label);
            }
        }
        return null;
    }

    /** The first group with fewer options picked than it needs, or "" when none. */
    public String checkMinimumSelectionLimit(Context context, ProductCustomizationItem clickedItem) {
        if (customizationItems == null) return "";
        for (ProductCustomizationGroup group : customizationItems) {
            if (selectedCount(group) < group.minSelection) {
                return context.getString(R.string.select_at_least, group.minSelection, group.label);
            }
        }
        return "";
    }

    /** The first group with more options picked than it allows, or null when none. */
    public String checkMaximumSelectionLimit(Context context) {
        if (customizationItems == null) return null;
        for (ProductCustomizationGroup group : customizationItems) {
            if (selectedCount(group) > group.maxSelection) {
                return context.getString(R.string.select_at_most, group.maxSelection, group.label);
            }
        }
        return null;
    }
}
