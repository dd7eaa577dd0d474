// Stands in for the location library's update listener (one callback per location fix), not served by any registry.
package location

import android.location.Location

/** Receives each location fix of a started LocationProvider. */
fun interface LocationCallback {
    fun onLocation(location: Location)
}
