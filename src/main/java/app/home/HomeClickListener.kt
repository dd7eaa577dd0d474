/*
 * Routes a click on HomeFragment to one of seven actions, chosen by the action code fixed at
 * construction: clock in (0), clock out (1), time verification (2), a clock-in/clock-out choice
 * sheet (3), and opening the presence list (4), performance (5) or change-shift screen (any other
 * value). Clock in and clock out pass through the same chain of checks: location permission, mock
 * location, location services, then a face-record condition. The first check that fails shows its
 * own alert or permission request, and the clock action does not run. The choice sheet passes its
 * dialog and a choice code to ClockChoiceClickListener for each option.
 */
package app.home

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import api.LoadingState
import app.presence.verifyTime
import location.isLocationEnabled
import permissions.DeviceChecks
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.ui.activity.epresence.ChangeShiftActivity
import id.go.valdazo.epresence.ui.activity.epresence.PresenceListActivity
import id.go.valdazo.epresence.ui.activity.performance.PerformanceActivity
import id.go.valdazo.epresence.ui.fragment.epresence.HomeFragment
import app.utils.AppUtils

/**
 * Click handlers for HomeFragment. `action` selects which handler body runs.
 */
class HomeClickListener(val fragment: HomeFragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // The action value is read on every click, so a single instance always performs the same
        // action.
        when (action) {

        /** Clock in **/
        0 -> if (fragment.hasLocationPermission()) {
            // The mock-location check runs before the location-services check, so a mocked location always
            // gets its alert, whatever the configuration.
            if (DeviceChecks.isMockLocation(fragment.requireContext()))
                AppUtils.showMockLocationAlert(fragment.requireContext())
            else if (fragment.requireContext().isLocationEnabled())
                // Clock in proceeds when sdStatus is exactly "true" or rekam is any value other
                // than "false". The face-record alert appears only when sdStatus is not "true" and
                // rekam equals "false".
                if (fragment.sdStatus == "true" || fragment.rekam != "false")
                    fragment.launchClockIn()
                else
                    AppUtils.showFaceRecordAlert(fragment.requireContext())
            else
                AppUtils.showEnableLocationDialog(fragment.requireContext())
        } else {
            // The permission result comes back to the fragment's permission callback under request
            // code 1000. Clock in does not run during this click.
            fragment.requestPermissions(
                fragment.locationPermissions,
                1000
            )
        }

        /** Clock out **/
        1 -> if (fragment.hasLocationPermission()) {
            if (DeviceChecks.isMockLocation(fragment.requireContext()))
                AppUtils.showMockLocationAlert(fragment.requireContext())
            else if (fragment.requireContext().isLocationEnabled())
                // Clock out uses the same rule as clock in. For example, sdStatus "false" with
                // rekam "true" still proceeds to launchClockOut.
                if (fragment.sdStatus == "true" || fragment.rekam != "false")
                    fragment.launchClockOut()
                else
                    AppUtils.showFaceRecordAlert(fragment.requireContext())
            else
                AppUtils.showEnableLocationDialog(fragment.requireContext())
        } else {
            fragment.requestPermissions(
                fragment.locationPermissions,
                1000
            )
        }

        /**VERIFY**/
        2 -> {
            val featureViewModel = fragment.featureViewModel
            val nip = fragment.nip
            // The loading state is posted before verifyTime starts, so anything observing
            // mutableTimeVerified sees the request as in flight before a result arrives.
            featureViewModel.mutableTimeVerified.setValue(LoadingState)
            // The work runs in the view model's scope, so it follows the view model's lifetime
            // rather than this click or the fragment's view.
            verifyTime(nip, featureViewModel, featureViewModel.viewModelScope)
        }
        /** Dialog **/
        3 -> if (fragment.hasLocationPermission()) {
            // The sheet checks only permission and location services; the mock-location and
            // face-record checks happen in the clock paths it leads to.
            if (!fragment.requireContext().isLocationEnabled())
                AppUtils.showEnableLocationDialog(fragment.requireContext())
            else {
                val bottomSheetDialog = BottomSheetDialog(
                    fragment.requireContext(),
                    R.style.AppBottomSheetDialogTheme
                )
                // The sheet is inflated with no parent and is not attached, because the dialog
                // supplies the container through setContentView below.
                val sheetView = LayoutInflater.from(fragment.context).inflate(R.layout.layout_presence_bottom_sheet, null as ViewGroup?, false)
                val fabId = R.id.fab
                // The required views are looked up one after another. The first one missing throws
                // a NullPointerException naming its resource, so removing fab, fl_out, fl_in or
                // recyclerView from the layout makes this click crash.
                if ((sheetView.findViewById<View>(fabId) as ImageView?) != null) {
                    // The layout's root must be a ConstraintLayout, or this cast throws.
                    val sheetLayout = sheetView as ConstraintLayout
                    val outId = R.id.fl_out
                    val outView = sheetView.findViewById<View>(outId) as TextView?
                    if (outView != null) {
                        val inId = R.id.fl_in
                        val inView = sheetView.findViewById<View>(inId) as TextView?
                        if (inView != null) {
                            val listId = R.id.recyclerView
                            if ((sheetView.findViewById<View>(listId) as TextView?) != null) {
                                bottomSheetDialog.setContentView(sheetLayout)
                                // fl_in is given choice 0 and fl_out choice 1. Both receive the
                                // same dialog instance.
                                inView.setOnClickListener(ClockChoiceClickListener(fragment, bottomSheetDialog, 0))
                                outView.setOnClickListener(ClockChoiceClickListener(fragment, bottomSheetDialog, 1))
                                // A cancelable sheet can be dismissed without choosing, and then
                                // nothing else happens.
                                bottomSheetDialog.setCancelable(true)
                                bottomSheetDialog.show()
                            } else
                                throw NullPointerException("Missing required view with ID: " + sheetView.getResources().getResourceName(listId))
                        } else
                            throw NullPointerException("Missing required view with ID: " + sheetView.getResources().getResourceName(inId))
                    } else
                        throw NullPointerException("Missing required view with ID: " + sheetView.getResources().getResourceName(outId))
                } else
                    throw NullPointerException("Missing required view with ID: " + sheetView.getResources().getResourceName(fabId))
            }
        } else {
            fragment.requestPermissions(
                fragment.locationPermissions,
                1000
            )
        }


        /** PRESENCE LIST **/
        4 -> {
            // Each screen is opened with a bare intent that carries no extras.
            val intent = Intent(fragment.requireContext(), PresenceListActivity::class.java)
            fragment.context?.startActivity(intent)
        }

        /** PERFORMANCE **/
        5 -> {
            val intent = Intent(fragment.requireContext(), PerformanceActivity::class.java)
            fragment.context?.startActivity(intent)
        }
        /** CHANGE SHIFT **/
        else -> {
            // Any action value outside 0 to 5 lands here.
            val intent = Intent(fragment.requireContext(), ChangeShiftActivity::class.java)
            fragment.context?.startActivity(intent)
        }
    }
}
}
