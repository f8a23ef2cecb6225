/*
 * Holds typed references to the nine views of layout item_favorite_store: storeHeader, image,
 * watermark, providerNameTextView, storeTagsTextView, discountText, layoutFavoriteDishes,
 * favoriteProductsToggle and favoriteDishesView. The static overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads bind an
 * existing view or inflate item_favorite_store by id, then cast the result to this type. Callers
 * use these fields in place of their own view lookups.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravirel.module.ui.components.ProductListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;

public abstract class ItemFavoriteStoreBinding extends ViewDataBinding {

    public final TextView discountText;
    public final ProductListView favoriteDishesView;
    public final AppCompatCheckBox favoriteProductsToggle;
    public final SimpleDraweeView image;
    public final RelativeLayout layoutFavoriteDishes;
    public final TextView providerNameTextView;
    public final RelativeLayout storeHeader;
    public final TextView storeTagsTextView;
    public final SimpleDraweeView watermark;

    /**
     * Parameters follow field order, which differs from the slot numbers used by the subclass, so
     * the subclass must pair each argument with the right slot.
     */
    public ItemFavoriteStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView discountText, ProductListView favoriteDishesView, AppCompatCheckBox favoriteProductsToggle, SimpleDraweeView image, RelativeLayout layoutFavoriteDishes, TextView providerNameTextView, RelativeLayout storeHeader, TextView storeTagsTextView, SimpleDraweeView watermark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountText = discountText;
        this.favoriteDishesView = favoriteDishesView;
        this.favoriteProductsToggle = favoriteProductsToggle;
        this.image = image;
        this.layoutFavoriteDishes = layoutFavoriteDishes;
        this.providerNameTextView = providerNameTextView;
        this.storeHeader = storeHeader;
        this.storeTagsTextView = storeTagsTextView;
        this.watermark = watermark;
    }

    public static ItemFavoriteStoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFavoriteStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFavoriteStoreBinding bind(View view, Object component) {
        // Works only on a view inflated from item_favorite_store, because the cast fails for a
        // binding of any other layout.
        return (ItemFavoriteStoreBinding) bind(component, view, R.layout.item_favorite_store);
    }

    public static ItemFavoriteStoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFavoriteStoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates item_favorite_store under the given parent, and attachToRoot decides whether
        // the new root is also added to that parent.
        return (ItemFavoriteStoreBinding) inflateInternal(inflater, R.layout.item_favorite_store, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemFavoriteStoreBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attach, so the returned root is detached and has no parent layout
        // params.
        return (ItemFavoriteStoreBinding) inflateInternal(inflater, R.layout.item_favorite_store, null, false, component);
    }
}
