// Stands in for the location library's per-context location control (its provider), not served by any registry.
package location

import android.content.Context
import java.util.WeakHashMap

/**
 * The location control of one context: every LocationControl made for the same context shares one
 * provider, so the provider started in onCreate is the one stopped in onDestroy. The provider
 * holds only the application context, so the context stays collectable.
 */
class LocationControl(context: Context) {
    val provider: LocationProvider = providers.getOrPut(context) { LocationProvider(context.applicationContext) }

    private companion object {
        val providers = WeakHashMap<Context, LocationProvider>()
    }
}
