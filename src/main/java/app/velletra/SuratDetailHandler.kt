package app.velletra

import android.view.View
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper
import id.go.valdazo.epresence.model.velletra.SuratDetailResponse
import id.go.valdazo.epresence.ui.activity.velletra.DetailSuratMasuk
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Observers of the incoming-letter detail (SuratDetailViewModel). Mode 0 takes the loading flag
 * and shows or dismisses the loading dialog; mode 1 takes the SuratDetailResponse, fills the
 * screen and keeps the values its buttons pass on.
 */
class SuratDetailHandler(
    private val activity: DetailSuratMasuk,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                if (value as Boolean) {
                    activity.progressHelper.showLoadingDialog(activity)
                } else {
                    activity.progressHelper.dismissDialog()
                }
            }
            else -> {
                val response = value as SuratDetailResponse?
                val detail = response?.data
                if (response?.status != "success" || detail == null) {
                    SnackbarHelper.make(activity, R.style.ToastError, response?.pesan ?: "Kesalahan Server").show()
                    return
                }
                activity.strLampiran = detail.lampiran.orEmpty()
                activity.pejabatTandaTangan = detail.tandaTangan.orEmpty()
                activity.jenisPenerima = detail.jenisPenerima.orEmpty()
                activity.binding.apply {
                    fromText.text = "${detail.from} - ${detail.unitKerja}"
                    dateText.text = formatDate(detail.timestamp)
                    subjectText.text = detail.subject
                    nomorText.text = "Nomor: " + detail.nomor
                    bodyText.text = detail.message
                    noteText.text = detail.pesan
                    // The attachment button only shows when there is an attachment.
                    detailButton.visibility = if (activity.strLampiran.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" as "EEE, d MMM yyyy HH:mm"; any other text is shown as it is. */
    private fun formatDate(timestamp: String?): String? = try {
        SimpleDateFormat("EEE, d MMM yyyy HH:mm").format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timestamp.orEmpty())!!)
    } catch (e: ParseException) {
        timestamp
    }
}
