/*
 * Exposes the twelve views of layout item_favorite_store_product: the product image and watermark,
 * the label texts, the add and remove controls with their counter, the quick-add text and
 * oosLayer. Static overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * component-taking overloads. Those overloads bind a view that already exists or inflate
 * item_favorite_store_product by resource id, then cast the result to this type. The minus and
 * plus controls each appear twice, once as a Button hit area and once as an ImageView, so callers
 * can attach click handling separately from the icons shown.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;

public abstract class ItemFavoriteStoreProductBinding extends ViewDataBinding {

    public final LinearLayout addRemove;
    public final SimpleDraweeView image;
    public final TextView itemCounterText;
    public final TextView label;
    public final Button minusHitArea;
    public final ImageView minusImage;
    public final RelativeLayout oosLayer;
    public final Button plusHitArea;
    public final ImageView plusImage;
    public final TextView quickAddLabel;
    public final TextView quickAddText;
    public final SimpleDraweeView watermark;

    /**
     * Parameter order follows the field names, not the slot numbers assigned by the subclass. Any
     * reordering here must be matched by the casts in the subclass constructor.
     */
    public ItemFavoriteStoreProductBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addRemove, SimpleDraweeView image, TextView itemCounterText, TextView label, Button minusHitArea, ImageView minusImage, RelativeLayout oosLayer, Button plusHitArea, ImageView plusImage, TextView quickAddLabel, TextView quickAddText, SimpleDraweeView watermark) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addRemove = addRemove;
        this.image = image;
        this.itemCounterText = itemCounterText;
        this.label = label;
        this.minusHitArea = minusHitArea;
        this.minusImage = minusImage;
        this.oosLayer = oosLayer;
        this.plusHitArea = plusHitArea;
        this.plusImage = plusImage;
        this.quickAddLabel = quickAddLabel;
        this.quickAddText = quickAddText;
        this.watermark = watermark;
    }

    public static ItemFavoriteStoreProductBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemFavoriteStoreProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFavoriteStoreProductBinding bind(View view, Object component) {
        // The cast succeeds only for a view inflated from item_favorite_store_product.
        return (ItemFavoriteStoreProductBinding) bind(component, view, R.layout.item_favorite_store_product);
    }

    public static ItemFavoriteStoreProductBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFavoriteStoreProductBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated root is added to the parent or only sized by
        // that parent's layout params.
        return (ItemFavoriteStoreProductBinding) inflateInternal(inflater, R.layout.item_favorite_store_product, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemFavoriteStoreProductBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and no attach, the caller receives a detached root and must place it in a
        // container itself.
        return (ItemFavoriteStoreProductBinding) inflateInternal(inflater, R.layout.item_favorite_store_product, null, false, component);
    }
}
