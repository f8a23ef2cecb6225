/*
 * Receives a Glide-loaded bitmap, wraps it as a drawable for the order details fragment, and then
 * has the fragment build its speed dial, so the dial is built only once the image has arrived.
 */
package app.order.details;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundTarget extends CustomTarget<Bitmap> {

    public final OrderDetailsFragment fragment;

    public BackgroundTarget(OrderDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Left empty, so clearing the load leaves the fragment's drawable in place.
     */
    @Override
    public final void onLoadCleared(Drawable error_placeholder) {
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        this.fragment.setDrawable(new BitmapDrawable(this.fragment.getResources(), bitmap));
        this.fragment.buildSpeedDial();
    }
}
