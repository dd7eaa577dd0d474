/*
 * Routes a click on the history detail screen by clickType. 0 opens a preview of the activity's
 * document, 1 passes the document URL and file name to the activity's download helper, and any
 * other value goes back through the back-press dispatcher. fileName and document are read from the
 * activity on each click rather than at construction, so one listener sees later changes to them.
 */
package app.attendance.handlers

import android.content.Intent
import android.view.View
import id.go.valdazo.epresence.ui.activity.epresence.HistoryServiceDetailActivity
import id.go.valdazo.epresence.ui.activity.epresence.PreviewImageActivity
import id.go.valdazo.epresence.ui.activity.epresence.PreviewPdfActivity

class HistoryClickListener(
    private val activity: HistoryServiceDetailActivity,
    private val clickType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // The extension checks ignore case, so "Scan.PDF" opens the PDF preview. A name
                // with any other extension, such as ".docx", matches no branch, and the click does
                // nothing.
                when {
                    activity.fileName.endsWith(".pdf", ignoreCase = true) -> {
                        val intent = Intent(activity, PreviewPdfActivity::class.java)
                        intent.putExtra("extra_name_doc", activity.fileName)
                        intent.putExtra("extra_url_doc", activity.document)
                        activity.startActivity(intent)
                    }
                    activity.fileName.endsWith(".jpg", ignoreCase = true) ||
                    activity.fileName.endsWith(".png", ignoreCase = true) ||
                    activity.fileName.endsWith(".jpeg", ignoreCase = true) -> {
                        val intent = Intent(activity, PreviewImageActivity::class.java)
                        intent.putExtra("extra_name_img", activity.fileName)
                        intent.putExtra("extra_url_img", activity.document)
                        activity.startActivity(intent)
                    }
                }
            }
            1 -> {
                activity.downloadUtils.downloadFile(activity.document, activity.fileName)
            }
            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
