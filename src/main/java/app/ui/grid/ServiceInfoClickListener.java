/*
 * Throttled click handler that opens a ProviderPopup for the FinalGridFragment's active service,
 * using the fragment's activity as the host.
 */
package app.ui.grid;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialogs.ProviderPopup;
import app.home.blocks.ThrottledClickListener;
import com.dravirel.module.pojos.services.ServiceObject;
import com.dravirel.module.presentation.final_grid_fragment.FinalGridFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceInfoClickListener extends ThrottledClickListener {
    public final FinalGridFragment fragment;

    public ServiceInfoClickListener(FinalGridFragment finalGridFragment) {
        this.fragment = finalGridFragment;
    }

    @Override
    public final void onThrottledClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Fails with a Kotlin null-check exception if the fragment is not attached and so has no
        // activity.
        FragmentActivity activity = this.fragment.getActivity();
        Intrinsics.checkNotNull(activity);
        // Read at click time, so the popup shows whichever service is active then; a null service
        // throws.
        ServiceObject service = this.fragment.activeService;
        Intrinsics.checkNotNull(service);
        new ProviderPopup(activity, service).show();
    }
}
