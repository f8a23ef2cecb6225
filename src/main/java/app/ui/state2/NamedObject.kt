package app.ui.state2

/**
 * A base class for objects whose string form is their simple class name.
 */
internal sealed class NamedObject {
    /**
     * Returns this object's unqualified class name.
     *
     * @return The simple name.
     */
    final override fun toString(): String = this::class.simpleName!!

    /**
     * @return The hash code of `this.toString()`.
     */
    final override fun hashCode(): Int = toString().hashCode()

    /**
     * Prints as "NoneMarker", and its hash is that name's hash, so it is stable across runs.
     */
    object NoneMarker : NamedObject()
    object AnyMarker : NamedObject()
}
