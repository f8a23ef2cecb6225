package app.option;

import java.io.IOException;

import app.resource.Resource;

/**
 * An interface for decoding resources.
 *
 * @param <T> The type of data that will be decoded into the given resource.
 * @param <Z> The type of the resource that will be decoded.
 */
public interface ResourceDecoder<T, Z> {

  /**
   * Returns true if this decoder can decode the given source.
   *
   * @param source Representing the data from which we will attempt to decode a resource.
   * @param options Options to use to decode the given source, see {@link Option}.
   */
  boolean handles(T source, Options options)
      throws IOException;

  /**
   * Returns a resource containing decoded data.
   *
   * @param source The data to decode a resource from.
   * @param width The ideal width of the decoded resource.
   * @param height The ideal height of the decoded resource.
   * @param options Options to use to decode the given source, see {@link Option}.
   * @throws IOException Thrown if the data cannot be read.
   */
  Resource<Z> decode(T source, int width, int height, Options options)
      throws IOException;
}
