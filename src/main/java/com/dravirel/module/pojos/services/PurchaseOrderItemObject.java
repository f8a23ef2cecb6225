package com.dravirel.module.pojos.services;

import com.dravirel.module.ui.model.ServicesModel;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

/** A product line of an order: the product, with what it cost when ordered. */
public class PurchaseOrderItemObject extends MenuItemObject {
    public Double itemPrice;
    public Double itemActualPrice;
    public boolean discounted;
    /** The catalogue product this line was ordered as. */
    public String marketProductItemId;
    /** A voucher's barcode and serial number. */
    public String legacyDescription;
    public String legacyId;
    /** The order's currency, which its lines are priced in. */
    public String currency;
    public Boolean hideDecimals;

    public String getCurrency() {
        return currency;
    }

    public Boolean getHideDecimals() {
        return hideDecimals;
    }

    public Boolean isDiscounted() {
        return discounted;
    }

    private double withCustomizations(Double price) {
        return (price == null ? 0 : price) + getCustomizationPrice();
    }

    public double getTotalItemPriceWithCustomizations() {
        return withCustomizations(itemPrice) * Math.max(itemsOrdered, 1);
    }

    public double getTotalItemActualPriceWithCustomizations() {
        return withCustomizations(itemActualPrice != null ? itemActualPrice : itemPrice) * Math.max(itemsOrdered, 1);
    }

    /**
     * The catalogue's product for this line, to order it again: a copy with this line's count and
     * options (by uid). Null when the catalogue no longer has it, or it is out of stock and
     * outOfStockAllowed is false.
     */
    public MenuItemObject toProduct(ServicesModel model, boolean outOfStockAllowed) {
        MenuItemObject product = model.findMenuItemById(marketProductItemId != null ? marketProductItemId : id);
        if (product == null || (product.outOfStock && !outOfStockAllowed)) return null;
        Gson gson = model.getGson();
        MenuItemObject copy = gson.fromJson(gson.toJson(product), MenuItemObject.class);
        copy.service = product.service;
        copy.itemsOrdered = Math.max(itemsOrdered, 1);
        if (copy.customizationItems != null && customizationItems != null) {
            Set<String> selected = new HashSet<>();
            for (ProductCustomizationGroup group : customizationItems) {
                if (group.items == null) continue;
                for (ProductCustomizationItem item : group.items) {
                    if (item.isSelected) selected.add(item.getUid());
                }
            }
            for (ProductCustomizationGroup group : copy.customizationItems) {
                if (group.items == null) continue;
                for (ProductCustomizationItem item : group.items) {
                    item.isSelected = selected.contains(item.getUid());
                }
            }
        }
        return copy;
    }
}
