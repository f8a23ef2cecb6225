/*
 * Glide target that, once a bitmap finishes loading, tints it with a color derived from the worker
 * vehicle color of the order held by a MapFragment, then sets it as a map marker's icon. Driver
 * location and order are read from the fragment's order details state when the bitmap arrives, not
 * at construction.
 */
package map;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.pojos.services.WorkerLocationBean;
import com.dravirel.module.presentation.map.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import kotlin.jvm.internal.Intrinsics;
import app.core.CacheUtils;

public final class MarkerBitmapTarget extends CustomTarget<Bitmap> {
    public final Marker callback;
    public final MapFragment mapFragment;

    public MarkerBitmapTarget(MapFragment mapFragment, Marker bitmapCallback) {
        this.mapFragment = mapFragment;
        this.callback = bitmapCallback;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        WorkerLocationBean workerLocation = this.mapFragment.getOrderDetailsDataState().getDriverLocation();
        // Kotlin checkNotNull throws NullPointerException when the driver location, order or
        // vehicle color is absent, so all three must be present in the state by the time the load
        // completes.
        Intrinsics.checkNotNull(workerLocation);
        PurchaseOrderObject purchaseOrder = this.mapFragment.getOrderDetailsDataState().getOrder();
        Intrinsics.checkNotNull(purchaseOrder);
        String workerVehicleColor = purchaseOrder.getWorkerVehicleColor();
        Intrinsics.checkNotNull(workerVehicleColor);
        Bitmap tint = CacheUtils.tint(bitmap, workerLocation.getColor(workerVehicleColor));
        Marker bitmapCallback = this.callback;
        // With a null marker, the tinted bitmap is simply discarded.
        if (bitmapCallback != null) {
            bitmapCallback.setIcon(BitmapDescriptorFactory.fromBitmap(tint));
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
