package app.ui

import id.go.valdazo.epresence.ui.activity.MainActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies the view model factory, store or creation extras of the main screen, chosen by index.
 */
class MainViewModelLambda(
    val activity: MainActivity,
    val index: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Indexes 0 to 2 and 3 to 5 repeat the same trio: factory, store, then creation extras;
        // higher values give extras.
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }

}
