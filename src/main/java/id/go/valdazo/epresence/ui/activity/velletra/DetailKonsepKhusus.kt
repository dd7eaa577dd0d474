/*
 * Drives a special draft's detail screen. onCreate reads the draft ID and the stored letters
 * token, wires five LiveData streams from two view models to DetailKonsepKhususCallback kinds, and
 * then requests the detail. The callbacks fill aksiList and detailList from that detail, and
 * onCreateOptionsMenu turns aksiList into menu items. Picking an item, or approving, goes through
 * showAksiDialog to DialogConfirmListener and finally sendAksi. sendAksi posts through
 * sendTelaahViewModel, whose loading, result and error return to callback kinds 3, 1 and 2.
 */
package id.go.valdazo.epresence.ui.activity.velletra

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.velletra.DetailKonsepKhususCallback
import app.velletra.DetailKonsepKhususClickListener
import app.velletra.DialogConfirmListener
import app.velletra.LetterActionDialog
import app.velletra.MessageDialogHelper
import app.velletra.ObserverWrapper
import app.velletra.arsip.ArsipCallbackHandler
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.databinding.ActivityDetailKonsepKhususBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.AksiItem
import id.go.valdazo.epresence.model.velletra.DataItemKonsepKhusus
import id.go.valdazo.epresence.model.velletra.DetailkhususItem
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import network.ApiClient
import viewmodel.KonsepKhususDetailViewModel
import viewmodel.SendTelaahViewModel

/**
 * A special draft ("extra_konsep", DataItemKonsepKhusus): another application's item waiting on the
 * user. Shows its detail (konsepkhusus/get/{id}), its preview and attachment, approval with a
 * passphrase (konsepkhusus/ttd) and its other actions in the options menu (konsepkhusus/aksi).
 */
class DetailKonsepKhusus : AppCompatActivity() {
    lateinit var binding: ActivityDetailKonsepKhususBinding
    lateinit var dialog: ArsipCallbackHandler
    var messageDialog: MessageDialogHelper? = null
    lateinit var token: String
    var idkonsepkhusus: String = ""
    var strLampiran: String = ""
    var urlPreview: String = ""
    /**
     * Menu item IDs are positions in this list plus one.
     */
    val aksiList: ArrayList<AksiItem> = ArrayList()
    val detailList: ArrayList<DetailkhususItem> = ArrayList()

    private lateinit var sendTelaahViewModel: SendTelaahViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailKonsepKhususBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.konsep_khusus_title)
        dialog = ArsipCallbackHandler(5)
        messageDialog = MessageDialogHelper(24, true).also {
            it.listener = this
            it.context = applicationContext
        }
        // An absent extra or a null id becomes the text "null", and that text is what fetchDetail
        // and sendAksi send.
        idkonsepkhusus = intent.getParcelableExtra<DataItemKonsepKhusus>("extra_konsep")?.id.toString()
        // Hawk must be initialised before the get below. The read needs the letters login stored
        // under "user_keyeletter"; if it is absent, reading token on the result throws.
        Hawk.init(this).build()
        token = Hawk.get<UserResponseVelletra>("user_keyeletter").token.toString()

        val detailViewModel = ViewModelProvider(this)[KonsepKhususDetailViewModel::class.java]
        sendTelaahViewModel = ViewModelProvider(this)[SendTelaahViewModel::class.java]
        // Detail loading goes to callback kind 0 and its result to kind 4. All five observers use
        // ObserverWrapper kind 8.
        detailViewModel.loadingLive.observe(this, ObserverWrapper(DetailKonsepKhususCallback(this, 0), 8))
        detailViewModel.resultLive.observe(this, ObserverWrapper(DetailKonsepKhususCallback(this, 4), 8))
        sendTelaahViewModel.loadingLive.observe(this, ObserverWrapper(DetailKonsepKhususCallback(this, 3), 8))
        sendTelaahViewModel.resultLive.observe(this, ObserverWrapper(DetailKonsepKhususCallback(this, 1), 8))
        sendTelaahViewModel.errorLive.observe(this, ObserverWrapper(DetailKonsepKhususCallback(this, 2), 8))

        binding.previewButton.setOnClickListener(DetailKonsepKhususClickListener(this, 0))
        binding.approveButton.setOnClickListener(DetailKonsepKhususClickListener(this, 1))
        binding.attachmentBar.setOnClickListener(DetailKonsepKhususClickListener(this, 2))
        detailViewModel.fetchDetail(token, idkonsepkhusus)
    }

    /** The draft's actions, as the detail lists them. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The ID and order are index + 1, so onOptionsItemSelected can map back by subtracting 1.
        // For example, the third action gets ID 3 and maps back to aksiList[2]. The menu reflects
        // aksiList as it is when the menu is built.
        aksiList.forEachIndexed { index, aksi -> menu.add(Menu.NONE, index + 1, index + 1, aksi.label) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        // IDs that match no action, including negative results, fall through to the default
        // handling.
        val aksi = aksiList.getOrNull(item.itemId - 1) ?: return super.onOptionsItemSelected(item)
        // The label is lowercased so that "Setujui" matches the "setujui" checks downstream. A
        // null aksiId is sent as 0.
        showAksiDialog(aksi.aksiId ?: 0, aksi.label.orEmpty().lowercase())
        return true
    }

    /** The dialog of one action: the passphrase for "setujui", a note for the others. */
    fun showAksiDialog(id: Int, action: String) {
        val title = if (action == "setujui") getString(R.string.letter_approve) else action.replaceFirstChar { it.uppercase() }
        // Exactly one of the two flags is true: the note for ordinary actions, the passphrase for
        // "setujui".
        LetterActionDialog.show(this, title, "", action != "setujui", action == "setujui") { note, passphrase ->
            DialogConfirmListener(note, passphrase, action, this, id, 0)
        }
    }

    /** Approval signs with the passphrase (konsepkhusus/ttd); any other action sends its note. */
    fun sendAksi(idAksi: String, action: String, text: String) {
        val api = ApiClient.getVelletraService()
        // Approval ignores idAksi and sends the text as the passphrase. Every other action sends
        // idAksi with the text as its note. Both go through the same view model, so they share one
        // set of loading, result and error callbacks.
        sendTelaahViewModel.send(
            if (action == "setujui") api.signKonsepKhusus(token, idkonsepkhusus, text)
            else api.actionKonsepKhusus(token, idkonsepkhusus, idAksi, text)
        )
    }
}
