/*
 * Returns one of the activity's view-model pieces by kind: 0 gives the default factory, 1 the
 * store, and any other kind the creation extras.
 */
package app.attendance.handlers

import id.go.valdazo.epresence.ui.activity.epresence.ClockInOutActivity

class ClockInViewModelProvider(
    private val activity: ClockInOutActivity,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
