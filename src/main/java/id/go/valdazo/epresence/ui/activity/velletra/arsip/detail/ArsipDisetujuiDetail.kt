/*
 * Shows the detail screen for one approved archive item. onCreate reads the required "extra_arsip"
 * parcelable and "arsip" string, plus two optional string extras, into fields and logs them. It
 * then checks connectivity: when connected, an "arsip" flag reveals the archive section and a
 * TaskRunnable built with this activity is posted to the UI thread. When offline, an error
 * snackbar is shown and nothing is posted. Back and the toolbar up button share the back handling
 * registered last in onCreate.
 */
package id.go.valdazo.epresence.ui.activity.velletra.arsip.detail

import app.dispatch.TaskRunnable
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.databinding.ActivityArsipDetailBinding
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import android.window.OnBackInvokedDispatcher
import callbacks.FinishOnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import id.go.valdazo.epresence.model.velletra.DataItemArsipDisetujui
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper

class ArsipDisetujuiDetail : AppCompatActivity() {

    /**
     * Created first in onCreate. The root cast means the layout's root must be a ScrollView, or
     * onCreate throws.
     */
    lateinit var binding: ActivityArsipDetailBinding

    /**
     * These are assigned only in onCreate, from dataItem's fields via toString, so reading them
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var idSurat: String
    lateinit var idHistori: String
    lateinit var alurSurat: String
    lateinit var jenisSurat: String
    lateinit var lampiran: String
    /**
     * These empty defaults survive when the optional extras are absent. arsip is always replaced
     * by the required extra.
     */
    var arsip: String = ""
    var jenisArsip: String = ""
    val placeholder: String = ""
    var jenisTujuanExtra: String = ""

    lateinit var dataItem: DataItemArsipDisetujui

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityArsipDetailBinding.inflate(layoutInflater)

        setContentView(binding.rootView as ScrollView)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Detail Arsip Disetujui"

        val intent = intent
        // A missing or null "extra_arsip" makes !! throw NullPointerException, so every caller
        // must supply this parcelable.
        dataItem = intent.getParcelableExtra<DataItemArsipDisetujui>("extra_arsip")!!

        idSurat         = dataItem.idSurat.toString()
        idHistori       = dataItem.idHistory.toString()
        alurSurat       = dataItem.status.toString()
        jenisSurat      = dataItem.jenisTujuan.toString()
        // This extra is mandatory, while the two below are copied only when present.
        arsip           = intent.getStringExtra("arsip")!!
        dataItem.nomor
        lampiran        = dataItem.lampiran.toString()
        if(intent.getStringExtra("jenis_arsip") != null) {
            jenisArsip = intent.getStringExtra("jenis_arsip")!!
        }
        if(intent.getStringExtra("jenis_tujuan") != null) {
            jenisTujuanExtra = intent.getStringExtra("jenis_tujuan")!!
        }

        Log.d("DrHalArsipDisetujui", idSurat + "/" + idHistori + "/" + alurSurat + "/" + arsip + "/" + jenisSurat + "/" + jenisArsip + "/" + jenisTujuanExtra)

        val check = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // Short-circuit && ensures the !! dereferences happen only after the null check. The
        // network must be both available and connected.
        if (check.activeNetworkInfo != null && check.activeNetworkInfo!!.isAvailable && check.activeNetworkInfo!!.isConnected ) {

            jenisSurat.equals("tembusan",true)

            // Case-sensitive equality: only exactly "arsip" makes layoutArsip visible. Otherwise
            // the layout's own visibility stays.
            if(arsip == "arsip")
            {
                binding.layoutArsip.visibility = View.VISIBLE
            }

            // Called from onCreate on the main thread, so the runnable runs immediately, before
            // onCreate continues to the back handling below.
            runOnUiThread(TaskRunnable(this, 17))
        } else {
            SnackbarHelper.make(
                this,
                R.style.ToastError,
                "Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda."
            ).show()
        }

        // On API 33 and above, a platform callback finishes the activity directly. Older versions
        // add an AndroidX callback bound to this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                finish()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, FinishOnBackPressedCallback(this, 10))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button is forwarded as a back press. The superclass result is returned
            // unchanged, so the event is not reported as consumed here.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    /** The attachment under the name TaskRunnable sets it by. */
    var lampiranUrl: String
        get() = lampiran
        set(value) { lampiran = value }
}
