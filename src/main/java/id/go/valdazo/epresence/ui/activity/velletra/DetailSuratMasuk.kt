/*
 * Shows the detail screen for one incoming letter and wires its buttons. onCreate sets up the view
 * binding, toolbar, view model and a progress handler first. Only when an active network reports
 * both available and connected does it read the session from Hawk and the letter IDs from intent
 * extras. It then subscribes two observers to the view model's LiveData, starts the detail fetch
 * and attaches the click listeners. Otherwise a snackbar error is shown and the lateinit ID fields
 * stay unset.
 */
package id.go.valdazo.epresence.ui.activity.velletra

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.window.OnBackInvokedDispatcher

import android.net.ConnectivityManager

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import androidx.activity.OnBackPressedCallback

import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.databinding.ActivityArsipDisposisiDetailBinding

import id.go.valdazo.epresence.model.velletra.DataItemSuratMasuk
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra

import app.velletra.ActionClickListener
import app.velletra.ObserverWrapper
import app.velletra.SuratDetailHandler
import app.velletra.SuratMasukClickListener
import app.velletra.arsip.ArsipCallbackHandler
import android.content.Context

import velletra.viewmodel.SuratDetailViewModel

import id.go.valdazo.epresence.app.snackbar.SnackbarHelper

import com.orhanobut.hawk.Hawk

class DetailSuratMasuk : AppCompatActivity() {

    /**
     * Filled from "extra_detailmasuk", or from "object" when that extra is missing; stays null
     * when the network check fails.
     */
    private  var dataSuratMasuk: DataItemSuratMasuk? = null
    private lateinit var suratDetailViewModel: SuratDetailViewModel
    lateinit var binding: ActivityArsipDisposisiDetailBinding

    /**
     * Set only on the connected path; reading it after a failed network check throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: String
    lateinit var progressHelper: ArsipCallbackHandler
    private lateinit var context: Context

    /**
     * Like token, these four lateinit fields are assigned only inside the connected branch of
     * onCreate.
     */
    lateinit var idSurat: String
    lateinit var idHistori: String
    lateinit var alurSurat: String
    var pejabatTandaTangan: String = ""
    lateinit var jenisSurat :String
    var jenisPenerima: String = ""
    var arsip: String= ""
    /**
     * Stays empty unless the "jenis_arsip" extra is present.
     */
    private var jenisArsip: String=""
    var strLampiran: String = ""
    var jenisTujuan: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Gunakan bindingClass untuk mengakses ID elemen
        val inflater = layoutInflater
         binding = ActivityArsipDisposisiDetailBinding.inflate(inflater)

        setContentView(binding.root)
        val app = applicationContext
        // Keeps the application context, not the activity, so it outlives this screen.
        context = app
        // Tampilkan toolbar dan ubah judul
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Detail Masuk"

 // Inisialisasi suratDetailViewModel
        suratDetailViewModel = ViewModelProvider(this)[SuratDetailViewModel::class.java]

        progressHelper= ArsipCallbackHandler(5)


        // Three nested checks (present, available, connected) must all pass; each failure shows
        // the same error message.
        val cm = app.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.activeNetworkInfo != null) {
            if (cm.activeNetworkInfo!!.isAvailable) {
                if (cm.activeNetworkInfo!!.isConnected) {
                    // The store must be built here before Hawk is read on the next
                    // lines.
                    Hawk.init(this).build()

                    // If nothing is stored under this key, the null result cannot be assigned to
                    // this non-null type and throws here.
                    val session: UserResponseVelletra = Hawk.get("user_keyeletter")

                    // A null token becomes the literal text "null" through toString.
                    token = session.token.toString()


                    val jabatan = session.detail?.jabatan


                    val packageObj = intent.getParcelableExtra<DataItemSuratMasuk>("object")

                    // With no "object" extra, each of these IDs becomes the text "null" rather
                    // than null.
                    idSurat = packageObj?.idSurat.toString()

                  idHistori = packageObj?.idHistory.toString()

                    alurSurat = packageObj?.status.toString()

                    jenisSurat = packageObj?.jenisTujuan.toString()

                    // A missing "arsip" extra gives "null", so the check below is false and the
                    // archive button stays in its layout state.
                    arsip = intent.getStringExtra("arsip").toString()

                    if (intent.getStringExtra("jenis_arsip") != null){
                        jenisArsip = intent.getStringExtra("jenis_arsip").toString()
                    }
                    // Without the jenis_tujuan extra jenisTujuan stays empty.
                    if (intent.getStringExtra("jenis_tujuan") != null){
                        jenisTujuan = intent.getStringExtra("jenis_tujuan").toString()
                    }
                    Log.d("PindahHalamanSuratMasuk", "$idSurat/$idHistori/$alurSurat/$arsip/$jenisSurat/$jenisArsip/$jenisTujuan")

                    if (jenisSurat.equals("tembusan", ignoreCase = true)) {
                    }
                    if(arsip == "arsip"){
                        binding.arsipButton.visibility = View.VISIBLE
                    }
                    // These values replace the ones read from "object" above. If extra_detailmasuk
                    // is absent, they are read from "object" again.
                    dataSuratMasuk= intent.getParcelableExtra("extra_detailmasuk") ?: packageObj
                    // These values are the ones actually passed to fetchDetail below.
                    idSurat = dataSuratMasuk?.idSurat.toString()
                    idHistori = dataSuratMasuk?.idHistory.toString()
                    alurSurat = dataSuratMasuk?.status.toString()
                    arsip = intent.getStringExtra("arsip").toString()
                    Log.d("PindahHalamanKonsep", "$idSurat/$idHistori/$alurSurat/$arsip")
                    // The observer is registered before fetchDetail, and it is tied to this
                    // activity's lifecycle so it stops when the screen is destroyed.
                    suratDetailViewModel.resultLive.observe(this, ObserverWrapper(SuratDetailHandler(this, 0), 2
                    ))

                    suratDetailViewModel.fetchDetail(token, idSurat, idHistori)

                    suratDetailViewModel.startLive.observe(this, ObserverWrapper(SuratDetailHandler(this, 1), 2))


                    // The same listener class is used with different integer arguments for the
                    // detail and archive buttons.
                    binding.detailButton.setOnClickListener( SuratMasukClickListener(this, 0))

                    binding.actionButton.setOnClickListener( ActionClickListener(0, this, binding))
                    binding.arsipButton.setOnClickListener( SuratMasukClickListener(this, 1))

                } else {
                    SnackbarHelper.make(this, R.style.ToastError, "Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda.").show()
                }
            } else {
                SnackbarHelper.make(this, R.style.ToastError, "Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda.").show()
            }
        } else {
            SnackbarHelper.make(this, R.style.ToastError, "Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda.").show()
        }

        // Android 13 and later use the back-invoked dispatcher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both branches end the activity on a back gesture, so no other back behaviour runs.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) { finish() }
        } else {
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) { override fun handleOnBackPressed() = finish() })
        }
    }


    /**
     * Sends the toolbar up arrow through onBackPressed; returning true marks the navigation as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
