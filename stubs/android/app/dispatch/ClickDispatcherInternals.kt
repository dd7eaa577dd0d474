// Stand-ins for ClickDispatcher's library copies: Material's password-toggle and clear-text end-icon delegates (PasswordFieldController, SearchInputController) and the shrunk refresher (DataRefresher).
package app.dispatch

import android.widget.EditText

abstract class PasswordFieldController {
    @JvmField
    var passwordField: EditText? = null

    abstract fun syncVisibilityIcon()
}

abstract class SearchInputController {
    @JvmField
    var input: EditText? = null

    abstract fun syncClearIcon()
}

interface DataRefresher {
    fun refresh()
}
