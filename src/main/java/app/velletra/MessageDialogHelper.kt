package app.velletra

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import app.util.WindowHelper
import id.go.valdazo.epresence.databinding.LayoutAlertDialogBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity

/**
 * The letters screens' message dialog: an icon, the text for a code and one button. Codes: 1 no
 * connection, 2 request failed, 3 nothing chosen or nothing to choose, 5 note too short or empty,
 * 6 passphrase under 7 characters, 8 actions or note missing, 9 sent. The button closes the dialog;
 * after code 9 it also goes back to the letters host, as the other successful actions do.
 * kind tags the creating screen; every kind behaves the same.
 */
class MessageDialogHelper(val kind: Int, private val cancelable: Boolean) {
    /** The screen the dialog belongs to; the dialog is shown in it. */
    var listener: Any? = null
    var context: Context? = null

    fun showMessageDialog(code: Int) {
        val host = (listener as? Context) ?: context!!
        val binding = LayoutAlertDialogBinding.inflate(LayoutInflater.from(host))
        val dialog = AlertDialog.Builder(host)
            .setView(binding.root)
            .setCancelable(cancelable)
            .create()
        binding.image.setImageResource(if (code == 9) R.drawable.ic_correct else R.drawable.ic_dialog_error)
        binding.message.text = host.getString(
            when (code) {
                1 -> R.string.message_dialog_offline
                3 -> R.string.message_dialog_empty
                5 -> R.string.message_dialog_note
                6 -> R.string.velletra_updatequeued
                8 -> R.string.message_dialog_disposition
                9 -> R.string.message_dialog_sent
                else -> R.string.message_dialog_failed
            }
        )
        binding.button.setOnClickListener {
            dialog.dismiss()
            val activity = listener as? Activity
            if (code == 9 && activity != null) {
                val back = Intent(activity.applicationContext, VelletraActivity::class.java)
                back.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(back)
                activity.finish()
            }
        }
        dialog.show()
        dialog.window?.let { WindowHelper.setBackgroundColor(Color.TRANSPARENT, it) }
    }

    /** The name ClickDispatcher kind 7 shows a code by. */
    fun show(code: Int) = showMessageDialog(code)

    /** The name TaskRunnable kind 13 shows a code by. */
    fun changeType(code: Int) = showMessageDialog(code)
}
