/*
 * Shared-element callback that, when the transition ends, sets each PhotoDraweeView among the
 * shared elements to scale 1.0 with the animate flag on; views of other types are left unchanged.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.app.SharedElementCallback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Resets the zoom of shared photo views to 1 during the shared element transition.
 */
public final class PhotoSharedElementCallback extends SharedElementCallback {

    @Override
    public final void onSharedElementEnd(
            List<String> sharedElementNames,
            List<View> sharedElements,
            List<View> sharedElementSnapshots
    ) {
        // All three lists must be non-null, or a check throws before any view is touched.
        Intrinsics.checkNotNullParameter(sharedElementNames, "sharedElementNames");
        Intrinsics.checkNotNullParameter(sharedElements, "sharedElements");
        Intrinsics.checkNotNullParameter(sharedElementSnapshots, "sharedElementSnapshots");
        // An empty sharedElements list leaves nothing to rescale.
        for (View view : sharedElements) {
            if (view instanceof PhotoDraweeView) {
                ((PhotoDraweeView) view).setScale(1.0f, true);
            }
        }
    }
}
