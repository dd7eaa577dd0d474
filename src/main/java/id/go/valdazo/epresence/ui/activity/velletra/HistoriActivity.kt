/*
 * Shows the history of one letter as a vertical list. onCreate reads the saved user session from
 * Hawk to get the token and work unit id, then reads the letter id and kind from the intent
 * extras. The kind decides which of two loaders runs. Each loader registers HistoriCallback
 * observers on its own view model's LiveData, sets loading to true and enqueues a Retrofit call
 * whose handler is given that view model. showError takes its text from whichever view model has
 * an error description.
 */
package id.go.valdazo.epresence.ui.activity.velletra

import id.go.valdazo.epresence.databinding.ActivityHistoriBinding
import network.ApiClient
import retrofit2.Call
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dispatch.TaskDispatcher
import app.velletra.HistoriCallback
import app.velletra.arsip.ResponseHandler
import app.helpers.NetworkHelper
import velletra.viewmodel.HistoriSuratMasukViewModel
import velletra.viewmodel.HistoryViewModel
import app.base.ActivityHost
import dispatch.TaggedDispatcher
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra

class HistoriActivity : ActivityHost() {
    lateinit var binding: ActivityHistoriBinding
    lateinit var historyViewModel: HistoryViewModel
    lateinit var historySuratMasukViewModel: HistoriSuratMasukViewModel
    /**
     * token and idUnitKerja are assigned only when the device is online. idSurat and jenisSurat
     * are assigned only when their extras exist. Reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var token: String
    lateinit var idUnitKerja: String
    lateinit var idSurat: String
    lateinit var jenisSurat: String
    var isConnected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistoriBinding.inflate(layoutInflater) // Initialize the binding object
        setContentView(binding.root) // Set the content view using the binding object
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.histori)

        historyViewModel = ViewModelProvider(this)[HistoryViewModel::class.java]
        historySuratMasukViewModel = ViewModelProvider(this)[HistoriSuratMasukViewModel::class.java]

        // Checked once here to decide whether the session is read at all, and checked again below
        // before loading.
        isConnected = NetworkHelper.isConnected(applicationContext)
        if (isConnected) {
            // mendapatkan 1] data uker 2] user 3]token, 4] info detail profile
            Hawk.init(this).build()
            // The cast throws if nothing is stored under this key or the stored value has another
            // type.
            val userResponse = Hawk.get("user_keyeletter") as UserResponseVelletra
            token = userResponse.token.toString()
            // If detail or its idUnitKerja is null, toString() gives the text "null", and that
            // text is sent as the unit id.
            idUnitKerja = userResponse.detail?.idUnitKerja.toString()

            // mengubah tampilan dari RecyclerView agar menampilkan daftar vertikal
            val layoutManager: LinearLayoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.setLayoutManager(layoutManager)
            isConnected = NetworkHelper.isConnected(applicationContext)

            if (intent.getStringExtra("jenis_surat") != null) jenisSurat = intent.getStringExtra("jenis_surat")!!
            if (intent.getStringExtra("id_surat") != null) idSurat = intent.getStringExtra("id_surat")!!
            // Both extras are required; if either is missing, the user only gets the sign-in
            // message.
            if (intent.getStringExtra("id_surat") != null && intent.getStringExtra("jenis_surat") != null) {
                if (isConnected) {
                    Log.d("Histori", "/idSurat-$idSurat/idUnitkerja-$idUnitKerja/jenisSurat-$jenisSurat")
                    // The match ignores case, so "KONSEP" counts as "konsep". konsep, koreksian
                    // and setujui load outgoing history. surat_masuk, telaah and disposisi load
                    // inbox history. Any other kind loads nothing, but the refresh listener is
                    // still set.
                    if (jenisSurat.equals("konsep", ignoreCase = true)) {
                        loadSuratHistory()
                    } else if (jenisSurat.equals("koreksian", ignoreCase = true)) {
                        loadSuratHistory()
                    } else if (jenisSurat.equals("setujui", ignoreCase = true)) {
                        loadSuratHistory()
                    } else if (jenisSurat.equals("surat_masuk", ignoreCase = true)) {
                        loadSuratMasukHistory()
                    } else if (jenisSurat.equals("telaah", ignoreCase = true)) {
                        loadSuratMasukHistory()
                    } else if (jenisSurat.equals("disposisi", ignoreCase = true)) {
                        loadSuratMasukHistory()
                    }
                    binding.swipeRefresh.setOnRefreshListener(TaskDispatcher(this, 15))
                } else {
                    Toast.makeText(this@HistoriActivity, "Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda.", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this@HistoriActivity, getString(R.string.signin_please_signin), Toast.LENGTH_SHORT).show()
            }
        } else {
            // R.style.ToastError is the style resource of the message
            SnackbarHelper.make(this@HistoriActivity, R.style.ToastError, "Mohon maaf, kami tidak bisa mengambil data, silakan periksa internet Anda.").show()
        }
    }

    /**
     * The toolbar up arrow acts like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Every call creates three new observers and adds them to the same LiveData, so calling it
     * twice doubles the callbacks. result uses code 3, loading uses 4 and errorMessage uses 5.
     */
    fun loadSuratHistory() {
        val dataObserver = HistoriCallback(this, 3)
        historyViewModel.result.observe(this, dataObserver)
        val errorObserver = HistoriCallback(this, 4)
        historyViewModel.loading.observe(this, errorObserver)
        val finishedObserver = HistoriCallback(this, 5)
        historyViewModel.errorMessage.observe(this, finishedObserver)
        // Setting value directly is only allowed on the main thread, which is where onCreate calls
        // this.
        historyViewModel.loading.value = true
        (ApiClient.getVelletraService().getOutgoingHistory(token, idSurat) as Call<Any>).enqueue(ResponseHandler(historyViewModel, 13))
    }

    /**
     * Same pattern as the outgoing loader. The inbox request also needs the work unit id, and
     * startLive, loadingLive and errorLive use codes 0, 1 and 2.
     */
    fun loadSuratMasukHistory() {
        val dataObserver = HistoriCallback(this, 0)
        historySuratMasukViewModel.startLive.observe(this, dataObserver)
        val errorObserver = HistoriCallback(this, 1)
        historySuratMasukViewModel.loadingLive.observe(this, errorObserver)
        val finishedObserver = HistoriCallback(this, 2)
        historySuratMasukViewModel.errorLive.observe(this, finishedObserver)
        historySuratMasukViewModel.loadingLive.value = true
        (ApiClient.getVelletraService().getInboxHistory(token, idSurat, idUnitKerja) as Call<Any>).enqueue(TaggedDispatcher(historySuratMasukViewModel, 8))
    }

    /**
     * GONE also takes the list out of the layout instead of just hiding it.
     */
    fun setListVisible(show: Boolean) {
        if (show) {
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.GONE
        }
    }

    /**
     * Stops the swipe spinner, swaps the list for the error layout and fills in the message.
     */
    fun showError() {
        binding.swipeRefresh.setRefreshing(false)
        binding.recyclerView.visibility = View.GONE
        binding.errorLayout.visibility = View.VISIBLE
        binding.errorLayout.visibility = View.VISIBLE
        // historyViewModel's errorDesc is used when it is non-null; otherwise the inbox view
        // model's description is shown.
        binding.errorText.text = historyViewModel.errorDesc ?: historySuratMasukViewModel.errorDescHistorySuratMasuk
    }
}
