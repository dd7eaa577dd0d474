/*
 * Shows one draft letter's detail and sends the user on to follow-up screens from it. onCreate
 * checks the active network, reads the stored login for the token and role, takes the draft from
 * the launching intent, registers observers on the view model and then asks it to fetch the
 * detail. The fetched response goes to showDetail, which fills the views and labels the first
 * button. The three stage buttons later compare that stage text and their own labels to pick a
 * screen and a status string. The detail, action and archive buttons pass this activity to
 * DetailKonsepClickListener with the indexes 0, 1 and 2.
 */
package id.go.valdazo.epresence.ui.activity.velletra

import com.orhanobut.hawk.Hawk
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.view.View
import app.velletra.DetailKonsepClickListener
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.SuratDetailResponse
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.velletra.ToastHelper
import id.go.valdazo.epresence.model.velletra.DataItemSuratKonsep
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import app.velletra.arsip.ArsipCallbackHandler
import id.go.valdazo.epresence.databinding.ActivityDetailKonsepBinding
import velletra.viewmodel.SuratDetailViewModel
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper

class DetailKonsep : AppCompatActivity() {

    private lateinit var suratDetailViewModel: SuratDetailViewModel
    private lateinit var mih: ToastHelper
    private lateinit var binding: ActivityDetailKonsepBinding
    /**
     * These three are assigned only on the connected path of onCreate; as lateinit properties they
     * must not be read before that.
     */
    lateinit var idSurat: String
    lateinit var idHistori: String
    lateinit var alurSurat: String
    private lateinit var token: String
    private lateinit var arsipHandler: ArsipCallbackHandler
    /**
     * Copied from the intent's "arsip" extra, where a missing extra becomes the text "null"
     * through toString. Only the value "scan" triggers the automatic launch of the scan screen.
     */
    var arsipFlag: String = ""
    private var suratKonsep: DataItemSuratKonsep? = null
    /**
     * These five stay empty until a successful detail arrives, and showDetail turns absent values
     * into "" rather than null.
     */
    var strLampiran: String = ""
    var pejabatTandaTangan: String = ""
    var jenisSurat: String = ""
    var strPesan: String = ""
    var ditandai: String = ""

