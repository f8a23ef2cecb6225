/*
 * Click handler for a product image that opens SharedElementLaunchedActivity with a shared-element
 * transition. It tags the clicked ImageView with a transition name, builds scene-transition
 * options from the host adapter's activity and installs ImageSharedElementCallback on the exit
 * side. It passes the URL as the imageUrl extra and records a product zoom event when collection
 * data exists.
 */
package app.product.sheets;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.dravirel.module.activities.SharedElementLaunchedActivity;
import com.dravirel.module.core.analytics.Segment;
import com.dravirel.module.core.base.activity.MyAppCompatActivity;
import com.dravirel.module.pojos.CollectionData;
import productdetail.ProductImagePagerAdapter;


public final class ImageClickListener implements View.OnClickListener {
    public final String imageUrl;
    public final ProductImagePagerAdapter host;
    public final ImageView image;

    public ImageClickListener(String imageUrl, ProductImagePagerAdapter host, ImageView image) {
        this.imageUrl = imageUrl;
        this.host = host;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // A null URL makes the click do nothing: no transition, no event, no launch.
        if (this.imageUrl != null) {
            ImageView image = this.image;

            // This name must match the string passed to makeSceneTransitionAnimation below.
            image.setTransitionName("SHARED_ELEMENT_NAME");

            ActivityOptions o = ActivityOptions.makeSceneTransitionAnimation(host.activity, image, "SHARED_ELEMENT_NAME");

            MyAppCompatActivity activity = host.activity;
            ActivityCompat.setExitSharedElementCallback(activity, new ImageSharedElementCallback());
            Intent intent = new Intent(host.activity, SharedElementLaunchedActivity.class);
            intent.putExtra("imageUrl", this.imageUrl);
            CollectionData collectionData = host.collectionData;
            if (collectionData != null) Segment.INSTANCE.productZoomed(host.product, collectionData);
            host.activity.startActivity(intent, o.toBundle());
        }
    }
}
