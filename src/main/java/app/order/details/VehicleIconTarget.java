package app.order.details;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.dravirel.module.pojos.services.PurchaseOrderObject;
import com.dravirel.module.pojos.services.WorkerLocationBean;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

import app.core.CacheUtils;
import g4.c_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Takes the loaded vehicle bitmap, tints it with the worker's vehicle color and passes the result
 * to the callback.
 */
public final class VehicleIconTarget extends c_2<Bitmap> {

    public final OrderDetailsFragment fragment;
    public final ie.c_2 callback;

    public VehicleIconTarget(OrderDetailsFragment fragment, ie.c_2 callback) {
        super();
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final void d(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        // The fragment state must be set, and its worker location, order and vehicle color must
        // all be non-null; any missing one throws.
        OrderDetailsState state = OrderDetailsFragment.getViewModelState(this.fragment);
        if (state == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
            throw null;
        }
        WorkerLocationBean workerLocation = state.workerLocation;
        Intrinsics.checkNotNull(workerLocation);
        OrderDetailsState viewModelState = OrderDetailsFragment.getViewModelState(this.fragment);
        if (viewModelState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelState");
            throw null;
        }
        PurchaseOrderObject order = viewModelState.order;
        Intrinsics.checkNotNull(order);
        String workerVehicleColor = order.getWorkerVehicleColor();
        Intrinsics.checkNotNull(workerVehicleColor);
        Bitmap tint = CacheUtils.tint(bitmap, workerLocation.getColor(workerVehicleColor));
        ie.c_2 callbackRef = this.callback;
        // With a null callback the tinted icon is dropped without notice.
        if (callbackRef != null) {
            callbackRef.a(com.facebook.imageutils.d_2.e(tint));
        }
    }

    @Override
    public final void k(Drawable drawable) {
    }
}
