package com.dravirel.module.pojos.services;

import com.dravirel.module.pojos.CollectionData;
import com.dravirel.module.ui.model.ListItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An entry of a home or search page section: a store, a product, a collection, a store group or a
 * web page, named by its id and kind.
 */
public class HomePageItemBean extends ListItem {
    public String itemId;
    public String type;
    @SerializedName("label")
    public String itemLabel;
    @SerializedName("description")
    public String itemDescription;
    @SerializedName("imageUrl")
    public String itemImageUrl;
    /** A collection block's picture, as the server names it. */
    public String imageUrl;
    public String serviceSlug;
    public String serviceCategory;
    public String webViewUrl;
    public ArrayList<String> storeGroupList;
    public CollectionData collectionData;
    /** The store it names, looked up among the loaded stores. */
    public transient ServiceObject service;

    @Override
    public String getIdentifier() {
        return itemId;
    }

    @Override
    public String getItemLabel() {
        return itemLabel;
    }

    @Override
    public String getItemDescription() {
        return itemDescription;
    }

    @Override
    public String getItemImageUrl() {
        return itemImageUrl;
    }

    @Override
    public String getDiscount() {
        return service == null ? null : service.campaigndiscountLabel;
    }
}
