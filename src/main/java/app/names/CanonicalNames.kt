package app.names

import named.FirstNamedClass
import named.SecondNamedClass

/**
 * Holds the canonical names of [FirstNamedClass] and [SecondNamedClass].
 *
 * The names are read during class initialization and stored as public properties.
 */
object CanonicalNames {
    /**
     * Exposed to Java as a static field with no getter.
     */
    @JvmField
    val firstClassName: String = FirstNamedClass::class.java.canonicalName as String

    @JvmField
    val secondClassName: String = SecondNamedClass::class.java.canonicalName as String
}
