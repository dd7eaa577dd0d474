/*
 * Carries an optional close cause that alone decides equality and hash; a null cause hashes to 0.
 */
package app.channel

import app.channel.e_2

internal class ClosedCause (
        @JvmField internal val cause: Throwable?
) : e_2() {
    override fun equals(other: Any?): Boolean = other is ClosedCause && cause == other.cause
    override fun hashCode(): Int = cause.hashCode()
    override fun toString(): String = "Closed($cause)"
}
