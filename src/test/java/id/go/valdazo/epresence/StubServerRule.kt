package id.go.valdazo.epresence

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.orhanobut.hawk.Hawk
import network.ApiClient
import network.ServerConfig
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.StubServer
import java.time.Duration

/**
 * Each test gets the stub server in-process on a free port, with fresh seed data, and the app's one
 * server setting (network.ServerConfig) pointed at it; the session store starts empty.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(0)
        ServerConfig.baseUrl = "http://127.0.0.1:${server.port()}/"
        Hawk.init(RuntimeEnvironment.getApplication()).build()
        Hawk.deleteAll()
        // The app has one Application; each test a new one. The lifecycle library keeps the first it
        // met in a static factory, whose view models would read that one's saved login.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    override fun after() {
        // Answers still on their way are handled within this test: handled in the next one, they
        // would run this test's screens there (and point Hawk back at this test's Application).
        // An answer's handler may ask again, so this waits until no call runs and nothing is posted;
        // calls that the stopped server cuts off answer with their failure here too.
        val calls = (ApiClient::class.java.getDeclaredField("client").apply { isAccessible = true }.get(ApiClient) as OkHttpClient).dispatcher
        val settled = { calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle }
        idleUntil(5_000, settled)
        server.stop()
        idleUntil(2_000, settled)
    }
}

/** Runs the main looper (and so the app's posted work and network answers) until [done] or 10 s. */
fun idleUntil(millis: Long = 10_000, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return
        Thread.sleep(10)
    }
}

/** Starts the activity that [from] asked for, as the system would, or null when it asked for none. */
fun startedFrom(from: Activity): Activity? {
    val intent: Intent = shadowOf(from).nextStartedActivity ?: return null
    @Suppress("UNCHECKED_CAST")
    val target = Class.forName(intent.component!!.className) as Class<out Activity>
    return Robolectric.buildActivity(target, intent).setup().get()
}

/** The visible texts under [view]. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun screen(activity: Activity) = texts(activity.window.decorView).joinToString("\n")

/** The dialog on top, or null. */
fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

fun dialogText() = dialog()?.window?.decorView?.let { texts(it).joinToString("\n") } ?: ""
