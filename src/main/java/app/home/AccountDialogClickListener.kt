/*
 * Handles the confirm button of the account dialogs, and the access value fixed at construction
 * picks the path. One path logs in again with the fragment's stored credentials, the other leaves
 * for the login screen. Both paths wipe Hawk storage and dismiss the dialog. The re-login path
 * checks the network first and reports an error instead of clearing when offline.
 */
package app.home

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.helpers.NetworkHelper
import app.utils.AppUtils
import id.go.valdazo.epresence.ui.activity.LoginActivity
import id.go.valdazo.epresence.ui.fragment.epresence.AccountFragment
import com.orhanobut.hawk.Hawk

/**
 * access 0 runs the re-login path and any other value runs the logout path;
 * AccountMenuClickListener passes 0 for the update confirmation and 1 for logout.
 */
class AccountDialogClickListener(
    val fragment: AccountFragment,
    val dialog: AlertDialog,
    val access: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (access) {
            0 -> {
                val isConnected =
                    NetworkHelper.isConnected(fragment.requireContext())
                if (isConnected) {
                    // Each clear() follows a fresh build() on the fragment's context. The pair
                    // runs three times, before login is called: an answer that comes at once is
                    // stored within login(), and clearing after it would drop the new data.
                    Hawk.init(fragment.context).build()
                    Hawk.deleteAll()
                    Hawk.init(fragment.context).build()
                    Hawk.deleteAll()
                    Hawk.init(fragment.context).build()
                    Hawk.deleteAll()
                    fragment.viewModel.login(
                        fragment.version,
                        fragment.nip,
                        fragment.password,
                    )
                } else {
                    // When offline, stored data is kept and login is not attempted, but the dialog
                    // still closes below.
                    AppUtils.showError(fragment.requireContext())
                }
                dialog.dismiss()
            }

            else -> {
                // The login screen starts and the hosting activity finishes before storage is
                // cleared; the Activity cast needs the fragment attached to an Activity context,
                // and a null or other context makes it throw.
                Intent(fragment.context, LoginActivity::class.java).also {
                    fragment.context?.startActivity(it)
                }

                (fragment.context as Activity).finish()
                Hawk.init(fragment.context).build()
                Hawk.deleteAll()
                Hawk.init(fragment.context).build()
                Hawk.deleteAll()
                Hawk.init(fragment.context).build()
                Hawk.deleteAll()
                dialog.dismiss()
            }
        }
    }
}
