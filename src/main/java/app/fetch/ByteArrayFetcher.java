/*
 * Resource holding a non-null byte array. Its size is the array length, get returns that same
 * array, and cleanup has nothing to release.
 */
package app.fetch;

import java.util.Objects;

import resource.DataResource;

/**
 * A simple holder for a byte[].
 */
public final class ByteArrayFetcher implements DataResource<byte[]> {
  public final byte[] data;

  public ByteArrayFetcher(byte[] data) {
    // A null array is rejected here with a NullPointerException, so later calls can use data
    // without checks.
    this.data = Objects.requireNonNull(data, "Argument must not be null");
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }

  @Override
  public int getSize() {
    // The size in bytes, so a 1024-byte array reports 1024.
    return data.length;
  }

  @Override
  public Object get() {
    return data;
  }

  @Override
  public Class<byte[]> getDataClass() {
    return byte[].class;
  }
}
