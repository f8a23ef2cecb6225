package app.option;

import android.text.TextUtils;

import java.security.MessageDigest;

/**
 * A key with an optional default value and an {@link Updater} that writes a value for the key into
 * a {@link MessageDigest}. Two options are equal when their keys are equal.
 *
 * @param <T> The type of the option value.
 */
public final class Option<T> {

  /**
   * Default returned by Options.getValue when the option has not been put into an Options set.
   */
  public final T value;
  public final String key;
  public final Updater<T> updater;
  /**
   * Null until Options.updateDigest first fills it from the key. Volatile, so a thread that reads
   * a non-null reference also sees the array's contents.
   */
  public volatile byte[] keyBytes;

  public Option(String key, T value, Updater<T> updater) {
    // Equality and hashing use only the key, so a null key is rejected here rather than failing
    // later in equals or hashCode.
    if(TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

  /**
   * Writes an option value into a {@link MessageDigest}.
   *
   * @param <T> The type of the object to update the digest with.
   */
  public interface Updater<T> {
    /**
     * Called to update the given {@link java.security.MessageDigest}.
     *
     * @param keyBytes The bytes of the option's key.
     * @param value The value set for the option.
     * @param messageDigest The digest to update.
     */
    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }

  /** An updater that leaves the digest unchanged. */
  public static final Updater EMPTY_UPDATER =
      new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object newValue, MessageDigest messageDigest) {
          // Do nothing.
        }
      };

  /**
   * Returns a new {@link Option} for the given key with a null default value and an updater that
   * does nothing.
   *
   * @param key A non-empty key to identify the option.
   * @param <T> The type of the value that will be returned.
   * @see #withValue(String, Object)
   */
  @SuppressWarnings("unchecked")
  public static <T> Option<T> keyOnly(String key) {
    // The raw EMPTY_UPDATER makes this assignment unchecked, which is why the warning is
    // suppressed.
    return new Option<T>(key, null /*defaultValue*/, EMPTY_UPDATER);
  }

  /**
   * Returns a new {@link Option} for the given key with a default value and an updater that does
   * nothing.
   *
   * @param key A non-empty key to identify the option.
   * @param <T> The type of the value that will be returned.
   * @see #keyOnly(String)
   */
  @SuppressWarnings("unchecked")
  public static <T> Option<T> withValue(String key, T value) {
    return new Option<T>(key, value, EMPTY_UPDATER);
  }

  @Override
  public boolean equals(Object o) {
    // Only the key is compared. Options with the same key but different defaults or updaters are
    // treated as the same entry.
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return this.key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
