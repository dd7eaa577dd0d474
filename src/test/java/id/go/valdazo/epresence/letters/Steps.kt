package id.go.valdazo.epresence.letters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.dialog
import id.go.valdazo.epresence.idleUntil
import id.go.valdazo.epresence.screen
import id.go.valdazo.epresence.texts
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import network.ApiClient
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The seeded users (stubs/server seed.json): staff, a nurse without a letters position, the head of unit 1. */
const val STAFF = "198501012010011001"
const val NURSE = "199002022015022002"
const val HEAD = "197005051995031003"
const val PASSWORD = "rahasia123"

/** Logs nip in as the app's login does on success (ResponseHandler kind 1): the user under "user_key", nip in "loginPrefsFile", the password in the session store. */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
fun loggedIn(nip: String, password: String = PASSWORD) {
    Hawk.deleteAll() // as the logout before it does: no other user's letters session stays
    val login = GlobalScope.async(Dispatchers.IO) { ApiClient.getDefaultService().login(nip, password, "1") }
    idleUntil { login.isCompleted }
    Hawk.put("user_key", login.getCompleted())
    RuntimeEnvironment.getApplication().getSharedPreferences("loginPrefsFile", 0).edit()
        .putString("nip", nip).commit()
    Hawk.put("password", password)
}

private fun find(view: View, text: String): View? = when {
    !view.isShown -> null
    view is TextView && view.text.toString() == text -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
    else -> null
}

/** Taps what shows [text] (the view, or the row holding it), as the user does. */
fun tap(root: View, text: String) {
    var view: View? = find(root, text) ?: error("\"$text\" not shown in:\n" + texts(root).joinToString("\n"))
    while (view != null && !view.isClickable) view = view.parent as? View
    view!!.performClick()
}

fun tap(activity: Activity, text: String) = tap(activity.window.decorView, text)

fun tapInDialog(text: String) = tap(dialog()!!.window!!.decorView, text)

/** The first view of type T on the screen. */
inline fun <reified T : View> firstOn(activity: Activity): T? = first(activity.window.decorView) { it is T } as T?

fun first(view: View, match: (View) -> Boolean): View? = when {
    match(view) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { first(view.getChildAt(it), match) }
    else -> null
}

/** The first list on the screen. */
fun listOn(activity: Activity): RecyclerView = firstOn<RecyclerView>(activity)!!

/** The text of the latest toast, plain or styled (SnackbarHelper). */
fun toastText(): String? = ShadowToast.getLatestToast()?.let { (it.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }

/** Chooses item [id] of the screen's bar menu, as the user does: it must be there and shown. */
fun choose(activity: Activity, id: Int) {
    idleUntil { firstOn<Toolbar>(activity)?.menu?.findItem(id)?.isVisible == true }
    val menu = firstOn<Toolbar>(activity)!!.menu
    assertTrue("menu item shown", menu.findItem(id)?.isVisible == true)
    menu.performIdentifierAction(id, 0)
}

/** Hands the result [picker] finished with back to [from], which started it for a result. */
fun returnResult(from: Activity, picker: Activity) {
    val asked = shadowOf(from).nextStartedActivityForResult
    shadowOf(from).receiveResult(asked.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}

/** The letters host, opened from the home screen's tile; it logs in to the letters server with the saved login. */
fun openLetters(): VelletraActivity = Robolectric.buildActivity(VelletraActivity::class.java).setup().get()

fun tabs(host: Activity): List<String> =
    host.findViewById<TabLayout>(R.id.tabs).let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }

/** Opens the letters host as nip and waits until [text] shows on it. */
fun lettersShowing(nip: String, text: String): VelletraActivity {
    loggedIn(nip)
    val host = openLetters()
    idleUntil { text in screen(host) }
    return host
}
