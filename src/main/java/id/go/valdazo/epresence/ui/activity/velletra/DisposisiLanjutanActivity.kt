/*
 * Runs the second disposition step. onCreate reads the chosen subordinates and the letter's IDs
 * from the Intent, along with the token stored by the letters login. It then observes the view
 * model's loading, result and error streams through DisposisiLanjutanCallback kinds 0, 1 and 2,
 * and fetches the available actions only when a network is present. The actions the server offers
 * land in items, the ticked subset lives in tindakanList, and the send step uses bawahanList,
 * idSurat, idHistori and token together.
 */
package id.go.valdazo.epresence.ui.activity.velletra

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.helpers.NetworkHelper
import app.velletra.DisposisiLanjutanCallback
import app.velletra.MessageDialogHelper
import app.velletra.ObserverWrapper
import app.velletra.arsip.ArsipCallbackHandler
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.databinding.ActivityDisposisiLanjutanBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.DataItemBawahan
import id.go.valdazo.epresence.model.velletra.DataItemTindakan
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import velletra.viewmodel.DisposisiLanjutanViewModel

/**
 * The second step of a disposition: the subordinates chosen in DisposisiActivity ("LIST") get the
 * actions ticked here and the note; "Kirim" (ClickDispatcher kind 7) sends them for the letter
 * ("id_surat", "id_histori").
 */
class DisposisiLanjutanActivity : AppCompatActivity() {
    lateinit var binding: ActivityDisposisiLanjutanBinding
    lateinit var dialog: ArsipCallbackHandler
    lateinit var disposisiLanjutanViewModel: DisposisiLanjutanViewModel
    lateinit var token: String
    var idSurat: String = ""
    var idHistori: String = ""

    /** The subordinates the disposition goes to. */
    var bawahanList: ArrayList<DataItemBawahan> = ArrayList()

    /** Every action the server offers, and the ticked ones. */
    var items: List<DataItemTindakan> = ArrayList()
    /**
     * Kept as a separate mutable list so that ticking and unticking change only the selection,
     * never items.
     */
    val tindakanList: ArrayList<DataItemTindakan> = ArrayList()

    /** The message dialog. */
    var messageDialog: MessageDialogHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDisposisiLanjutanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.disposisi_title)

        dialog = ArsipCallbackHandler(5)
        // The dialog keeps this activity as its listener, so its buttons can call back here.
        messageDialog = MessageDialogHelper(23, true).also {
            it.listener = this
            it.context = applicationContext
        }
        disposisiLanjutanViewModel = ViewModelProvider(this)[DisposisiLanjutanViewModel::class.java]

        // Missing extras leave an empty subordinate list and empty letter IDs rather than null.
        bawahanList = intent.getParcelableArrayListExtra("LIST") ?: ArrayList()
        idSurat = intent.getStringExtra("id_surat").orEmpty()
        idHistori = intent.getStringExtra("id_histori").orEmpty()
        // Hawk must be built before the read. The read needs a stored letters login under
        // "user_keyeletter"; otherwise reading token fails.
        Hawk.init(this).build()
        token = Hawk.get<UserResponseVelletra>("user_keyeletter").token.toString()

        // Observers are registered before the fetch, so the loading state and the action list both
        // reach DisposisiLanjutanCallback.
        disposisiLanjutanViewModel.loading.observe(this, ObserverWrapper(DisposisiLanjutanCallback(this, 0), 6))
        disposisiLanjutanViewModel.result.observe(this, ObserverWrapper(DisposisiLanjutanCallback(this, 1), 6))
        disposisiLanjutanViewModel.errorMessage.observe(this, ObserverWrapper(DisposisiLanjutanCallback(this, 2), 6))
        // When offline, no request is made and message dialog kind 1 shows instead. items stays
        // empty until loadSuratHistory runs.
        if (NetworkHelper.isConnected(this)) {
            loadSuratHistory()
        } else {
            messageDialog!!.showMessageDialog(1)
        }
    }

    /** (Re)loads the actions a disposition can carry. */
    fun loadSuratHistory() {
        // Only the token is sent, so the action list does not depend on which letter is being
        // disposed.
        disposisiLanjutanViewModel.fetchTindakan(token)
    }

    /**
     * Closes without sending; whatever was ticked is discarded.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
