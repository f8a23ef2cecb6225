/*
 * Adds no members; it only marks this ThreadSafeBase subclass with the ThreadSafe annotation.
 */
package app.threading;

import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public final class ThreadSafeWrapper extends ThreadSafeBase {
}
