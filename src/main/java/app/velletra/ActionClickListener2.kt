/*
 * Handles a dialog button click that has two text fields. It reads both inputs, picks a path by
 * the action string and passes the WebViewActivity's stored fields plus a message to
 * activity.submit. Most actions require a non-empty first input and show an error snackbar
 * otherwise. "tandai" and unmatched actions submit without a check, "setujui" checks the second
 * input instead, and "hapus" calls runAction.
 */
package app.velletra

import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.EditText
import id.go.valdazo.epresence.databinding.LayoutAlertDialogBinding
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper
import app.util.WindowHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.ui.activity.velletra.WebViewActivity

class ActionClickListener2(
    val primaryInput: EditText,
    val secondaryInput: EditText,
    val action: String,
    val activity: WebViewActivity,
) : DialogInterface.OnClickListener {
    /**
     * The button index is ignored; only action, fixed at construction, decides the path.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {

        // Both fields are read once, before branching, so each branch uses the text as it was at
        // click time.
        val note = primaryInput.text.toString()
        val targetUserId = secondaryInput.text.toString()

        when (action) {
            "penarikan" -> {
                // A length below 1 means empty; whitespace-only text passes because it is not
                // trimmed.
                if (note.length < 1) {
                    // Shows the error in the ToastError style and submits nothing for this click.
                    SnackbarHelper.make(activity, R.style.ToastError, "pesan tidak boleh kosong.")
                        .show()
                } else {
                    // Of the twelve arguments, only note and action come from the dialog; the rest
                    // are read from the activity's fields.
                    activity.submit(
                        activity.idSurat, activity.idHistori, activity.token, note, action,
                        activity.alur, activity.tandaTangan, activity.jenisSurat, activity.arsip,
                        activity.jenisPenerima, activity.jenisTujuan, activity.tandai
                    )
                }
            }
            "koreksian" -> {
                // Runs the same empty check and submit as the branch above, with only the action
                // value differing.
                if (note.length < 1) {
                    SnackbarHelper.make(activity, R.style.ToastError, "pesan tidak boleh kosong.")
                        .show()
                } else {
                    activity.submit(
                        activity.idSurat, activity.idHistori, activity.token, note, action,
                        activity.alur, activity.tandaTangan, activity.jenisSurat, activity.arsip,
                        activity.jenisPenerima, activity.jenisTujuan, activity.tandai
                    )
                }
            }
            "penarikan" -> {
                if (note.length < 1) {
                    SnackbarHelper.make(activity, R.style.ToastError, "pesan tidak boleh kosong.")
                        .show()
                } else {
                    activity.submit(
                        activity.idSurat, activity.idHistori, activity.token, note, action,
                        activity.alur, activity.tandaTangan, activity.jenisSurat, activity.arsip,
                        activity.jenisPenerima, activity.jenisTujuan, activity.tandai
                    )
                }
            }
            "kembalikan" -> {
                // Uses the same empty-note rule, so an empty first field blocks the submit.
                if (note.length < 1) {
                    SnackbarHelper.make(activity, R.style.ToastError, "pesan tidak boleh kosong.")
                        .show()
                } else {
                    activity.submit(
                        activity.idSurat, activity.idHistori, activity.token, note, action,
                        activity.alur, activity.tandaTangan, activity.jenisSurat, activity.arsip,
                        activity.jenisPenerima, activity.jenisTujuan, activity.tandai
                    )
                }
            }
            "tandai" -> {
                // Submits even when the note is empty, because this branch has no length check.
                activity.submit(
                    activity.idSurat, activity.idHistori, activity.token, note, action,
                    activity.alur, activity.tandaTangan, activity.jenisSurat, activity.arsip,
                    activity.jenisPenerima, activity.jenisTujuan, activity.tandai
                )
            }
            "telaah" -> {
                // Uses the same empty-note rule as the other note-based actions.
                if (note.length < 1) {
                    SnackbarHelper.make(activity, R.style.ToastError, "pesan tidak boleh kosong.")
                        .show()
                } else {
                    activity.submit(
                        activity.idSurat, activity.idHistori, activity.token, note, action,
                        activity.alur, activity.tandaTangan, activity.jenisSurat, activity.arsip,
                        activity.jenisPenerima, activity.jenisTujuan, activity.tandai
                    )
                }
            }
            "setujui" -> {
                // "setujui" submits targetUserId in place of the note; under 7 characters,
                // including empty, it shows the velletra_updatequeued dialog and submits nothing.
                if (targetUserId.length < 7) {
                    // Inflates the custom layout and wraps it in a Material dialog instead of
                    // using the builder's own message and buttons.
                    val inflater = LayoutInflater.from(activity)
                    val binding = LayoutAlertDialogBinding.inflate(inflater)
                    val dialog = MaterialAlertDialogBuilder(inflater.context)
                        .setView(binding.root)
                        .create()

                    binding.message.text = activity.getString(R.string.velletra_updatequeued)
                    // The layout's own button only dismisses the dialog and triggers no submit.
                    binding.button.setOnClickListener { dialog.dismiss() }

                    // Cancelable lets a back press or an outside touch close the dialog as well.
                    dialog.setCancelable(true)
                    dialog.show()
                    // A transparent window background leaves only the inflated layout visible; the
                    // safe call skips this step if the dialog has no window.
                    dialog.window?.let { WindowHelper.setBackgroundColor(Color.TRANSPARENT, it) }
                } else {
                    // For example, a second input of "1234567" (7 characters) is passed in the
                    // note position with action "setujui".
                    activity.submit(
                        activity.idSurat, activity.idHistori, activity.token, targetUserId, action,
                        activity.alur, activity.tandaTangan, activity.jenisSurat, activity.arsip,
                        activity.jenisPenerima, activity.jenisTujuan, activity.tandai
                    )
                }
            }
            "hapus" -> {
                // "hapus" ignores both inputs and passes only tandai.
                activity.runAction(1, activity.tandai)
            }
            else -> {
                // Any other action string submits the first input without an empty check.
                activity.submit(
                    activity.idSurat, activity.idHistori, activity.token, note, action,
                    activity.alur, activity.tandaTangan, activity.jenisSurat, activity.arsip,
                    activity.jenisPenerima, activity.jenisTujuan, activity.tandai
                )
            }
        }
    }
}
