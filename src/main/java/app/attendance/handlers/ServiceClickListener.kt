/*
 * Routes a click on ServiceActivity's views to one of six branches chosen by kind: requesting
 * permissions, picking a date from today on, capturing a camera photo, offering upload choices,
 * confirming the presence action, or requesting presence directly. The dialog branches build an
 * AlertDialog and give that dialog to DialogOptionListener or DismissOnClickListener along with a
 * selector. The date branch passes the chosen date to ServiceDateSetListener with selector 0,
 * which requires the activity to be a ServiceActivity. The camera branch writes photoUri and
 * cameraPhotoPath onto the activity before the camera app is launched.
 */
package app.attendance.handlers

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import app.util.WindowHelper
import app.utils.AppUtils
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.ui.activity.epresence.ServiceActivity
import app.ui.DismissOnClickListener
import app.performance.listener.CancelListener
import imaging.PhotoFiles
import java.util.Calendar
import java.util.Locale
import id.go.valdazo.epresence.databinding.DialogConfirmBinding

/**
 * One listener class serves several views. kind, fixed at construction, picks the
 * action. The clicked View passed to onClick is never read.
 */
class ServiceClickListener(
    val activity: ServiceActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(kind) {
            0 -> {
                AppUtils.requestPermissions(activity)
            }
            1 -> {
                val calendar = Calendar.getInstance()
                // The picker opens on today's date. Calendar.MONTH is zero-based, which matches
                // the month parameter DatePickerDialog expects.
                val datePickerDialog = DatePickerDialog(
                        activity,
                        ServiceDateSetListener(activity, 0),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                )

                // Cancelling the picker goes to CancelListener with selector 3, and
                // ServiceDateSetListener is not called.
                datePickerDialog.setOnCancelListener(CancelListener(activity, 3))
                // minDate is the current instant, so earlier days cannot be chosen but today can.
                datePickerDialog.datePicker.minDate = System.currentTimeMillis()
                datePickerDialog.show()
            }
            2 -> {
                val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                takePicture.resolveActivity(activity.packageManager)
                val context = activity.application
                val photoFile = PhotoFiles.createImageFile(context)
                // The authority is the package name plus ".fileprovider". getUriForFile throws
                // IllegalArgumentException if no FileProvider is registered under that authority.
                activity.photoUri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", photoFile)
                activity.cameraPhotoPath = photoFile.absolutePath
                // EXTRA_OUTPUT makes the camera app write the full image to photoUri instead of
                // returning a thumbnail.
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, activity.photoUri)
                // Without a camera app the launch throws, and the tap does nothing.
                try { activity.photoLauncher.launch(takePicture) } catch (_: ActivityNotFoundException) {}
            }
            3 -> {
                val view = LayoutInflater.from(activity).inflate(R.layout.layout_upload_options, null, false)
                // i always holds the ID of the lookup being attempted. If btn_upload_file is
                // missing, for example, i is R.id.btn_upload_file when the throw below names the
                // resource.
                var i = R.id.btn_upload
                val btnUpload = view.findViewById<View>(R.id.btn_upload) as TextView?
                if (btnUpload != null) {
                    i = R.id.btn_upload_file
                    val btnUploadFile = view.findViewById<View>(R.id.btn_upload_file) as TextView?
                    if (btnUploadFile != null) {
                        i = R.id.tv_cancel
                        val tvCancel = view.findViewById<View>(R.id.tv_cancel) as TextView?
                        if (tvCancel != null) {
                            // The cast assumes the inflated root is a ConstraintLayout. Any other
                            // root type throws ClassCastException.
                            val layout = view as ConstraintLayout
                            val builder = AlertDialog.Builder(activity)
                            builder.setView(layout)
                            val dialog = builder.create()
                            // Option 1 opens the image picker, option 2 the PDF picker, and
                            // tv_cancel closes the dialog.
                            btnUpload.setOnClickListener(DialogOptionListener(activity, dialog, 1))
                            btnUploadFile.setOnClickListener(DialogOptionListener(activity, dialog, 2))
                            // DismissOnClickListener gets selector 3 here and selector 4 in the
                            // confirm dialog.
                            tvCancel.setOnClickListener(DismissOnClickListener(dialog, 3))
                            dialog.setCancelable(true)
                            dialog.show()
                            val window = dialog.getWindow()
                            window?.let { WindowHelper.setBackgroundColor(Color.TRANSPARENT, it) }
                            // Returning here keeps the success path away from the throw, which is
                            // reached only when one of the three lookups returned null.
                            return
                        }
                    }
                }
                // getResourceName gives the full package:type/name form of the missing ID.
                val resourceName = view.getResources().getResourceName(i)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            4 -> {
                val dialogBinding = DialogConfirmBinding.inflate(LayoutInflater.from(activity))
                val builder = AlertDialog.Builder(activity)
                builder.setView(dialogBinding.root)
                val dialog = builder.create()

                val title = "Dinas " + activity.areaLabel

                dialogBinding.titleText.setText(title)
                val message = "Apakah anda yakin ingin "
                val last = "presensi " + activity.actionLabel.lowercase(Locale.ROOT)
                Log.d("descPresence", activity.actionLabel)
                val stringFinal = message + last + " saat ini juga?"
                // The prefix does not contain "presensi", so indexOf finds the inserted phrase.
                // For actionLabel "Mulai", last is "presensi mulai" (14 chars): start 24, end 38,
                // and only that phrase is bold.
                val start = stringFinal.indexOf(last)
                val end = start + last.length
                val spannable = SpannableStringBuilder(stringFinal)
                spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dialogBinding.messageText.setText(spannable)

                val cancelText = activity.getString(R.string.dialog_button_cancel)
                val confirmText = activity.getString(R.string.dialog_button_confirm)

                dialogBinding.dismissButton.setText(cancelText)
                // The dismiss button only closes the dialog. Cancelling by back press or an
                // outside tap also closes it, because the dialog is cancelable.
                dialogBinding.dismissButton.setOnClickListener(DismissOnClickListener(dialog, 4))

                dialogBinding.actionButton.setText(confirmText)
                // The button bound as actionButton runs action 0, the presence checks and photo
                // upload.
                dialogBinding.actionButton.setOnClickListener(DialogOptionListener(activity, dialog, 0))

                dialog.setCancelable(true)
                dialog.show()
                val window = dialog.getWindow()
                // The window may be null, and the let skips the background call in that case.
                window?.let { WindowHelper.setBackgroundColor(Color.TRANSPARENT, it) }
            }
            else -> {
                // Any kind outside 0 to 4 requests presence at once, with no confirmation dialog.
                activity.requestPresence()
            }
        }
    }
}
