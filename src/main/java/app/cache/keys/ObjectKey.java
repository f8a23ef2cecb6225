/*
 * Wraps a non-null object as a digest key: equality and hash code come from the wrapped object,
 * and the digest receives the bytes of its toString text, encoded with CHARSET.
 */
package app.cache.keys;

import app.option.DigestUpdatable;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements DigestUpdatable {

    public final Object key;

    public ObjectKey(Object object) {
        // A null argument throws NullPointerException here, so equals, hashCode and updateDigest
        // can use key without a null check.
        this.key = Objects.requireNonNull(object, "Argument must not be null");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + key + '}';
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(key.toString().getBytes(CHARSET));
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
