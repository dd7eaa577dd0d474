// Stands in for the location library's request parameters under the names interval, smallestDisplacement, priority.
package config

import location.LocationParams

class LocationRequest : LocationParams() {
    /** Metres, the same as distance. */
    var smallestDisplacement: Float
        get() = distance
        set(value) { distance = value }

    /** The accuracy constant, the same as accuracy. */
    var priority: Int
        get() = accuracy
        set(value) { accuracy = value }
}
