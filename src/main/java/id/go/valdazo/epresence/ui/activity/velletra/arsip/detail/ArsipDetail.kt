/*
 * Shows the detail of one archived item, passed in the intent as a Parcelable under "extra_arsip".
 * onCreate copies the item's ids, status, destination type and attachment into string fields and
 * reads the optional "jenis_arsip" and "jenis_tujuan" extras. It then checks connectivity: online,
 * it may reveal the archive layout and runs TaskRunnable(this, 14); offline, it only shows an
 * error snackbar. A finishing back callback is then registered for the running API level.
 */
package id.go.valdazo.epresence.ui.activity.velletra.arsip.detail

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AppCompatActivity
import callbacks.FinishOnBackPressedCallback
import callbacks.FinishOnBackInvokedCallback
import id.go.valdazo.epresence.R
import app.dispatch.TaskRunnable
import id.go.valdazo.epresence.model.velletra.DataItemArsip
import id.go.valdazo.epresence.databinding.ActivityArsipDetailBinding
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper

class ArsipDetail : AppCompatActivity() {
    lateinit var binding: ActivityArsipDetailBinding
    var arsipType = ""
    var arsipKind = ""
    var dataItem: DataItemArsip? = null
    var tujuanType = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = ActivityArsipDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val context = applicationContext
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Detail Arsip Ditindaklanjuti"

        // The item is required. Without the extra, dataItem stays null and the first !! below
        // throws.
        dataItem = intent.getParcelableExtra("extra_arsip")
        idSurat = dataItem!!.idSurat.toString()
        idHistori = dataItem!!.idHistory.toString()
        alurSurat = dataItem!!.status.toString()
        jenisSurat = dataItem!!.jenisTujuan.toString()
        // The "arsip" extra is required as well, while the two extras below are optional and keep
        // "" when absent.
        arsipType = intent.getStringExtra("arsip")!!
        dataItem!!.nomor
        attachment = dataItem!!.lampiran.toString()

        if (intent.getStringExtra("jenis_arsip") != null) {
            arsipKind = intent.getStringExtra("jenis_arsip")!!
        }
        if (intent.getStringExtra("jenis_tujuan") != null) {
            tujuanType = intent.getStringExtra("jenis_tujuan")!!
        }
        Log.d("DrHalArsipDitdaklanjuti", "$idSurat/$idHistori/$alurSurat/$arsipType/$jenisSurat/$arsipKind/$tujuanType")
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The online path needs a NetworkInfo that reports itself both available and connected.
        if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isAvailable && cm.activeNetworkInfo!!.isConnected) {
            if (jenisSurat.equals("tembusan", ignoreCase = true)) {

            } else {

            }
            // This is an exact, case-sensitive match. For any other value, layoutArsip keeps the
            // visibility set in its XML.
            if (arsipType == ("arsip")) {
                binding.layoutArsip.visibility = View.VISIBLE

            }
            // onCreate already runs on the main thread, so runOnUiThread executes the task at once
            // instead of queueing it.
            runOnUiThread(TaskRunnable(this, 14))
        } else {
            SnackbarHelper.make(this, R.style.ToastError, "Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda.").show()
        }
        // From API 33 the platform OnBackInvokedDispatcher is used. Older versions use the
        // AndroidX dispatcher, whose callback is removed with this activity's lifecycle.
        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                FinishOnBackInvokedCallback(this, 6)
            )
        } else {
            onBackPressedDispatcher.addCallback(this, FinishOnBackPressedCallback(this, 7))
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    val emptyValue = ""
    /**
     * These fields are set in onCreate from toString() of the item's fields. Reading them before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var idSurat: String
    lateinit var idHistori: String
    lateinit var alurSurat: String

    lateinit var jenisSurat: String
    lateinit var attachment: String

}
