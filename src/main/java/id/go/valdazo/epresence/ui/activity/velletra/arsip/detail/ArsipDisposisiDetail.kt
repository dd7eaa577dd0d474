/*
 * Shows the detail screen for one archived disposition passed in the launching intent. onCreate
 * copies that item and the optional extras into fields, then checks connectivity. Only when the
 * device is online does it load the stored user token from Hawk, reveal the archive layout when
 * asked, and run TaskRunnable with code 18. The attachment and dialog accessors expose lampiran
 * and the callback handler to that task. Back navigation from the toolbar or the system finishes
 * the activity.
 */
package id.go.valdazo.epresence.ui.activity.velletra.arsip.detail

import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import app.base.ActivityHost
import android.window.OnBackInvokedDispatcher
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.databinding.ArsipDisposisiDetailBinding
import app.velletra.arsip.ArsipCallbackHandler
import app.dispatch.TaskRunnable
import id.go.valdazo.epresence.model.velletra.DataItemArsipDisposisi
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper
import velletra.viewmodel.ArsipDisposisiDetailViewModel

class ArsipDisposisiDetail : ActivityHost() {

    lateinit var binding: ArsipDisposisiDetailBinding
    lateinit var viewModel: ArsipDisposisiDetailViewModel
    lateinit var idSurat: String
    lateinit var idHistori: String
    lateinit var alurSurat: String
    var dataArsip: DataItemArsipDisposisi? = null
    private var arsipExtra = ""
    private var callbackHandler: ArsipCallbackHandler? = null
    lateinit var jenisSurat: String
    var lampiran: String? = null
    var token: String? = null
    private var jenisArsip = ""
    var jenisTujuanExtra = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArsipDisposisiDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Detail Arsip Disposisi"
        // The "extra_arsip" parcelable and the "arsip" string are both required, because the !!
        // throws if either is absent, so every caller must supply them.
        dataArsip = intent.getParcelableExtra("extra_arsip")!!

        idSurat = dataArsip!!.idSurat.toString()
        idHistori = dataArsip!!.idHistory.toString()
        alurSurat = dataArsip!!.status.toString()
        jenisSurat = dataArsip!!.jenisTujuan.toString()
        arsipExtra = intent.getStringExtra("arsip")!!
        dataArsip!!.nomor

        // Calling toString on a null attachment stores the text "null" rather than a null value.
        lampiran = dataArsip!!.lampiran.toString()

        // The "jenis_arsip" and "jenis_tujuan" extras are optional, and when absent their fields
        // keep the empty-string default.
        if (intent.getStringExtra("jenis_arsip") != null) {
            jenisArsip = intent.getStringExtra("jenis_arsip")!!
        }
        if (intent.getStringExtra("jenis_tujuan") != null) {
            jenisTujuanExtra = intent.getStringExtra("jenis_tujuan")!!
        }
        Log.d("DrHalArsipDitdaklanjuti", "$idSurat/$idHistori/$alurSurat/$arsipExtra/$jenisSurat/$jenisArsip/$jenisTujuanExtra")



        viewModel = ViewModelProvider(this).get(
            ArsipDisposisiDetailViewModel::class.java
        )

        // The handler is created before TaskRunnable runs, so the dialog getter has a value when
        // the task reads it.
        callbackHandler = ArsipCallbackHandler(5)

        val cm = applicationContext
            .getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // Data is fetched only when an active network exists and is both available and connected;
        // otherwise only the error snackbar is shown.
        if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!
                .isAvailable && cm.activeNetworkInfo!!.isConnected
        ) {
            // Hawk is initialised before the read, and an empty store under this key would fail
            // the non-null user assignment.
            Hawk.init(this).build()
            val user: UserResponseVelletra =
                Hawk.get("user_keyeletter")
            token = user.token.toString()
            user.detail?.jabatan
            if (jenisSurat.equals("tembusan", ignoreCase = true)) {
                // No special handling for tembusan
            }
            // The layout is shown only when the "arsip" extra is exactly "arsip".
            if (arsipExtra == "arsip"){
                binding.layout.visibility = View.VISIBLE
            }
            runOnUiThread {
                TaskRunnable(this, 18).run()
            }
        } else {
            SnackbarHelper.make(this,R.style.ToastError,"Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda.").show()
        }


        // API 33 and above use OnBackInvokedDispatcher, while older versions use
        // onBackPressedDispatcher, and both simply finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) { finish() }
        } else {
            onBackPressedDispatcher.addCallback(this) { finish() }
        }
    }

    /**
     * The up arrow goes through onBackPressed, so it reaches the same finishing callback.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId === android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


     val placeholder = ""

    /**
     * The names its callback and TaskRunnable use: attachment is lampiran and dialog the
     * loading-dialog handler.
     */
    var attachment: String?
        get() = lampiran
        set(value) { lampiran = value }
    /**
     * Reading this before onCreate has run throws, because the handler is still null.
     */
    val dialog: ArsipCallbackHandler get() = callbackHandler!!
}
