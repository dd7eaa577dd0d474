package id.go.valdazo.epresence

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Robolectric as the app's host (README: "Starting the stub server and the app"): it launches
 * SplashActivity as the launcher does, starts each activity the app asks for, lets the main looper
 * run (the app's requests go to the stub server that network.ServerConfig names), then prints the
 * screen that shows with its visible texts and writes a screenshot to app/target/screen.png (or
 * -Dscreen=FILE). Left out of the test run; run with -Dtest=AppHost.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @Test
    fun run() {
        var activity: Activity = Robolectric.buildActivity(
            Class.forName("id.go.valdazo.epresence.ui.activity.epresence.SplashActivity") as Class<out Activity>
        ).setup().get()
        for (step in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val next: Intent? = shadowOf(activity).nextStartedActivity
            if (next != null) {
                val target = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(target, next).setup().get()
            }
        }
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("  $it") }
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File(System.getProperty("screen") ?: "target/screen.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
