// Stands in for the location library's entry point (from(context).location()), not served by any registry.
package c0

import android.content.Context
import location.LocationControl

class LocationHelper private constructor(private val context: Context) {
    fun location(): LocationControl = LocationControl(context)

    companion object {
        fun from(context: Context): LocationHelper = LocationHelper(context)
    }
}
