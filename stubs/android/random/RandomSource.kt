// Stand-in for the shrunk kotlin.random default source: generator = Random.Default.
package random

import kotlin.random.Random

object RandomSource {
    @JvmField
    val generator: Random = Random.Default
}
