/*
 * Exit-side shared element callback that makes each shared element that is a SimpleDraweeView
 * visible when the transition starts; other views are left as they are.
 */
package app.product.sheets;

import android.view.View;

import androidx.core.app.SharedElementCallback;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public final class ImageSharedElementCallback extends SharedElementCallback {
    @Override
    public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
        for (View view : sharedElements) {
            if (view instanceof SimpleDraweeView) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
