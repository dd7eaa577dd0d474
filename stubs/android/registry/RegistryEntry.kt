// Stand-in for Glide's registry entry: a type and the provider registered for it.
package registry

import provider.ViewProvider

class RegistryEntry(@JvmField val type: Class<*>, @JvmField val provider: ViewProvider)
