package map;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.pojos.services.WorkerLocationBean;
import com.dravirel.module.presentation.map.MapFragment;
import com.facebook.imageutils.d_2;

import callback.BitmapCallback;
import g4.c_2;
import kotlin.jvm.internal.Intrinsics;
import app.core.CacheUtils;

/**
 * Receives a loaded bitmap, tints it with the worker vehicle color, and passes the result to the
 * callback.
 */
public final class MarkerBitmapTarget extends c_2<Bitmap> {
    public final BitmapCallback callback;
    public final MapFragment mapFragment;

    public MarkerBitmapTarget(MapFragment mapFragment, BitmapCallback bitmapCallback) {
        this.mapFragment = mapFragment;
        this.callback = bitmapCallback;
    }

    @Override
    public final void d(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // Worker location, purchase order and its vehicle color must all be present; each missing
        // value throws before any tinting.
        WorkerLocationBean workerLocation = MapFragment.getOrderDetailsDataState(this.mapFragment).workerLocation;
        Intrinsics.checkNotNull(workerLocation);
        PurchaseOrderObject purchaseOrder = MapFragment.getOrderDetailsDataState(this.mapFragment).purchaseOrder;
        Intrinsics.checkNotNull(purchaseOrder);
        String workerVehicleColor = purchaseOrder.getWorkerVehicleColor();
        Intrinsics.checkNotNull(workerVehicleColor);
        Bitmap tint = CacheUtils.tint(bitmap, workerLocation.getColor(workerVehicleColor));
        BitmapCallback bitmapCallback = this.callback;
        // Without a callback the tinted bitmap is dropped.
        if (bitmapCallback != null) {
            bitmapCallback.onResult(d_2.e(tint));
        }
    }

    @Override
    public final void k(Drawable drawable) {
    }
}
