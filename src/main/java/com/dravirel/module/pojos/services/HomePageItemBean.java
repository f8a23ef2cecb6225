package com.dravirel.module.pojos.services;

import com.dravirel.module.pojos.BannerDto;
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
    public String itemImageUrl;
    /** The entry's picture as the server names it (a collection block's, a store's). */
    public String imageUrl;
    public String serviceSlug;
    public String serviceCategory;
    public String webViewUrl;
    public ArrayList<String> storeGroupList;
    public CollectionData collectionData;
    /** The store it names, looked up among the loaded stores. */
    public transient ServiceObject service;
    /** The banner it names, looked up among the loaded banners. */
    public transient BannerDto bannerDto;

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
        return itemImageUrl != null ? itemImageUrl : imageUrl;
    }

    @Override
    public String getDiscount() {
        return service == null ? null : service.campaigndiscountLabel;
    }
}
