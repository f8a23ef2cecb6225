/*
 * Turns image requests into drawables. A BitmapImageRequest becomes a BitmapDrawable over its
 * bitmap, wrapped in a SizedDrawable when a rotation or an EXIF orientation has to be applied. Any
 * other request goes to the optional fallback factory after calling its prepare(), or yields null
 * when no fallback is set.
 */
package app.image.drawables;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

import drawable.SizedDrawable;
import factory.DrawableFactory;
import image.BitmapImageRequest;
import image.ImageRequest;
import tracing.Tracer;

public final class ResourceDrawableFactory implements DrawableFactory {
    @Nullable
    public final DrawableFactory fallbackFactory;
    public final Resources resources;

    public ResourceDrawableFactory(Resources res, @Nullable DrawableFactory fallbackFactory) {
        this.resources = res;
        this.fallbackFactory = fallbackFactory;
    }

    @Override // factory.DrawableFactory
    @Nullable
    public final Drawable createDrawable(ImageRequest imageRequest) {
        try {
            Tracer.isTracing();
            if (imageRequest instanceof BitmapImageRequest) {
                BitmapImageRequest bitmapSpec = (BitmapImageRequest) imageRequest;
                BitmapDrawable drawable = new BitmapDrawable(this.resources, bitmapSpec.bitmap);
                int rotationAngle = bitmapSpec.rotationAngle;
                // The plain drawable suffices when neither rotation nor orientation has to be applied
                if (rotationAngle == 0 || rotationAngle == -1) {
                    int exifOrientation = bitmapSpec.exifOrientation;
                    if (exifOrientation == 1 || exifOrientation == 0) {
                        return drawable;
                    }
                }
                // Reached when the rotation is anything but 0 or -1, or the orientation is
                // anything but 0 or 1; for example, rotation 90 with orientation 1 is still
                // wrapped.
                return new SizedDrawable(drawable, bitmapSpec.rotationAngle, bitmapSpec.exifOrientation);
            }
            DrawableFactory drawableFactory2 = this.fallbackFactory;
            if (drawableFactory2 == null) {
                // Without a fallback, non-bitmap requests produce no drawable at all.
                return null;
            }
            // The fallback is prepared before every delegated request, not once at construction.
            drawableFactory2.prepare();
            return this.fallbackFactory.createDrawable(imageRequest);
        } finally {
            Tracer.isTracing();
        }
    }

    @Override // factory.DrawableFactory
    public final void prepare() {
    }
}
