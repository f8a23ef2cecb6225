/*
 * Immutable HTTP header name and value pair with value-based equality.
 */
package network.queue;

import android.text.TextUtils;

public final class Header {
    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass check means only exact Header instances can compare equal.
        if (obj == null || Header.class != obj.getClass()) {
            return false;
        }
        Header otherHeader = (Header) obj;
        // TextUtils.equals treats two nulls as equal, so headers with null names or values still
        // compare.
        return TextUtils.equals(this.name, otherHeader.name) && TextUtils.equals(value, otherHeader.value);
    }

    @Override
    public int hashCode() {
        // Unlike equals, the hash dereferences name and value, so it throws when either is null.
        return (this.name.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Header[name=" + this.name + ",value=" + this.value + "]";
    }
}
