package app.velletra

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import id.go.valdazo.epresence.R

/**
 * The dialog of a letter action: a note field (starting with note) and a passphrase field, each
 * shown only when the action takes it. The send button hands both fields to the listener that
 * listener builds (ActionClickListener2, DialogConfirmListener); cancel closes the dialog.
 */
object LetterActionDialog {

    fun show(
        activity: Activity,
        title: CharSequence?,
        note: String?,
        withNote: Boolean,
        withPassphrase: Boolean,
        listener: (EditText, EditText) -> DialogInterface.OnClickListener
    ) {
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_letter_action, null)
        val noteInput = view.findViewById<EditText>(R.id.note_input)
        val passphraseInput = view.findViewById<EditText>(R.id.passphrase_input)
        noteInput.setText(note)
        noteInput.visibility = if (withNote) View.VISIBLE else View.GONE
        passphraseInput.visibility = if (withPassphrase) View.VISIBLE else View.GONE
        MaterialAlertDialogBuilder(activity)
            .setTitle(title)
            .setView(view)
            .setPositiveButton(R.string.letter_send, listener(noteInput, passphraseInput))
            .setNegativeButton(R.string.dialog_button_cancel, null)
            .show()
    }
}
