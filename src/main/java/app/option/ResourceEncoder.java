package app.option;

import com.bumptech.glide.load.EncodeStrategy;

import app.resource.Resource;

/**
 * An encoder for the data contained by a resource.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends ResourceEncoderBase<Resource<T>> {

  /**
   * Returns an {@link EncodeStrategy} for the given options that indicates what strategy the
   * encoder will use to encode the data.
   */
  EncodeStrategy getEncodeStrategy(Options options);
}
