/*
 * Gives back the default view-model factory of the lazily resolved owner. It uses the fragment's
 * own factory when that owner does not supply one.
 */
package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import id.go.valdazo.epresence.ui.fragment.epresence.HomeFragment

/** Supplies the default view-model factory of the lazily resolved owner, falling back to the fragment's. */
class HomeViewModelFactoryProvider(val fragment: HomeFragment, val viewModelLazy: Lazy<ViewModelStoreOwner>, val kind: Int) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading viewModelLazy.value here forces the lazy owner to resolve on the first call.
        var defaultViewModelProviderFactory: ViewModelProvider.Factory?
        (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory.apply {
            // apply runs even when the safe-call chain yields null, which is what makes the
            // fallback to the fragment's factory reachable.
            defaultViewModelProviderFactory = this ?: fragment.defaultViewModelProviderFactory
        }
        return defaultViewModelProviderFactory!!
    }
}
