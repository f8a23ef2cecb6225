/*
 * Marker binder interface for status-and-location replies; it declares no methods of its own.
 */
package app.location.internal;

import android.os.IInterface;

public interface LocationStatusCallback extends IInterface {
}
