/*
 * Shows the detail screen for one corrected archive item. onCreate copies a parcelable item and
 * several string extras from the launching intent into fields and logs them. Then it branches on
 * connectivity: with a connected network it may reveal the archive section and posts a
 * TaskRunnable built with this activity to the UI thread; without one it only shows an error
 * snackbar. Back gestures and the toolbar up button both go through the back handling registered
 * at the end of onCreate.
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
import id.go.valdazo.epresence.model.velletra.DataItemArsipDikoreksi
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper

class ArsipDikoreksiDetail : AppCompatActivity() {

    /**
     * Inflated first in onCreate. Its root is cast to ScrollView, so a layout with any other root
     * type throws ClassCastException there.
     */
    lateinit var binding: ActivityArsipDetailBinding

    /**
     * These lateinit fields are assigned only in onCreate from dataItem, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var idSurat: String
    lateinit var idHistori: String
    lateinit var alurSurat: String
    lateinit var jenisSurat: String
    lateinit var lampiran: String
    /**
     * Empty defaults stay in place when the optional extras are missing. Only arsip is always
     * overwritten, from a required extra.
     */
    var arsip: String = ""
    var jenisArsip: String = ""
    val placeholder: String = ""
    var jenisTujuanExtra: String = ""

    lateinit var dataItem: DataItemArsipDikoreksi

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityArsipDetailBinding.inflate(layoutInflater)

        setContentView(binding.rootView as ScrollView)

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Detail Arsip Dikoreksi"

        val intent = intent
        // The !! makes the "extra_arsip" parcelable mandatory: launching without it throws
        // NullPointerException before any field or network logic runs.
        dataItem = intent.getParcelableExtra<DataItemArsipDikoreksi>("extra_arsip")!!

        idSurat         = dataItem.idSurat.toString()
        idHistori       = dataItem.idHistory.toString()
        alurSurat       = dataItem.status.toString()
        jenisSurat      = dataItem.jenisTujuan.toString()
        // Unlike "jenis_arsip" and "jenis_tujuan", which keep their empty defaults when absent, a
        // missing "arsip" extra crashes here.
        arsip           = intent.getStringExtra("arsip")!!
        dataItem.nomor
        lampiran        = dataItem.lampiran.toString()
        if(intent.getStringExtra("jenis_arsip") != null) {
            jenisArsip = intent.getStringExtra("jenis_arsip")!!
        }
        if(intent.getStringExtra("jenis_tujuan") != null) {
            jenisTujuanExtra = intent.getStringExtra("jenis_tujuan")!!
        }

        Log.d("DrHalArsipDitdaklanjuti", idSurat + "/" + idHistori + "/" + alurSurat + "/" + arsip + "/" + jenisSurat + "/" + jenisArsip + "/" + jenisTujuanExtra)

        val check = applicationContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // The && short-circuit guarantees the later !! reads only run after the null check passes.
        // All three conditions must hold for the load path.
        if (check.activeNetworkInfo != null && check.activeNetworkInfo!!.isAvailable && check.activeNetworkInfo!!.isConnected ) {

            jenisSurat.equals("tembusan",true)

            // Exact, case-sensitive match: only the value "arsip" shows layoutArsip; any other
            // value leaves the visibility set by the layout.
            if(arsip == "arsip")
            {
                binding.layoutArsip.visibility = View.VISIBLE
            }

            // onCreate already runs on the main thread, so runOnUiThread executes this runnable
            // immediately instead of queueing it.
            runOnUiThread(TaskRunnable(this, 16))
        } else {
            SnackbarHelper.make(
                this,
                R.style.ToastError,
                "Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda."
            ).show()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                finish()
            }
        } else {
            onBackPressedDispatcher.addCallback(this, FinishOnBackPressedCallback(this, 9))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up is handled like a back press, and the superclass result is still returned rather
            // than true.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
