// Stands in for the location library's provider: location updates from the framework's LocationManager.
package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat

/**
 * Delivers fixes of the GPS and network providers (network only below HIGH accuracy) to one
 * callback on the main thread, until stop(). Without a location permission nothing is delivered.
 */
class LocationProvider(private val context: Context) {
    private val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var listener: LocationListener? = null

    fun start(callback: LocationCallback, params: LocationParams) {
        stop()
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        if (!granted) return
        val updates = LocationListener { location: Location -> callback.onLocation(location) }
        listener = updates
        val providers = if (params.accuracy >= LocationParams.HIGH) {
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        } else {
            listOf(LocationManager.NETWORK_PROVIDER)
        }
        for (provider in providers) {
            if (!manager.allProviders.contains(provider)) continue
            try {
                manager.requestLocationUpdates(provider, params.interval, params.distance, updates, Looper.getMainLooper())
            } catch (e: SecurityException) {
                // The permission was withdrawn meanwhile: no fixes.
            }
        }
    }

    fun stop() {
        listener?.let { manager.removeUpdates(it) }
        listener = null
    }
}
