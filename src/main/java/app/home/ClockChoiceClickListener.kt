package app.home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import id.go.valdazo.epresence.ui.fragment.epresence.HomeFragment

/**
 * A choice of the home clock-in/out sheet (HomeClickListener 3): closes the sheet, then runs the
 * clock-in (0) or clock-out (1) action.
 */
class ClockChoiceClickListener(val fragment: HomeFragment, val sheet: BottomSheetDialog, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        sheet.dismiss()
        HomeClickListener(fragment, action).onClick(v)
    }
}
