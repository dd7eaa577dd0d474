package app.attendance.handlers

import id.go.valdazo.epresence.ui.activity.epresence.ServiceActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies the pieces a view-model lazy needs: 0 the factory, 1 the store, and others the creation
 * extras.
 */
class ServiceViewModelLambda(
    val lazy: ServiceActivity,
    val aiAnalyzer: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when (aiAnalyzer) {
            0 -> {
                return lazy.defaultViewModelProviderFactory
            }
            1 -> {
                return lazy.viewModelStore
            }
            else -> {
                return lazy.defaultViewModelCreationExtras
            }
        }
    }
}
