package app.option;

import android.content.Context;

import app.resource.Resource;

/**
 * A transformation that can transform {@link Resource}s.
 *
 * @param <T> The type of resource contained in the {@link Resource}.
 */
public interface ResourceTransformation<T> extends DigestUpdatable {

  /**
   * Transforms the given {@link Resource}.
   *
   * @param context A {@link android.content.Context}.
   * @param resource The {@link Resource} to transform.
   * @param outWidth The ideal width of the output resource.
   * @param outHeight The ideal height of the output resource.
   */
  Resource<T> transform(
      Context context, Resource<T> resource, int outWidth, int outHeight);
}
