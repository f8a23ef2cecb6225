package app.option;

import java.security.MessageDigest;

import app.util.KeyedArrayMap;

/**
 * A set of configured {@link Option}s.
 */
public final class Options implements DigestUpdatable {
  /**
   * Keyed by Option. Because Option equality is by key string, each key string has at most one
   * entry.
   */
  public final KeyedArrayMap values = new KeyedArrayMap<>();

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    for (int i = 0; i < values.count; i++) {
      Option<?> key = (Option<?>) values.keyAt(i);
      Object value = values.valueAt(i);
      Option.Updater updater = key.updater;
      // The key bytes are computed once and cached on the option.
      if (key.keyBytes == null) {
        key.keyBytes = key.key.getBytes(DigestUpdatable.CHARSET);
      }
      // The whole value is handed to the option's updater. Options built by keyOnly or withValue
      // use EMPTY_UPDATER and never change the digest.
      updater.update(key.keyBytes, value, messageDigest);
    }
  }

  /**
   * If the given {@link Option} is contained in this {@link Options} instance, returns the set
   * value. Otherwise returns the default value provided in the given {@link Option}.
   *
   * @param option The option to get a value for.
   * @param <T> The type of the returned value, and of the value stored in the given {@link Option}.
   */
  @SuppressWarnings("unchecked")
  public <T> T getValue(Option<T> option) {
    // The containsKey check means a stored null value is returned as null, not replaced by the
    // option's default.
    return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }

  public void putAll(Options options) {
    values.putAllFrom(options.values);
  }
}
