package location

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * true when the device's location services are switched on.
 */
fun Context.isLocationEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(locationManager)
}
