// Stands in for the location library's request parameters (interval, distance, accuracy), not served by any registry.
package location

/**
 * How often and how precisely a LocationProvider asks for fixes: interval in milliseconds, distance
 * in metres (0 = every fix), accuracy one of the constants below.
 */
open class LocationParams {
    var interval: Long = 500L
    var distance: Float = 0f
    var accuracy: Int = HIGH

    companion object {
        const val LOWEST = 1
        const val LOW = 2
        const val MEDIUM = 3
        const val HIGH = 4
    }
}
