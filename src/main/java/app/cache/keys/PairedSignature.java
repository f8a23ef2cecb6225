/*
 * Combines a wrapped signature with an int length into one DigestUpdatable: the digest gets the
 * signature's bytes followed by the length as four bytes, and two instances are equal only when
 * both parts match.
 */
package app.cache.keys;

import app.option.DigestUpdatable;
import app.util.HashUtil;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class PairedSignature implements DigestUpdatable {

    public final int totalLength;
    public final DigestUpdatable signature;

    public PairedSignature(int totalLength, DigestUpdatable signature) {
        this.totalLength = totalLength;
        this.signature = signature;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        signature.updateDigest(messageDigest);
        // Integer.SIZE / Byte.SIZE is 32 / 8 = 4 bytes, and ByteBuffer writes big-endian by
        // default, so a length of 258 is written as 0, 0, 1, 2.
        messageDigest.update(
                ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(totalLength).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof PairedSignature) {
            PairedSignature other = (PairedSignature) o;
            return totalLength == other.totalLength && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return HashUtil.hash(signature, totalLength);
    }
}
