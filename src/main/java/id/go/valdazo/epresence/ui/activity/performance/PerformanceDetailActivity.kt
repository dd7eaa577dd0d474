/*
 * Shows the details of one performance entry passed in the launching intent. onCreate reads the
 * stored user record from Hawk for the token and takes the PerformanceItem parcelable. It copies
 * formatted values into private fields and then writes those fields into the binding's views. The
 * numeric status decides the colour and text of the status label, whether the recognized time is
 * shown, and whether the modify menu group is visible. The delete result and menu clicks go to
 * helper objects that receive this activity.
 */
package id.go.valdazo.epresence.ui.activity.performance

import androidx.core.content.ContextCompat
import id.go.valdazo.epresence.databinding.ActivityPerformanceDetailBinding
import com.orhanobut.hawk.Hawk
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import app.base.ActivityHost
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.performance.PerformanceItem
import id.go.valdazo.epresence.model.performance.UserPerformanceResponse
import util.ApiClient
import util.DateFormatUtils
import app.performance.StatusHolder
import app.dispatch.TaskDispatcher
import app.response.ResponseHandler
import app.velletra.ObserverWrapper

class PerformanceDetailActivity : ActivityHost() {
    private lateinit var binding: ActivityPerformanceDetailBinding

    /**
     * Public, and set in onCreate from the stored user record's token.
     */
    var token: String? = null
    private var tanggalKinerja: String? = null
    /**
     * Public, and copied unchanged from the item; stays null if the intent had no item.
     */
    var idDataKinerja: String? = null
    private var status: Int? = null
    private var namaPekerjaan: String? = null
    private var uraianPekerjaan: String? = null
    private var standarWaktu: String? = null
    private var waktuMengerjakan: String? = null
    private var waktuDiakui: String? = null
    private var jamKerja: String? = null
    private var keterangan: String? = null

    /**
     * viewModels returns a Lazy, so each access through .value gets the same StatusHolder scoped
     * to this activity.
     */
    val viewModel = viewModels<StatusHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPerformanceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApiClient.setup(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        // The delete result: loading dialog, then back to the list, or the error in a dialog.
        viewModel.value.deleteResult.observe(this, ObserverWrapper(ResponseHandler(this, 6), 6))

        // Hawk has to be initialised before the Hawk.get call below, or that read cannot run.
        Hawk.init(this).build()
        val userKinerja: UserPerformanceResponse = Hawk.get("user_performance_key")

        token = userKinerja.token

        // API 33 (TIRAMISU) added the typed getParcelableExtra(name, Class); older releases only
        // have the deprecated untyped form.
        val performance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_performance", PerformanceItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<PerformanceItem>("extra_performance")
        }

        // When the extra is missing, every field keeps its null value, so the text views below are
        // given null and show no text.
        if (performance != null) {
            tanggalKinerja = DateFormatUtils.formatDate(performance.tglKinerja.toString())
            idDataKinerja = performance.idDataKinerja
            status = performance.status
            namaPekerjaan = performance.namaPekerjaan
            uraianPekerjaan = performance.uraianPekerjaan
            // Durations get the " menit" suffix, so a waktuMengerjakan of 45 displays as "45
            // menit"; jamMulai 08:00 and jamSelesai 09:30 give "08:00 - 09:30".
            waktuMengerjakan = "${performance.waktuMengerjakan} menit"
            standarWaktu = "${performance.standarWaktu} menit"
            waktuDiakui = "${performance.waktuDiakui} menit"
            jamKerja = "${performance.jamMulai} - ${performance.jamSelesai}"
            keterangan = performance.keterangan
        }

        binding.dateView.text = tanggalKinerja
        binding.nameView.text = namaPekerjaan
        binding.descriptionView.text = uraianPekerjaan

        binding.standardTime.labelText.text = getString(R.string.standar_waktu)
        binding.standardTime.valueText.text = standarWaktu

        binding.workTime.labelText.text = getString(R.string.waktu_mengerjakan)
        binding.workTime.valueText.text = waktuMengerjakan

        binding.hoursView.text = jamKerja

        // The label is the same in both branches. Only status 2 shows the recognized time; every
        // other status, null included, shows "-".
        if (status == 2){
            binding.recognizedTime.labelText.text = getString(R.string.waktu_diakui)
            binding.recognizedTime.valueText.text = waktuDiakui
        } else {
            binding.recognizedTime.labelText.text = getString(R.string.waktu_diakui)
            binding.recognizedTime.valueText.text = "-"
        }
        // Codes 1 to 5 each set a colour and a string, and 3, 4 and 5 all use red. Any other
        // value, null included, leaves statusView as the layout defines it.
        when(status){
            1 -> {
                binding.statusView.setTextColor(ContextCompat.getColor(this, R.color.yellow))
                binding.statusView.text = getString(R.string.waiting_statuses)
            }
            2 -> {
                binding.statusView.setTextColor(ContextCompat.getColor(this, R.color.approved))
                binding.statusView.text = getString(R.string.approved_statuses)
            }
            3 -> {
                binding.statusView.setTextColor(ContextCompat.getColor(this, R.color.red))
                binding.statusView.text = getString(R.string.rejected_statuses)
            }
            4 -> {
                binding.statusView.setTextColor(ContextCompat.getColor(this, R.color.red))
                binding.statusView.text = getString(R.string.overdue_statuses)
            }
            5 -> {
                binding.statusView.setTextColor(ContextCompat.getColor(this, R.color.red))
                binding.statusView.text = getString(R.string.status_delete)
            }
        }

        // A null, empty or whitespace-only note is shown as "-".
        if (keterangan.isNullOrBlank()) {
            binding.noteView.text = "-"
        }  else {
            binding.noteView.text = keterangan
        }

        // The modify group is visible only when status is 1; for every other status it is hidden.
        if (status == 1) {
            binding.toolbar.menu.setGroupVisible(R.id.modifyGroup, true)
        } else {
            binding.toolbar.menu.setGroupVisible(R.id.modifyGroup, false)
        }

        // Edit opens the form on this entry; cancel asks, then deletes it.
        binding.toolbar.setOnMenuItemClickListener(TaskDispatcher(this, 27))
    }

}
