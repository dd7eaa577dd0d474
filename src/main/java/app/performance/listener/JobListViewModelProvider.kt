/*
 * Supplies one view model piece of JobListActivity, chosen by kind: 0 gives the provider factory,
 * 1 the store, and anything else the creation extras.
 */
package app.performance.listener

import id.go.valdazo.epresence.ui.activity.performance.JobListActivity

class JobListViewModelProvider(
    val activity: JobListActivity,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
