/*
 * Supplies a DigestUpdatable that writes no bytes, so any digest it updates is left unchanged;
 * EMPTY is one shared instance.
 */
package app.cache.keys;

import app.option.DigestUpdatable;

import java.security.MessageDigest;

public final class EmptySignature implements DigestUpdatable {
    public static final EmptySignature EMPTY = new EmptySignature();

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Adds nothing to the digest.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
