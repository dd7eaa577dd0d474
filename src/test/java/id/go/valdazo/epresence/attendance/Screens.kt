package id.go.valdazo.epresence.attendance

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.StubServerRule
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.dialogText
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.startedFrom
import id.go.valdazo.epresence.ui.activity.LoginActivity
import id.go.valdazo.epresence.ui.activity.epresence.ClockInOutActivity
import id.go.valdazo.epresence.ui.fragment.epresence.HomeFragment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.holidayToday

const val NIP = "198501012010011001"
const val NURSE = "199002022015022002"
const val PASSWORD = "rahasia123"

/** Logs in on the login screen as the user does; the login screen then asks for the main screen. */
fun logIn(nip: String = NIP, password: String = PASSWORD): Activity {
    // Screens open only when the manifest declares them, or an app of the device answers, as on a device.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
    installApp("com.android.camera", MediaStore.ACTION_IMAGE_CAPTURE)
    installApp("android", Intent.ACTION_CHOOSER)
    installApp("com.google.android.apps.maps", Intent.ACTION_VIEW, "http")
    installApp("com.android.vending", Intent.ACTION_VIEW, "market")
    installApp("com.whatsapp", Intent.ACTION_VIEW, "https")
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<TextView>(R.id.nip_edit_text).text = nip
    login.findViewById<TextView>(R.id.password_edit_text).text = password
    login.findViewById<View>(R.id.login_button).performClick()
    idleUntil { login.isFinishing || dialogText().isNotEmpty() }
    return login
}

/** Logs in and returns the main screen that opens; today is a workday unless [holiday]. */
fun StubServerRule.signIn(nip: String = NIP, holiday: Boolean = false): Activity {
    server.holidayToday(holiday)
    return startedFrom(logIn(nip))!!
}

/** The fragment the main screen's bottom navigation shows. */
inline fun <reified T> shown(main: Activity): T {
    val host = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
    idleUntil { host.childFragmentManager.primaryNavigationFragment is T }
    return host.childFragmentManager.primaryNavigationFragment as T
}

/** The home screen after its features answered. */
fun home(main: Activity): HomeFragment = shown<HomeFragment>(main).also { h -> idleUntil { h.isServerConnected } }

/** Location on, permissions granted, and the device at [lat],[lng]. */
fun deviceAt(lat: Double, lng: Double) {
    // FileProvider keeps its roots across tests; each Robolectric test has other directories.
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = app.getSystemService(LocationManager::class.java)
    shadowOf(manager).setLocationEnabled(true)
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
    fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() }
    shadowOf(manager).simulateLocation(fix)
}

var fix: Location? = null

/** Sends the current fix again (the screens listen from their start). */
fun refreshFix() {
    val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
    shadowOf(manager).simulateLocation(Location(fix))
    idleUntil(200)
}

/** Answers the camera the screen opened: writes a photo into the file it asked for. */
fun takePhoto(activity: Activity, path: () -> String?) {
    val request = shadowOf(activity).nextStartedActivityForResult
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
    photo(File(path()!!))
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
    idleUntil(200)
}

/** Answers the image picker the screen opened with a photo file. */
fun pickPhoto(activity: Activity) {
    val request = shadowOf(activity).nextStartedActivityForResult
    val file = photo(File(activity.cacheDir, "picked.jpg"))
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    idleUntil(200)
}

/** A real JPEG file, as a camera writes it. */
private fun photo(file: File) = file.also { ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", it) }

const val OFFICE_LAT = -6.99321
const val OFFICE_LNG = 110.42031

/** From home's check in/out sheet ([choice]: R.id.fl_in or fl_out) to the clock screen, with a fix there. */
fun openClock(main: Activity, choice: Int): ClockInOutActivity {
    home(main).binding!!.firstItem.root.performClick()
    dialog()!!.findViewById<View>(choice).performClick()
    return (startedFrom(main) as ClockInOutActivity).also { refreshFix() }
}

/** Takes the photo and confirms; returns the screen that opens then, or null. */
fun clockWithPhoto(clock: ClockInOutActivity): Activity? {
    clock.binding.ivPhoto.performClick()
    takePhoto(clock) { clock.photoPath }
    if (!clock.binding.btnPresence.isEnabled) return null // a disabled button takes no tap
    clock.binding.btnPresence.performClick()
    dialog()?.findViewById<View>(R.id.action_button)?.performClick() ?: return null
    idleUntil { clock.isFinishing }
    return startedFrom(clock)
}

/** The first view under [view] (itself included) that answers taps. */
fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

private fun installApp(pkg: String, action: String, scheme: String? = null) {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val app = ComponentName(pkg, "$pkg.Main")
    pm.addActivityIfNotPresent(app)
    pm.addIntentFilterForActivity(app, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); scheme?.let { addDataScheme(it) } })
}

/** The device loses its connection. */
fun networkOff() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
