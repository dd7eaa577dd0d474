// Stand-ins for Glide's model-loader internals: s_2 = ModelLoader, y_2 = MultiModelLoaderFactory, t_2 = ModelLoaderFactory (build as l), a_2 = AssetUriLoader.AssetFetcherFactory (g), D_2 = UriLoader.LocalUriFetcherFactory (f), b_2 = AssetUriLoader, E_2 = UriLoader.
package k1

import android.content.res.AssetManager
import android.net.Uri

interface s_2

interface y_2

interface t_2 {
    fun l(factory: y_2): s_2
}

interface a_2 {
    fun g(manager: AssetManager, path: String): com.bumptech.glide.load.data.e_2
}

interface D_2 {
    fun f(uri: Uri): com.bumptech.glide.load.data.e_2
}

class b_2(@JvmField val kind: Int, @JvmField val assetManager: AssetManager, @JvmField val factory: a_2) : s_2

class E_2(@JvmField val factory: D_2) : s_2
