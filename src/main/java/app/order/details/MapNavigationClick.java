/*
 * Handles throttled taps by navigating from order details to the map screen, telling the map
 * through a "TYPE" argument that it was opened from order details.
 */
package app.order.details;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import com.dravirel.module.core.base.fragment.FragmentTypes;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;
import com.ixvadex.barista.R;

import app.home.blocks.ThrottledClickListener;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MapNavigationClick extends ThrottledClickListener {

    public final OrderDetailsFragment fragment;

    public MapNavigationClick(OrderDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        NavController navController = this.fragment.getNavController();
        // Navigating before the fragment has set its controller throws
        // UninitializedPropertyAccessException.
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }

        // The argument value is the enum constant's name, "ORDER_DETAILS"; passing null NavOptions
        // leaves the action's own navigation options in effect.
        navController.navigate(
                R.id.action_orderDetailsFragment_to_mapFragment,
                BundleKt.bundleOf(new Pair<>("TYPE", FragmentTypes.ORDER_DETAILS.name())),
                null
        );
    }
}
