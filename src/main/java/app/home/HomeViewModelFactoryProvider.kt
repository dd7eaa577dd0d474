package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import id.go.valdazo.epresence.ui.fragment.epresence.HomeFragment
import L3.d_2
import X3.a_2

/** Supplies the default view-model factory of the lazily resolved owner, falling back to the fragment's. */
class HomeViewModelFactoryProvider(val fragment: HomeFragment, val viewModelLazy: d_2<ViewModelStoreOwner>, val kind: Int) : a_2<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        var defaultViewModelProviderFactory: ViewModelProvider.Factory?
        (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory.apply {
            // Reading value resolves the lazy owner. Its factory is used when it provides one, and
            // the fragment's otherwise.
            defaultViewModelProviderFactory = this ?: fragment.defaultViewModelProviderFactory
        }
        // Always assigned above, so this does not throw.
        return defaultViewModelProviderFactory!!
    }
}
