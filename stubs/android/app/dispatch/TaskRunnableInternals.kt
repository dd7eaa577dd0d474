// Stand-ins for TaskRunnable's library copies in this package: IconToggle / ActionHandler (Material end-icon delegates), DeferredTask (datatransport critical-section lambda), and the private members of ProcessLifecycleOwner, SideSheetBehavior, CarouselLayoutManager and FirebaseInstallations they reach (reflection or public API).
package app.dispatch

import android.widget.AutoCompleteTextView
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.installations.FirebaseInstallations
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import worker.StoreWorker

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

private fun call(owner: Class<*>, target: Any, name: String, vararg args: Pair<Class<*>, Any?>): Any? =
    owner.getDeclaredMethod(name, *args.map { it.first }.toTypedArray())
        .apply { isAccessible = true }
        .invoke(target, *args.map { it.second }.toTypedArray())

/** Material's end-icon delegate that shows or hides its icon. */
interface IconToggle {
    fun setShown(shown: Boolean)
}

/** Material's dropdown end-icon delegate: its text view and popup-shown state. */
abstract class ActionHandler(@JvmField val autoCompleteTextView: AutoCompleteTextView) {
    @JvmField
    var popupShowing: Boolean = false

    abstract fun onPopupShown(showing: Boolean)
}

/** datatransport's critical-section lambda: runs the store worker's job [kind]. */
class DeferredTask(@JvmField val worker: StoreWorker, @JvmField val kind: Int) : SynchronizationGuard.CriticalSection<Any?> {
    override fun execute(): Any? = worker.work(kind)
}

val ProcessLifecycleOwner.g: Int
    get() = field(ProcessLifecycleOwner::class.java, "resumedCounter").getInt(this)

val ProcessLifecycleOwner.f: Int
    get() = field(ProcessLifecycleOwner::class.java, "startedCounter").getInt(this)

val ProcessLifecycleOwner.k: LifecycleRegistry
    get() = field(ProcessLifecycleOwner::class.java, "registry").get(this) as LifecycleRegistry

var ProcessLifecycleOwner.h: Boolean
    get() = field(ProcessLifecycleOwner::class.java, "pauseSent").getBoolean(this)
    set(value) = field(ProcessLifecycleOwner::class.java, "pauseSent").setBoolean(this, value)

var ProcessLifecycleOwner.i: Boolean
    get() = field(ProcessLifecycleOwner::class.java, "stopSent").getBoolean(this)
    set(value) = field(ProcessLifecycleOwner::class.java, "stopSent").setBoolean(this, value)

val SideSheetBehavior<*>.i: ViewDragHelper?
    get() = field(SideSheetBehavior::class.java, "viewDragHelper").get(this) as ViewDragHelper?

fun SideSheetBehavior<*>.x(state: Int) {
    call(SideSheetBehavior::class.java, this, "setStateInternal", Int::class.javaPrimitiveType!! to state)
}

fun CarouselLayoutManager.o0() {
    call(CarouselLayoutManager::class.java, this, "refreshKeylineState")
}

fun FirebaseInstallations.d() {
    call(FirebaseInstallations::class.java, this, "doRegistrationOrRefresh", Boolean::class.javaPrimitiveType!! to false)
}
