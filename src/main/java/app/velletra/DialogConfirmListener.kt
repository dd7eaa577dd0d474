/*
 * Handles the dialog button by checking the typed text against a minimum length that depends on
 * the action, then calling the owning screen's sendAksi or showing a message dialog. Approval
 * ("setujui") checks the reason field for at least 7 characters and sends it. "telaah" checks the
 * text field for at least 5, and any other action checks it for at least 1; these send the text
 * field. Mode 0 casts target to DetailKonsepKhusus and any other mode casts it to
 * WebViewKonsepKhususActivity, with the same rules in both.
 */
package app.velletra

import android.content.DialogInterface
import android.widget.EditText
import id.go.valdazo.epresence.ui.activity.velletra.DetailKonsepKhusus
import id.go.valdazo.epresence.ui.activity.velletra.WebViewKonsepKhususActivity

/**
 * id is sent to sendAksi as its decimal string.
 */
class DialogConfirmListener(
    private val inputText: EditText,
    private val inputReason: EditText,
    private val action: String, private val target: androidx.appcompat.app.AppCompatActivity,
    private val id: Int,
    private val mode: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {

            // DetailKonsepKhusus
            0 -> {
                val inputA = inputText.text.toString()
                val inputB = inputReason.text.toString()
                val isApprove = action == "setujui"

                val detailActivity = target as DetailKonsepKhusus

                if (isApprove) {
                    // Example: a reason of "ok bye" (6 characters) shows message 6, while
                    // "setuju." (7) is sent.
                    if (inputB.length < 7) {
                        detailActivity.messageDialog!!.showMessageDialog(6)
                    } else {
                        detailActivity.sendAksi(id.toString(), action, inputB)
                    }

                } else if (action == "telaah") {
                    // Length counts every character typed, spaces included, so "  a  " (5) passes.
                    if (inputA.length < 5) {
                        detailActivity.messageDialog!!.showMessageDialog(5)
                    } else {
                        detailActivity.sendAksi(id.toString(), action, inputA)
                    }

                } else {
                    // Only empty text is rejected for actions other than approval and "telaah".
                    if (inputA.length < 1) {
                        detailActivity.messageDialog!!.showMessageDialog(5)
                    } else {
                        detailActivity.sendAksi(id.toString(), action, inputA)
                    }
                }
            }

            // WebViewKonsepKhususActivity
            else -> {
                val inputA = inputText.text.toString()
                val inputB = inputReason.text.toString()
                val isApprove = action == "setujui"

                val webActivity = target as WebViewKonsepKhususActivity

                if (isApprove) {
                    // Same threshold as the DetailKonsepKhusus branch: 6 characters or fewer shows
                    // message 6.
                    if (inputB.length < 7) {
                        // Input too short
                        webActivity.messageDialog!!.showMessageDialog(6)
                    } else {
                        webActivity.sendAksi(id.toString(), action, inputB)
                    }
                } else if (action == "telaah") {
                    if (inputA.length < 5) {
                        webActivity.messageDialog!!.showMessageDialog(5)
                    } else {
                        webActivity.sendAksi(id.toString(), action, inputA)
                    }
                } else {
                    if (inputA.length < 1) {
                        webActivity.messageDialog!!.showMessageDialog(5)
                    } else {
                        webActivity.sendAksi(id.toString(), action, inputA)
                    }
                }
            }
        }
    }
}
