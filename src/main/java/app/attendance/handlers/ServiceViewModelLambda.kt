package app.attendance.handlers

import id.go.valdazo.epresence.ui.activity.epresence.ServiceActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies the pieces a view-model activity needs: 0 the factory, 1 the store, and others the creation
 * extras.
 */
class ServiceViewModelLambda(
    val activity: ServiceActivity,
    val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return activity.defaultViewModelProviderFactory
            }
            1 -> {
                return activity.viewModelStore
            }
            else -> {
                return activity.defaultViewModelCreationExtras
            }
        }
    }
}
