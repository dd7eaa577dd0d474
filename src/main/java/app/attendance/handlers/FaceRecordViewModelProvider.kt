/*
 * Uses the same mapping as the clock-in provider, but kinds 0 and 3 give the factory, kinds 1 and
 * 4 the store, and the rest the creation extras.
 */
package app.attendance.handlers

import id.go.valdazo.epresence.ui.activity.epresence.FaceRecordActivity

class FaceRecordViewModelProvider(
    private val activity: FaceRecordActivity,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0, 3 -> activity.defaultViewModelProviderFactory
        1, 4 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
