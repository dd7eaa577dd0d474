package app.ui

import id.go.valdazo.epresence.ui.activity.LoginActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies the view model factory, store or creation extras of the login screen, chosen by index.
 */
class LoginViewModelLambda(
    val activity: LoginActivity,
    val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Index 0 gives the factory, 1 the store, and any other value the creation extras.
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }

}
