// Stand-in for the back-callback helper the shrunk code calls as BackCompat.register (API 33 and later): registers the block at the default priority.
package compat

import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi

object BackCompat {
    @RequiresApi(33)
    fun register(dispatcher: OnBackInvokedDispatcher, onBack: () -> Unit) =
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) { onBack() }
}
