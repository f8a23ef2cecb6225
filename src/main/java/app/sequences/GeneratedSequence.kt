/*
 * Builds a lazy sequence from a seed function and a step function, ending at the first null either
 * one returns. Each call to iterator starts a fresh iterator that calls seed again.
 */
package app.sequences

import java.util.NoSuchElementException
import kotlin.sequences.Sequence

class GeneratedSequence<T : Any>(private val seed: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = GeneratedIterator()

    /**
     * Generated sequence iterator.
     */
    inner class GeneratedIterator : Iterator<T> {
        private var value: Any? = null
        // Example with seed 1 and a step returning it + 1 while below 3, else null: the iterator
        // yields 1, 2, 3, then state 0 stops any further step calls.
        private var state = -2 // -2 for initial unknown value, -1 for next unknown value, 0 for done, 1 for continue

        private fun calcNext() {
            // this.value is non-null here because state -1 is set only after next returned a
            // non-null value.
            val value = if (state == -2) seed() else getNextValue(this.value!! as T)
            this.value = value
            state = if (value == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0) {
                calcNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val result = value as T
            state = -1
            return result
        }

        // Repeated hasNext calls compute at most one value, and state 1 holds that value until
        // next consumes it.
        override fun hasNext(): Boolean {
            if (state < 0) {
                calcNext()
            }
            return state == 1
        }
    }
}
