package com.dravirel.module.pojos.services;

import com.dravirel.module.pojos.MarketStoreProduct;
import com.dravirel.module.ui.model.IListItem;
import com.dravirel.module.ui.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/** A category of a store's catalogue: its products, or its subcategories. */
public class MenuCategoryObject extends ListItem {
    public String id;
    public String label;
    public String imageUrl;
    /** The picture shown when the category has none of its own (its first product's, say). */
    public String imageUrl1;
    public int viewType = 1;
    /** Its products, by id ({id} in the catalogue); each finds its product in the model. */
    public List<MarketStoreProduct> items = new ArrayList<>();
    public List<MenuCategoryObject> subcategories;
    public List<IListItem> displayItems = new ArrayList<>();

    @Override
    public String getIdentifier() {
        return id;
    }

    @Override
    public String getItemLabel() {
        return label;
    }

    @Override
    public String getItemImageUrl() {
        return imageUrl == null || imageUrl.isEmpty() ? imageUrl1 : imageUrl;
    }

    @Override
    public int getItemViewType() {
        return viewType;
    }
}
