package task

import android.os.Handler
import app.home.HomeClickListener
import id.go.valdazo.epresence.ui.fragment.epresence.HomeFragment

/**
 * Posted once by HomeFragment.onViewCreated, so it runs after the session fields are set: verifies
 * this month's time as a tap on the top icon does (HomeClickListener 2).
 */
class HandlerTask(val fragment: HomeFragment, val handler: Handler) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        HomeClickListener(fragment, 2).onClick(binding.iconImage)
    }
}
