/*
 * Gives typed access to the nine views of layout item_product_feedback: the product image and
 * label, the rating layout with its ScaleRatingBar, the like and dislike images in likesLayout,
 * the comment EditText and textLayout. Static bind and inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads bind an existing
 * view or inflate item_product_feedback by id, then cast the result to this type. The fields are
 * final public references that callers read directly instead of looking views up themselves.
 */
package com.dravirel.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvadex.barista.R;
import com.willy.ratingbar.ScaleRatingBar;

public abstract class ItemProductFeedbackBinding extends ViewDataBinding {

    public final ImageView imageViewDislike;
    public final ImageView imageViewLike;
    public final LinearLayout likesLayout;
    public final EditText productComments;
    public final SimpleDraweeView productImage;
    public final TextView productLabel;
    public final RelativeLayout ratingLayout;
    public final ScaleRatingBar ratingView;
    public final ConstraintLayout textLayout;

    /**
     * Views arrive already looked up, in field order. Any subclass must pass them in exactly this
     * order, because swapping two arguments of the same type would point the fields at the wrong
     * views without any error.
     */
    public ItemProductFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageViewDislike, ImageView imageViewLike, LinearLayout likesLayout, EditText productComments, SimpleDraweeView productImage, TextView productLabel, RelativeLayout ratingLayout, ScaleRatingBar ratingView, ConstraintLayout textLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewDislike = imageViewDislike;
        this.imageViewLike = imageViewLike;
        this.likesLayout = likesLayout;
        this.productComments = productComments;
        this.productImage = productImage;
        this.productLabel = productLabel;
        this.ratingLayout = ratingLayout;
        this.ratingView = ratingView;
        this.textLayout = textLayout;
    }

    public static ItemProductFeedbackBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemProductFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductFeedbackBinding bind(View view, Object component) {
        // The cast succeeds only for a view inflated from item_product_feedback.
        return (ItemProductFeedbackBinding) bind(component, view, R.layout.item_product_feedback);
    }

    public static ItemProductFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemProductFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the inflated root is added to the parent or only uses that
        // parent for layout params.
        return (ItemProductFeedbackBinding) inflateInternal(inflater, R.layout.item_product_feedback, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemProductFeedbackBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent and no attach, the returned root is detached and has no parent layout
        // params.
        return (ItemProductFeedbackBinding) inflateInternal(inflater, R.layout.item_product_feedback, null, false, component);
    }
}
