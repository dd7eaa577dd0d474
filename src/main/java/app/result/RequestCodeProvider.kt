package app.result

import random.RandomSource

/**
 * Yields 65536 up to Int.MAX_VALUE; the bound 2147418112 keeps the sum from overflowing.
 */
object RequestCodeProvider : () -> Int {
    // random request code, never below 0x10000
    override fun invoke(): Int = 0x00010000 + RandomSource.generator.nextInt(2147418112)
}
