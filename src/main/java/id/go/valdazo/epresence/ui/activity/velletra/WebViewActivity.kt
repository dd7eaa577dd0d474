package id.go.valdazo.epresence.ui.activity.velletra

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.dispatch.ClickDispatcher
import app.velletra.ActionClickListener2
import app.velletra.LetterActionDialog
import app.velletra.ObserverWrapper
import app.velletra.PdfWebViewClient
import app.velletra.WebViewCallback
import app.velletra.arsip.ArsipCallbackHandler
import app.velletra.showLoadingState
import app.velletra.showPageState
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper
import id.go.valdazo.epresence.model.velletra.ResponStandar
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import network.ApiClient
import network.ServerConfig
import retrofit2.Call
import ui.binding.WebErrorBinding
import viewmodel.SendTelaahViewModel
import viewmodel.StatusDelegasiViewModel

/**
 * A letter as the letters server renders it (suratinternalget/view/{id_surat}/{id_histori}), with
 * its actions in the options menu: each opens the action dialog (ActionClickListener2), whose
 * submit sends the matching suratinternalprocess call; "Disposisi" opens DisposisiActivity. The
 * delegation status decides which signature items show (WebViewCallback kind 1).
 */
class WebViewActivity : AppCompatActivity() {
    lateinit var binding: WebErrorBinding
    lateinit var dialog: ArsipCallbackHandler
    var menu: Menu? = null
    lateinit var token: String

    /** The extras, named by their keys; ActionClickListener2 passes them on. */
    var idSurat: String = ""      // id_surat
    var idHistori: String = ""       // id_histori
    var alur: String = ""        // alur
    var tandaTangan: String = ""        // tanda_tangan
    var jenisSurat: String = ""       // jenis_surat
    var arsip: String = ""       // arsip
    var jenisPenerima: String = ""       // jenis_penerima
    var jenisTujuan: String = ""       // jenis_tujuan ("" for a draft)
    var tandai: String = ""       // tandai
    /** The note typed on the detail screen; the action dialog starts with it. */
    private var pesan: String = ""

