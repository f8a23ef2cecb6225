/*
 * Returns the given resource unchanged, whatever output size is requested, and adds nothing to the
 * cache-key digest. One shared instance serves every type parameter.
 */
package image.decode;

import android.content.Context;

import java.security.MessageDigest;

import app.option.ResourceTransformation;

import engine.Resource;

public final class IdentityTransformation<T> implements ResourceTransformation<T> {
    public static final IdentityTransformation<?> instance = new IdentityTransformation<>();

    @Override
    public final Resource<T> transform(Context context, Resource<T> resource,
                            int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }
}
