// Stands in for the location library's entry point (with(context).location()), not served by any registry.
package locator

import android.content.Context
import location.LocationControl

class ComponentHolder private constructor(private val context: Context) {
    fun location(): LocationControl = LocationControl(context)

    companion object {
        fun with(context: Context): ComponentHolder = ComponentHolder(context)
    }
}
