/*
 * Opens the detail of one reviewed archived letter. onCreate copies the ids, status, destination
 * type and attachment from the parcelable item, plus the optional extras, into fields. Then, only
 * while a network is connected, it shows the archive section for "arsip" and posts the row-filling
 * task. Going back, by gesture or by the toolbar's up arrow, only finishes the activity.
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
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.TaskRunnable
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper
import id.go.valdazo.epresence.model.velletra.DataItemArsipDitelaah
import id.go.valdazo.epresence.databinding.ActivityArsipDetailBinding

/**
 * Shows one reviewed archived letter, passed in as a DataItemArsipDitelaah under "extra_arsip",
 * together with the "arsip" string extra; TaskRunnable kind 19 fills the rows.
 */
class ArsipDitelaahDetail : AppCompatActivity() {
    lateinit var binding: ActivityArsipDetailBinding
    var arsipType = ""
    var arsipKind = ""
    var dataItem: DataItemArsipDitelaah? = null
    var tujuanType = ""
    val emptyValue = ""
    lateinit var suratId: String
    lateinit var historyId: String
    lateinit var flowStatus: String
    lateinit var destinationType: String
    lateinit var attachment: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArsipDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Detail Arsip Ditelaah"

        // Both this item and the "arsip" extra are required: a missing one throws at the !! below.
        // A null field of the item becomes the text "null" through toString.
        dataItem = intent.getParcelableExtra("extra_arsip")
        suratId = dataItem!!.idSurat.toString()
        historyId = dataItem!!.idHistory.toString()
        flowStatus = dataItem!!.status.toString()
        destinationType = dataItem!!.jenisTujuan.toString()
        arsipType = intent.getStringExtra("arsip")!!
        attachment = dataItem!!.lampiran.toString()
        // jenis_arsip and jenis_tujuan are optional and stay empty when absent.
        if (intent.getStringExtra("jenis_arsip") != null) {
            arsipKind = intent.getStringExtra("jenis_arsip")!!
        }
        if (intent.getStringExtra("jenis_tujuan") != null) {
            tujuanType = intent.getStringExtra("jenis_tujuan")!!
        }
        Log.d("DrHalArsipDitelaah", "$suratId/$historyId/$flowStatus/$arsipType/$destinationType/$arsipKind/$tujuanType")

        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The check passes only when activeNetworkInfo is non-null, available and connected;
        // otherwise nothing is loaded and only the error snackbar shows.
        if (cm.activeNetworkInfo != null && cm.activeNetworkInfo!!.isAvailable && cm.activeNetworkInfo!!.isConnected) {
            if (arsipType == "arsip") {
                binding.layoutArsip.visibility = View.VISIBLE
            }
            runOnUiThread(TaskRunnable(this, 19))
        } else {
            SnackbarHelper.make(this, R.style.ToastError, "Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda.").show()
        }
        // From Android 13 the back callback goes to OnBackInvokedDispatcher, and before that to
        // the AndroidX back dispatcher; both just finish.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) { finish() }
        } else {
            onBackPressedDispatcher.addCallback(this) { finish() }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // onBackPressed ends in the back handling set up in onCreate, so the up arrow also closes
        // the activity.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
