package com.dravirel.module.pojos.services;

/** A product line of an order: the product, with what it cost when ordered. */
public class PurchaseOrderItemObject extends MenuItemObject {
    public Double itemPrice;
    public Double itemActualPrice;
    public boolean discounted;
    /** The catalogue product this line was ordered as. */
    public String marketProductItemId;

    public Boolean isDiscounted() {
        return discounted;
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

    private double withCustomizations(Double price) {
        return (price == null ? 0 : price) + getCustomizationPrice();
    }

    public double getTotalItemPriceWithCustomizations() {
        return withCustomizations(itemPrice) * Math.max(itemsOrdered, 1);
    }

    public double getTotalItemActualPriceWithCustomizations() {
        return withCustomizations(itemActualPrice != null ? itemActualPrice : itemPrice) * Math.max(itemsOrdered, 1);
    }
}
