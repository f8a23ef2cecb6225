/*
 * Stateless shared observer that copies each emitted zoom level into the shared value held by
 * Utilities.
 */
package app.order.details;

import androidx.lifecycle.Observer;

import com.dravirel.module.presentation.order.details.OrderDetailsFragment;
import com.dravirel.module.utils.Utilities;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomLevelObserver implements Observer {
    public static final ZoomLevelObserver INSTANCE = new ZoomLevelObserver();

    @Override
    public final void onChanged(Object object) {
        // The emitted value must be a Float; a null one throws NullPointerException at the check
        // below, before Utilities is touched.
        Float zoomLevel = (Float) object;
        OrderDetailsFragment.Companion companion = OrderDetailsFragment.Companion;
        Intrinsics.checkNotNullExpressionValue(zoomLevel, "zoomLevel");
        Utilities.Companion.setZoomLevel(zoomLevel);
    }
}
