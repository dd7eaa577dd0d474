package app.attendance.handlers

import android.text.Editable
import id.go.valdazo.epresence.ui.activity.epresence.ServiceActivity

/**
 * Re-checks the submit button on every edit. Every value of kind runs the same steps, and reading
 * binding first throws if it is not ready.
 */
class ServiceTextWatcher(
    private val activity: ServiceActivity,
    private val kind: Int,
) : android.text.TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                // Fails early when the binding has not been initialized yet
                activity.binding
                activity.updateSubmitButton()
            }
            else -> {
                // Fails early when the binding has not been initialized yet
                activity.binding
                activity.updateSubmitButton()
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
