/*
 * Routes clicks on the account screen's menu entries, and the access value fixed per listener
 * chooses one action. Some values start another activity and one opens the store listing. The rest
 * build a confirmation dialog from a layout binding and show it with a transparent window
 * background. For the update and logout cases, that dialog's confirm button goes to
 * AccountDialogClickListener. Each click builds its dialog fresh, and clicks share no state with
 * one another.
 */
package app.home

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.core.net.toUri
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.databinding.AdbGotologinBinding
import id.go.valdazo.epresence.databinding.AdbNormalBinding
import id.go.valdazo.epresence.ui.activity.epresence.FaceRecordActivity
import id.go.valdazo.epresence.ui.activity.epresence.PersonalInformationActivity
import id.go.valdazo.epresence.ui.activity.epresence.SupportCenterActivity
import id.go.valdazo.epresence.ui.fragment.epresence.AccountFragment
import app.util.WindowHelper

/**
 * fragment supplies the context and strings here, and through AccountDialogClickListener it also
 * supplies the view model and credentials used on confirm.
 */
class AccountMenuClickListener(
    val fragment: AccountFragment,
    val access: Int,
) : View.OnClickListener {
    /**
     * access picks the action: 0 opens the forgot-password confirmation, 1 face record, 2 personal
     * information, 3 update-personal-data confirmation, 4 store page, 5 support center. Any other
     * value opens the logout confirmation.
     */
    override fun onClick(v: View) {
        when (access) {
            0 -> {
                // requireContext throws if the fragment is detached, so this branch needs an
                // attached fragment.
                val context = fragment.requireContext()
                val binding = AdbNormalBinding.inflate(LayoutInflater.from(context))
                val dialog = AlertDialog.Builder(context).apply {
                    setView(binding.root)
                }.create()

                binding.apply {
                    contentText.text = context.getString(R.string.forgot_password_confirmation_message)
                    cancelButton.text = context.getString(R.string.cancel)
                    okButton.text = context.getString(R.string.permission)
                    // OK and cancel only dismiss the dialog.
                    okButton.setOnClickListener { dialog.dismiss() }
                    cancelButton.setOnClickListener { dialog.dismiss() }
                }

                dialog.setCancelable(true)
                dialog.show()
                // Runs after show(), and the let skips the call when the dialog has no window; the
                // same step ends the other two dialog branches.
                dialog.window?.let { WindowHelper.setBackgroundColor(Color.TRANSPARENT, it) }
            }

            1 -> {
                // fragment.context is nullable, so if the fragment is detached the safe call skips
                // startActivity and the click does nothing; branches 2 and 5 behave the same way.
                Intent(fragment.context, FaceRecordActivity::class.java).also {
                    fragment.context?.startActivity(
                        it,
                    )
                }
            }

            2 -> {
                Intent(fragment.context, PersonalInformationActivity::class.java).also {
                    fragment.context?.startActivity(
                        it,
                    )
                }
            }

            3 -> {
                val binding =
                    AdbGotologinBinding.inflate(
                        LayoutInflater.from(fragment.requireContext()),
                    )
                val dialog =
                    AlertDialog.Builder(fragment.requireContext()).apply {
                        setView(binding.root)
                    }.create()
                // Strings come from fragment.getString, which also needs the fragment attached.
                with(binding) {
                    titleText.text = fragment.getString(R.string.version)
                    messageText.text = fragment.getString(R.string.update_confirmation)
                    confirmButton.text =
                        fragment.getString(R.string.yes)
                    // The confirm ("yes") button runs the AccountDialogClickListener action with
                    // access 0; "no" only dismisses.
                    confirmButton.setOnClickListener(AccountDialogClickListener(fragment, dialog, 0))
                    cancelButton.text =
                        fragment.getString(R.string.no)
                    cancelButton.setOnClickListener {
                        dialog.dismiss()
                    }
                }
                // Being cancelable, the dialog can be closed with back without either button
                // listener running.
                dialog.setCancelable(true)
                dialog.show()
                dialog.window?.let { WindowHelper.setBackgroundColor(Color.TRANSPARENT, it) }
            }

            4 -> {
                // Open the store page, falling back to the web page when no store app is installed
                try {
                    // Only ActivityNotFoundException from this first call is caught; the fallback
                    // call below is not wrapped, so it can throw the same exception when nothing
                    // handles the web page.
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "market://details?id=id.go.valdazo.epresence".toUri(),
                        ),
                    )
                } catch (exception: ActivityNotFoundException) {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/details?id=id.go.valdazo.epresence".toUri(),
                        ),
                    )
                }
            }

            5 -> {
                Intent(fragment.context, SupportCenterActivity::class.java).also {
                    fragment.context?.startActivity(
                        it,
                    )
                }
            }

            else -> {
                // This dialog is inflated from the clicked view's root context instead of the
                // fragment's, while its strings come from fragment.context and become null text if
                // the fragment is detached.
                val binding =
                    AdbGotologinBinding.inflate(
                        LayoutInflater.from(v.rootView.context),
                    )
                val dialog =
                    AlertDialog.Builder(v.rootView.context).apply {
                        setView(binding.root)
                    }.create()
                with(binding) {
                    titleText.text = fragment.context?.getString(R.string.logout)
                    messageText.text = fragment.context?.getString(R.string.logout_confirmation)
                    confirmButton.text =
                        fragment.context?.getString(R.string.yes)
                    // Confirm runs the logout path (access 1), which starts the login screen,
                    // finishes this activity and clears Hawk.
                    confirmButton.setOnClickListener(AccountDialogClickListener(fragment, dialog, 1))
                    cancelButton.text =
                        fragment.context?.getString(R.string.no)
                    cancelButton.setOnClickListener {
                        dialog.dismiss()
                    }
                }
                dialog.setCancelable(true)
                dialog.show()
                dialog.window?.let { WindowHelper.setBackgroundColor(Color.TRANSPARENT, it) }
            }
        }
    }
}
