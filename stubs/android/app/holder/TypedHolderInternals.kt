// Stand-ins for the private members of library classes that TypedHolder's copies reach: ActionMenuView's listeners (E, mMenuBuilderCallback), Toolbar's menu host (L) and item listener (N_3), CoordinatorLayout's last insets (s) and status-bar flag (t), BottomAppBar's inset flags and fields (m0, n0, o0, s0, u0, t0, c0, d0, I, J) and ViewPager2's setCurrentItemInternal (b); read through reflection or the public API.
package app.holder

import android.animation.Animator
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuHostHelper
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomappbar.BottomAppBar

private fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

private fun call(owner: Class<*>, target: Any, name: String, vararg args: Pair<Class<*>, Any?>): Any? =
    owner.getDeclaredMethod(name, *args.map { it.first }.toTypedArray())
        .apply { isAccessible = true }
        .invoke(target, *args.map { it.second }.toTypedArray())

val ActionMenuView.E: ActionMenuView.OnMenuItemClickListener?
    get() = field(ActionMenuView::class.java, "mOnMenuItemClickListener").get(this) as ActionMenuView.OnMenuItemClickListener?

val ActionMenuView.mMenuBuilderCallback: MenuBuilder.Callback?
    get() = field(ActionMenuView::class.java, "mMenuBuilderCallback").get(this) as MenuBuilder.Callback?

/** Toolbar's MenuHostHelper; h_2 = its providers. */
class MenuHostProviders(private val helper: MenuHostHelper) {
    val h_2: Any?
        get() = field(MenuHostHelper::class.java, "mMenuProviders").get(helper)
}

val Toolbar.L: MenuHostProviders
    get() = MenuHostProviders(field(Toolbar::class.java, "mMenuHostHelper").get(this) as MenuHostHelper)

val Toolbar.N_3: Toolbar.OnMenuItemClickListener?
    get() = field(Toolbar::class.java, "mOnMenuItemClickListener").get(this) as Toolbar.OnMenuItemClickListener?

var CoordinatorLayout.s: WindowInsetsCompat?
    get() = field(CoordinatorLayout::class.java, "mLastInsets").get(this) as WindowInsetsCompat?
    set(value) = field(CoordinatorLayout::class.java, "mLastInsets").set(this, value)

var CoordinatorLayout.t: Boolean
    get() = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").getBoolean(this)
    set(value) = field(CoordinatorLayout::class.java, "mDrawStatusBarBackground").setBoolean(this, value)

val BottomAppBar.m0: Boolean
    get() = field(BottomAppBar::class.java, "paddingBottomSystemWindowInsets").getBoolean(this)

val BottomAppBar.n0: Boolean
    get() = field(BottomAppBar::class.java, "paddingLeftSystemWindowInsets").getBoolean(this)

val BottomAppBar.o0: Boolean
    get() = field(BottomAppBar::class.java, "paddingRightSystemWindowInsets").getBoolean(this)

var BottomAppBar.s0: Int
    get() = field(BottomAppBar::class.java, "bottomInset").getInt(this)
    set(value) = field(BottomAppBar::class.java, "bottomInset").setInt(this, value)

var BottomAppBar.u0: Int
    get() = field(BottomAppBar::class.java, "leftInset").getInt(this)
    set(value) = field(BottomAppBar::class.java, "leftInset").setInt(this, value)

var BottomAppBar.t0: Int
    get() = field(BottomAppBar::class.java, "rightInset").getInt(this)
    set(value) = field(BottomAppBar::class.java, "rightInset").setInt(this, value)

val BottomAppBar.c0: Animator?
    get() = field(BottomAppBar::class.java, "modeAnimator").get(this) as Animator?

val BottomAppBar.d0: Animator?
    get() = field(BottomAppBar::class.java, "menuAnimator").get(this) as Animator?

fun BottomAppBar.J() {
    call(BottomAppBar::class.java, this, "setCutoutStateAndTranslateFab")
}

fun BottomAppBar.I() {
    call(BottomAppBar::class.java, this, "setActionMenuViewPosition")
}

/**
 * The smooth-scroll argument is always true here, so each move animates, as
 * ViewPager2.setCurrentItem(item) does. This stub calls setCurrentItemInternal directly, so it
 * skips the check in setCurrentItem that throws while the pager is fake dragging.
 */
fun ViewPager2.b(item: Int) {
    call(ViewPager2::class.java, this, "setCurrentItemInternal", Int::class.javaPrimitiveType!! to item, Boolean::class.javaPrimitiveType!! to true)
}