    private lateinit var statusDelegasiViewModel: StatusDelegasiViewModel
    private lateinit var sendTelaahViewModel: SendTelaahViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebErrorBinding.inflateAlternate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.letter_view_title)
        dialog = ArsipCallbackHandler(5)

        idSurat = intent.getStringExtra("id_surat").orEmpty()
        idHistori = intent.getStringExtra("id_histori").orEmpty()
        alur = intent.getStringExtra("alur").orEmpty()
        tandaTangan = intent.getStringExtra("tanda_tangan").orEmpty()
        jenisSurat = intent.getStringExtra("jenis_surat").orEmpty()
        arsip = intent.getStringExtra("arsip").orEmpty()
        jenisPenerima = intent.getStringExtra("jenis_penerima").orEmpty()
        jenisTujuan = intent.getStringExtra("jenis_tujuan").orEmpty()
        tandai = intent.getStringExtra("tandai").orEmpty()
        pesan = intent.getStringExtra("pesan").orEmpty()
        Hawk.init(this).build()
        token = Hawk.get<UserResponseVelletra>("user_keyeletter").token.toString()

        statusDelegasiViewModel = ViewModelProvider(this)[StatusDelegasiViewModel::class.java]
        sendTelaahViewModel = ViewModelProvider(this)[SendTelaahViewModel::class.java]
        statusDelegasiViewModel.loadingLive.observe(this, ObserverWrapper(WebViewCallback(this, 0), 7))
        statusDelegasiViewModel.errorLive.observe(this, ObserverWrapper(WebViewCallback(this, 2), 7))
        sendTelaahViewModel.loadingLive.observe(this, ObserverWrapper(WebViewCallback(this, 3), 7))
        sendTelaahViewModel.resultLive.observe(this, ObserverWrapper(WebViewCallback(this, 4), 7))
        sendTelaahViewModel.errorLive.observe(this, ObserverWrapper(WebViewCallback(this, 5), 7))

        binding.actionButton.setText(R.string.letter_retry)
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 11))
        binding.webView.settings.javaScriptEnabled = true
        PdfWebViewClient(this, this, binding.webView)
        loadPage()
    }

    /** The letter page, with the letters token. */
    private fun loadPage() {
        showLoading()
        binding.webView.loadUrl(
            ServerConfig.velletraUrl + "index.php/suratinternalget/view/$idSurat/$idHistori",
            mapOf("Authorization" to token)
        )
    }

    fun showLoading() = binding.showLoadingState()

    fun setPdfState(state: Int, progress: Int, message: String) = binding.showPageState(state, progress, message)

    /** The retry button: loads the letter again. */
    fun onActionClick() = loadPage()

    /**
     * The delegation status is asked for once the menu exists, because its answer changes the
     * menu's items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_web_view, menu)
        val first = this.menu == null
        this.menu = menu
        if (first) {
            statusDelegasiViewModel.resultLive.observe(this, ObserverWrapper(WebViewCallback(this, 1), 7))
            statusDelegasiViewModel.fetchStatus(token)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val action = when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_disposisi -> {
                startActivity(Intent(this, DisposisiActivity::class.java).apply {
                    putExtra("id_surat", idSurat)
                    putExtra("id_histori", idHistori)
                })
                return true
            }
            R.id.action_ttd_ajukan -> "ttd"
            R.id.action_kirim -> "kirim"
            R.id.action_ajukan -> "ajukan"
            R.id.action_setujui -> "setujui"
            R.id.action_koreksi -> "koreksian"
            R.id.action_tarik -> "penarikan"
            R.id.action_telaah -> "telaah"
            R.id.action_kembalikan -> "kembalikan"
            R.id.action_tindaklanjuti -> "tindaklanjuti"
            R.id.action_kerjakan -> "kerjakan"
            R.id.action_arsipkan -> "arsipkan"
            R.id.action_arsiplain -> "arsiplain"
            R.id.action_tandai -> "tandai"
            R.id.action_hapus_tanda -> "hapus"
            R.id.action_izinkan_ttd_pin_ke_device_ini, R.id.action_batal_ajukan_ttd, R.id.action_tolak_peminjaman_ttd -> {
                // The letters server has no call for these.
                SnackbarHelper.make(this, R.style.ToastError, getString(R.string.letter_action_unavailable)).show()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // "ttd" hands its passphrase field over as the first one, which ActionClickListener2 submits.
        val withNote = action in setOf("penarikan", "koreksian", "kembalikan", "telaah", "ajukan")
        val withPassphrase = action == "setujui" || action == "ttd"
        LetterActionDialog.show(this, item.title, pesan, withNote, withPassphrase) { note, passphrase ->
            ActionClickListener2(if (action == "ttd") passphrase else note, passphrase, action, this)
        }
        return true
    }

    /**
     * Sends the action with the letters token: suratinternalprocess/... for the letter's actions,
     * permohonan_ttd/tandatangan for "ttd". text is the note, or the passphrase for "setujui" and
     * "ttd". A withdrawal ("penarikan") takes back a draft, or the disposition of an incoming
     * letter (one opened with a jenis_tujuan).
     */
    fun submit(
        idSurat: String, idHistori: String, token: String, text: String, action: String,
        alur: String, tandaTangan: String, jenisSurat: String, arsip: String,
        jenisPenerima: String, jenisTujuan: String, tandai: String
    ) {
        val api = ApiClient.getVelletraService()
        val call: Call<ResponStandar> = when (action) {
            "penarikan" -> if (jenisTujuan.isEmpty()) api.withdrawSurat(token, idSurat, text)
                else api.cancelDisposition(token, idSurat, idHistori, text)
            "koreksian" -> api.submitCorrection(token, text, idSurat, idHistori)
            "kembalikan" -> api.returnDisposition(token, idSurat, idHistori, text)
            "telaah" -> api.submitReview(token, idSurat, idHistori, text)
            "setujui" -> api.approveSurat(token, idSurat, idHistori, text)
            "ttd" -> api.signSurat(token, idSurat, text)
            "ajukan" -> api.submitRequest(token, idSurat, idHistori, text)
            "tandai" -> api.markSurat(token, idSurat, "1")
            "kirim" -> api.sendSurat(token, idSurat, idHistori)
            "arsipkan" -> api.archiveSurat(token, idSurat, idHistori)
            "arsiplain" -> api.archivePlain(token, idSurat, idHistori)
            "tindaklanjuti" -> api.processSurat(token, idSurat, idHistori)
            "kerjakan" -> api.startWork(token, idSurat, idHistori)
            else -> return
        }
        sendTelaahViewModel.send(call)
    }

    /** kind 1 ("hapus"): takes the letter's mark (tandai) off again: tandai/{id_surat}/0. */
    fun runAction(kind: Int, tandai: String) {
        if (kind == 1) sendTelaahViewModel.send(ApiClient.getVelletraService().markSurat(token, idSurat, "0"))
    }
}