    companion object {
        /**
         * Used only as the status extra of the automatic scan launch.
         */
        private const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailKonsepBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mih = ToastHelper(applicationContext)
        val actionBar = supportActionBar
        // Turns on the up arrow, whose taps reach onSupportNavigateUp.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Detail Konsep"

        // Inisialisasi ViewModel menggunakan ViewModelProvider
        suratDetailViewModel = ViewModelProvider(this)[SuratDetailViewModel::class.java]

        // Shows and hides the loading dialog driven by resultLive below.
        arsipHandler = ArsipCallbackHandler(5)
        val connectivityManager =
            applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Fetching and every click listener are set up only when the active network is both
        // available and connected. Otherwise only the snackbar is shown and the buttons keep no
        // listeners.
        if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isAvailable && connectivityManager.activeNetworkInfo!!.isConnected) {
            // Hawk must be built before Hawk.get. The login stored under "user_keyeletter"
            // supplies the token for fetchDetail and the role (jabatan) passed to each follow-up
            // screen.
            Hawk.init(this).build()
            val eUserKeyVelletra: UserResponseVelletra =
                Hawk.get("user_keyeletter")
            token = eUserKeyVelletra.token.toString()
            val eleterRole = eUserKeyVelletra.detail?.jabatan
            suratKonsep = intent.getParcelableExtra("extra_konsep")
            // A missing "extra_konsep" makes these ids the string "null", and fetchDetail is
            // still called with them.
            idSurat = suratKonsep?.idSurat.toString()
            idHistori = suratKonsep?.idHistory.toString()
            alurSurat = suratKonsep?.status.toString()
            arsipFlag = intent.getStringExtra("arsip").toString()
            Log.d(
                "PindahHalamanKonsep",
                "$idSurat/$idHistori/$alurSurat/$arsipFlag"
            )

            // Menggunakan objek ViewModel yang sudah diinisialisasi
            // resultLive is the loading flag; the detail arrives on startLive.
            suratDetailViewModel.resultLive.observe(this, Observer {
                if (it as Boolean) arsipHandler.showLoadingDialog(this) else arsipHandler.dismissDialog()
            })
            val resultLiveData = suratDetailViewModel.startLive
            resultLiveData.observe(
                this,
                Observer { dataItemsResponse: Any? ->
                    showDetail(dataItemsResponse as SuratDetailResponse?)
                    if (arsipFlag == "scan") {
                        // The flag is cleared before launching, so later emissions of the detail
                        // in this instance do not open the scan screen again.
                        arsipFlag = ""
                        // Inside this block the local intent hides the activity's own intent;
                        // suratKonsep was already read from the launching one.
                        val intent = Intent(
                            this,
                            AksiInputPenomoranScan::class.java
                        )
                        // This path sends the draft with an Int status (DEFAULT_FLAG, 0).
                        // The button paths send the intent's suratKonsep with a String status.
                        intent.putExtra("data_surat", suratKonsep)
                        intent.putExtra("role", eleterRole)
                        intent.putExtra("status", DEFAULT_FLAG)
                        startActivity(intent)
                    }
                })

            // Akses metode fetchDetail dari objek ViewModel yang sudah diinisialisasi
            suratDetailViewModel.fetchDetail(token, idSurat, idHistori)

            val startLiveData = suratDetailViewModel.errorLive
            // Any emission of errorLive shows the failure toast; its value is ignored.
            startLiveData.observe(this, Observer {
                mih.showToast("Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda.")
            })
            // Dispatch keys on exact displayed strings: the stage in stageText and the button
            // label. Any other combination does nothing.
            binding.processButton.setOnClickListener {
                val intent = Intent(
                    this@DetailKonsep,
                    AksiInputPenomoranScan::class.java
                )
                // stageText is set from detail.tahapan in showDetail. For example, with tahapan
                // "Penandatanganan" showDetail labels this button "Proses", so a tap opens
                // AksiInputPenomoranScan with status "ttd".
                if (binding.stageText.text == "Penomoran - Input Manual") {
                    val button = binding.processButton
                    if (button.text == "Proses") {
                        intent.putExtra("data_surat", suratKonsep)
                        intent.putExtra("role", eleterRole)
                        intent.putExtra("status", "input")
                        startActivity(intent)
                    } else {
                        mih.showToast("Promosi dan Masukan Alur Surat belum tersedia, silakan lakukan di aplikasi E-Letter")
                    }
                } else if (binding.stageText.text == "Penandatanganan") {
                    val button = binding.processButton
                    if (button.text == "Proses") {
                        intent.putExtra("data_surat", suratKonsep)
                        intent.putExtra("role", eleterRole)
                        intent.putExtra("status", "ttd")
                        startActivity(intent)
                    } else {
                        mih.showToast("Promosi dan Masukan Alur Surat belum tersedia, silakan lakukan di aplikasi E-Letter")
                    }
                } else if (binding.stageText.text == "Konsep (sudah diparaf)") {
                    val button = binding.processButton
                    if (button.text == "Paraf") {
                        intent.putExtra("data_surat", suratKonsep)
                        intent.putExtra("role", eleterRole)
                        intent.putExtra("status", "paraf")
                        startActivity(intent)
                    } else {
                        mih.showToast("Promosi dan Masukan Alur Surat belum tersedia, silakan lakukan di aplikasi E-Letter")
                    }
                }
            }
            // Uses the same stage-to-status mapping as the process button but opens AksiPromosi.
            // An initialled draft is refused with a toast asking the user to initial it first.
            binding.promotionButton.setOnClickListener{
                val intent = Intent(
                    this@DetailKonsep,
                    AksiPromosi::class.java
                )
                if (binding.stageText.text =="Penomoran - Input Manual"){
                    val button = binding.promotionButton
                    // showDetail never sets this label, so whether the screen opens depends on the
                    // label the button already has.
                    if (button.text == "Promosi"){
                        intent.putExtra("data_surat",suratKonsep)
                        intent.putExtra("role",eleterRole)
                        intent.putExtra("status","input")
                        startActivity(intent)
                    }else{
                        mih.showToast("Promosi dan Masukan Alur Surat belum tersedia, silakan lakukan di aplikasi E-Letter")
                    }
                }else if (binding.stageText.text =="Penandatanganan"){
                    val button = binding.promotionButton
                    if (button.text == "Promosi"){
                        intent.putExtra("data_surat",suratKonsep)
                        intent.putExtra("role",eleterRole)
                        intent.putExtra("status","ttd")
                        startActivity(intent)
                    }else{
                        mih.showToast("Promosi dan Masukan Alur Surat belum tersedia, silakan lakukan di aplikasi E-Letter")
                    }
                }else if (binding.stageText.text =="Konsep (sudah diparaf)"){
                    mih.showToast("Untuk Promosi surat konsep silahkan Paraf terlebih dahulu pada bagian proses")
                }
            }
            // Works like promotion but opens MasukanAlurSurat and needs the label "Masukan Alur".
            binding.flowButton.setOnClickListener {
                val intent = Intent(
                    this@DetailKonsep,
                    MasukanAlurSurat::class.java
                )
                if (binding.stageText.text =="Penomoran - Input Manual"){
                    val button = binding.flowButton
                    if (button.text == "Masukan Alur"){
                        intent.putExtra("data_surat",suratKonsep)
                        intent.putExtra("role",eleterRole)
                        intent.putExtra("status","input")
                        startActivity(intent)
                    }else{
                        mih.showToast("Promosi dan Masukan Alur Surat belum tersedia, silakan lakukan di aplikasi E-Letter")
                    }
                }else if (binding.stageText.text =="Penandatanganan"){
                    val button = binding.flowButton
                    if (button.text == "Masukan Alur"){
                        intent.putExtra("data_surat",suratKonsep)
                        intent.putExtra("role",eleterRole)
                        intent.putExtra("status","ttd")
                        startActivity(intent)
                    }else{
                        mih.showToast("Promosi dan Masukan Alur Surat belum tersedia, silakan lakukan di aplikasi E-Letter")
                    }
                }else if (binding.stageText.text =="Konsep (sudah diparaf)"){
                    mih.showToast("Untuk Masukan alur surat konsep silahkan Paraf terlebih dahulu pada bagian proses")
                }
            }
            // showDetail hides the detail button when the detail has no attachment text.
            binding.detailButton.setOnClickListener(DetailKonsepClickListener(this, 0))
            binding.actionButton.setOnClickListener(DetailKonsepClickListener(this, 1))
            binding.arsipButton.setOnClickListener(DetailKonsepClickListener(this, 2))
        } else {
            SnackbarHelper.make(
                this,
                R.style.ToastError,
                "Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda."
            ).show()
        }
        // From Android 13 back navigation goes through OnBackInvokedDispatcher, and on older
        // versions through the AndroidX dispatcher. Either way the callback only finishes the
        // activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) { finish() }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })
        }
    }

    /**
     * Fills the screen from the fetched detail and keeps what the buttons pass on. The first stage
     * button reads "Paraf" at the initialled-draft stage and "Proses" otherwise.
     */
    private fun showDetail(response: SuratDetailResponse?) {
        val detail = response?.data
        // A null response, a status other than "success" or a missing data object all stop here.
        // The toast shows the server's pesan, or the connection message when pesan is null, and
        // the fields and views keep their previous values.
        if (response?.status != "success" || detail == null) {
            mih.showToast(response?.pesan ?: "Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda.")
            return
        }
        // orEmpty keeps these fields non-null. An absent attachment becomes "", which hides the
        // detail button below.
        strLampiran = detail.lampiran.orEmpty()
        pejabatTandaTangan = detail.tandaTangan.orEmpty()
        jenisSurat = detail.jenisSurat.orEmpty()
        strPesan = detail.pesan.orEmpty()
        ditandai = detail.tandai.orEmpty()
        // The template prints null parts as the text "null"; for example, from "A" with a null
        // unitKerja gives "A - null".
        binding.fromText.text = "${detail.from} - ${detail.unitKerja}"
        binding.dateText.text = detail.timestamp
        binding.subjectText.text = detail.subject
        binding.bodyText.text = detail.message
        binding.noteText.text = detail.pesan
        binding.stageText.text = detail.tahapan
        binding.processButton.text = if (detail.tahapan == "Konsep (sudah diparaf)") "Paraf" else "Proses"
        binding.detailButton.visibility = if (strLampiran.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks up navigation as handled; the back handling then finishes the
        // activity.
        onBackPressed()
        return true
    }
}
