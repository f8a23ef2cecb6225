/*
 * Receives the worker's vehicle icon bitmap from Glide, tints it with a colour derived from the
 * fragment's current driver location and the order's vehicle colour, and sets the result as the
 * given map marker's icon.
 */
package app.order.details;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.pojos.services.WorkerLocationBean;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

import app.core.CacheUtils;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.jvm.internal.Intrinsics;

public final class VehicleIconTarget extends CustomTarget<Bitmap> {

    public final OrderDetailsFragment fragment;
    public final Marker callback;

    public VehicleIconTarget(OrderDetailsFragment fragment, Marker callback) {
        super();
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // State, driver location, order and vehicle colour are read when the bitmap arrives, not
        // when the load started, so they reflect the fragment's state at that moment.
        OrderDetailsState state = this.fragment.getViewModelState();
        if (state == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
            throw null;
        }
        WorkerLocationBean workerLocation = state.getDriverLocation();
        // Each checkNotNull throws NullPointerException if its value is missing, so the icon is
        // set only when location, order and vehicle colour are all present.
        Intrinsics.checkNotNull(workerLocation);
        OrderDetailsState viewModelState = this.fragment.getViewModelState();
        if (viewModelState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
            throw null;
        }
        PurchaseOrderObject order = viewModelState.getOrder();
        Intrinsics.checkNotNull(order);
        String workerVehicleColor = order.getWorkerVehicleColor();
        Intrinsics.checkNotNull(workerVehicleColor);
        Bitmap tint = CacheUtils.tint(bitmap, workerLocation.getColor(workerVehicleColor));
        Marker callbackRef = this.callback;
        // A null marker skips the icon update, after the tint has already been computed.
        if (callbackRef != null) {
            callbackRef.setIcon(BitmapDescriptorFactory.fromBitmap(tint));
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
