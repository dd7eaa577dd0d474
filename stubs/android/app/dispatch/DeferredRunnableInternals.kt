// Stand-ins for the private members of library classes that DeferredRunnable's copies reach (TextInputLayout's end icon, BottomSheetBehavior's drag helper/state, SearchAutoComplete's pending IME flag, Toolbar's menu view and its presenter, StaggeredGridLayoutManager.checkForGaps), read through reflection or the public API.
package app.dispatch

import android.view.View
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import androidx.customview.widget.ViewDragHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout

private fun declared(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

/** TextInputLayout's end layout; l is its end icon view. */
class EndIconHolder(@JvmField val l: View)

val TextInputLayout.h_2: EndIconHolder
    get() = EndIconHolder(findViewById(com.google.android.material.R.id.text_input_end_icon))

val BottomSheetBehavior<*>.M: ViewDragHelper?
    get() = declared(BottomSheetBehavior::class.java, "viewDragHelper").get(this) as ViewDragHelper?

fun ViewDragHelper.f(): Boolean = continueSettling(true)

val BottomSheetBehavior<*>.L: Int
    get() = state

fun BottomSheetBehavior<*>.J(state: Int) {
    BottomSheetBehavior::class.java.getDeclaredMethod("setStateInternal", Int::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(this, state)
}

var SearchAutoComplete.k: Boolean
    get() = declared(SearchAutoComplete::class.java, "mHasPendingShowSoftInputRequest").getBoolean(this)
    set(value) = declared(SearchAutoComplete::class.java, "mHasPendingShowSoftInputRequest").setBoolean(this, value)

val Toolbar.f_3: ActionMenuView?
    get() = declared(Toolbar::class.java, "mMenuView").get(this) as ActionMenuView?

/** ActionMenuView's presenter (package-private in appcompat; its shrunk name y clashes with View.getY); n = showOverflowMenu. */
class MenuPresenterHolder(@JvmField val view: ActionMenuView) {
    fun n(): Boolean = view.showOverflowMenu()
}

val ActionMenuView.mPresenter: MenuPresenterHolder?
    get() = if (declared(ActionMenuView::class.java, "mPresenter").get(this) != null) MenuPresenterHolder(this) else null

fun StaggeredGridLayoutManager.E0(): Boolean =
    StaggeredGridLayoutManager::class.java.getDeclaredMethod("checkForGaps")
        .apply { isAccessible = true }
        .invoke(this) as Boolean
