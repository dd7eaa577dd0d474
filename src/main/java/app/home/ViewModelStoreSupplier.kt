/*
 * Supplies, on demand, either the view model store or the default creation extras of an owner held
 * behind a lazy, wherever a no-argument function is expected. Reading value forces the lazy, so
 * the owner is resolved at call time and not at construction.
 */
package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelStoreSupplier(
    val ownerLazy: Lazy<*>,
    val access: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Even values 0 to 8 return the store and cast strictly, which throws if the owner is not
        // a ViewModelStoreOwner. Odd values and any other number, such as 9 or -1, return the
        // extras, or CreationExtras.Empty when the owner has no default factory.
        when (access) {
            0 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            1 -> {
                return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            2 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            3 -> {
                return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            4 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            5 -> {
                return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            6 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            7 -> {
                return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }

            8 -> return (ownerLazy.value as ViewModelStoreOwner).viewModelStore
            else -> {
                return (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
