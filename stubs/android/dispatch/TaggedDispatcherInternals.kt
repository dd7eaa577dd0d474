// Stand-ins for the RecyclerView and Toolbar internals that TaggedDispatcher's copies of AdapterHelper.Callback and Toolbar's menu callback reach: RecyclerView's child helper (k), view cache (h), state (m0), flags, getChildViewHolderInt (M) and DEBUG (G0); the ViewHolder's package-private flag methods; Toolbar's menu view (mMenuView) and menu host (mMenuHostHelper) with its providers. Private parts are read through reflection.
package dispatch

import android.content.Context
import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.RecyclerView.ViewHolder

private fun field(owner: Class<*>, target: Any, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(target)

private fun call(owner: Class<*>, target: Any, name: String, vararg args: Pair<Class<*>, Any?>): Any? =
    owner.getDeclaredMethod(name, *args.map { it.first }.toTypedArray())
        .apply { isAccessible = true }
        .invoke(target, *args.map { it.second }.toTypedArray())

abstract class RecyclerView(context: Context) : androidx.recyclerview.widget.RecyclerView(context) {
    @JvmField val k: Children = Children(this)
    @JvmField val h: ViewCache = ViewCache(this)
    @JvmField val m0: StateFlags = StateFlags()
    @JvmField var q0_3: Boolean = false
    @JvmField var p0: Boolean = false

    /** RecyclerView's ChildHelper (package-private). */
    class Children(private val view: androidx.recyclerview.widget.RecyclerView) {
        val childCount: Int
            get() = view.childCount

        fun getChildAt(index: Int): View = view.getChildAt(index)

        val hiddenViews: Any?
            get() = field(
                Class.forName("androidx.recyclerview.widget.ChildHelper"),
                field(androidx.recyclerview.widget.RecyclerView::class.java, view, "mChildHelper")!!,
                "mHiddenViews"
            )
    }

    /** RecyclerView.Recycler's view cache. */
    class ViewCache(private val view: androidx.recyclerview.widget.RecyclerView) {
        private val recycler: Any
            get() = field(androidx.recyclerview.widget.RecyclerView::class.java, view, "mRecycler")!!

        @Suppress("UNCHECKED_CAST")
        val cachedViews: ArrayList<ViewHolder?>
            get() = field(Recycler::class.java, recycler, "mCachedViews") as ArrayList<ViewHolder?>

        fun removeCachedViewAt(index: Int) {
            call(Recycler::class.java, recycler, "recycleCachedViewAt", Int::class.javaPrimitiveType!! to index)
        }
    }

    /** RecyclerView.State's structure-changed flag (f). */
    class StateFlags {
        @JvmField var f: Boolean = false
    }

    companion object {
        @JvmField var G0: Boolean = false

        @JvmStatic
        fun M(view: View): ViewHolder? =
            (view.parent as? androidx.recyclerview.widget.RecyclerView)?.getChildViewHolder(view)
    }
}

fun ViewHolder.isInvalid(): Boolean = call(ViewHolder::class.java, this, "isInvalid") as Boolean

fun ViewHolder.isRemoved(): Boolean = call(ViewHolder::class.java, this, "isRemoved") as Boolean

fun ViewHolder.addFlags(flags: Int) {
    call(ViewHolder::class.java, this, "addFlags", Int::class.javaPrimitiveType!! to flags)
}

fun ViewHolder.offsetPosition(offset: Int, applyToPreLayout: Boolean) {
    call(
        ViewHolder::class.java, this, "offsetPosition",
        Int::class.javaPrimitiveType!! to offset, Boolean::class.javaPrimitiveType!! to applyToPreLayout
    )
}

/** Toolbar's menu view (private in appcompat). */
val Toolbar.mMenuView: ActionMenuView?
    get() = field(Toolbar::class.java, this, "mMenuView") as ActionMenuView?

/** Toolbar's MenuHostHelper (private in appcompat). */
val Toolbar.mMenuHostHelper: MenuHostHelper
    get() = field(Toolbar::class.java, this, "mMenuHostHelper") as MenuHostHelper

/** MenuHostHelper's registered providers (private in androidx.core). */
@Suppress("UNCHECKED_CAST")
val MenuHostHelper.mMenuProviders: Collection<MenuProvider>
    get() = field(MenuHostHelper::class.java, this, "mMenuProviders") as Collection<MenuProvider>
