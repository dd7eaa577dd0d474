/*
 * Shows a special draft's preview page through PdfWebViewClient and lets the user approve the
 * draft or run one of the actions the caller passed in. onCreate reads the extras and the letters
 * token kept by Hawk, connects the loading, result and error values of SendTelaahViewModel to
 * ResultCallback, then opens the preview. The options menu is built from aksiList, a tap opens
 * LetterActionDialog through showAksiDialog, and sendAksi builds the request for an action and
 * hands it to the same view model. aksiList must be filled before the menu is created, which
 * onCreate does.
 */
package id.go.valdazo.epresence.ui.activity.velletra

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.dispatch.ClickDispatcher
import app.velletra.DialogConfirmListener
import app.velletra.LetterActionDialog
import app.velletra.MessageDialogHelper
import app.velletra.ObserverWrapper
import app.velletra.PdfWebViewClient
import app.velletra.ResultCallback
import app.velletra.arsip.ArsipCallbackHandler
import app.velletra.showLoadingState
import app.velletra.showPageState
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.AksiItem
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import network.ApiClient
import ui.binding.WebErrorBinding
import viewmodel.SendTelaahViewModel

/**
 * The preview page of a special draft ("urlpreview"), with approval and the draft's actions
 * ("aksiitemkhusus") in the options menu for the draft "idkonsepkhusus".
 */
class WebViewKonsepKhususActivity : AppCompatActivity() {
    /**
     * Set first in onCreate; showLoading, setPdfState and the retry button all read it, so none of
     * them may run earlier.
     */
    lateinit var binding: WebErrorBinding
    lateinit var dialog: ArsipCallbackHandler
    var messageDialog: MessageDialogHelper? = null
    lateinit var token: String
    private lateinit var client: PdfWebViewClient
    /**
     * Kept after onCreate so the retry button can open the same preview again; it is empty when
     * the extra is missing.
     */
    private var urlPreview: String = ""
    private var idkonsepkhusus: String = ""
    /**
     * A missing extra leaves this list empty, and the menu then holds only the approval item.
     */
    private var aksiList: List<AksiItem> = ArrayList()

    private lateinit var sendTelaahViewModel: SendTelaahViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebErrorBinding.inflateAlternate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.letter_preview)
        dialog = ArsipCallbackHandler(5)
        messageDialog = MessageDialogHelper(25, true).also {
            it.listener = this
            it.context = applicationContext
        }
        urlPreview = intent.getStringExtra("urlpreview").orEmpty()
        idkonsepkhusus = intent.getStringExtra("idkonsepkhusus").orEmpty()
        aksiList = intent.getParcelableArrayListExtra<AksiItem>("aksiitemkhusus") ?: ArrayList()
        Hawk.init(this).build()
        // Hawk.init on the line above must run before this get.
        token = Hawk.get<UserResponseVelletra>("user_keyeletter").token.toString()

        sendTelaahViewModel = ViewModelProvider(this)[SendTelaahViewModel::class.java]
        sendTelaahViewModel.loadingLive.observe(this, ObserverWrapper(ResultCallback(this, 0), 9))
        sendTelaahViewModel.resultLive.observe(this, ObserverWrapper(ResultCallback(this, 1), 9))
        sendTelaahViewModel.errorLive.observe(this, ObserverWrapper(ResultCallback(this, 2), 9))

        binding.actionButton.setText(R.string.letter_retry)
        binding.actionButton.setOnClickListener(ClickDispatcher(this, 12))
        binding.webView.settings.javaScriptEnabled = true
        client = PdfWebViewClient(this, binding.webView)
        client.openInViewer(urlPreview)
    }

    fun showLoading() = binding.showLoadingState()

    fun setPdfState(state: Int, progress: Int, message: String) = binding.showPageState(state, progress, message)

    /** The retry button: loads the preview again. */
    fun onActionClick() = client.openInViewer(urlPreview)

    /** Approval first, then the draft's own actions. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, 0, 0, R.string.letter_approve)
        // Item ids are shifted by one so that id 0 stays free for approval: with two actions the
        // ids are 1 and 2, and onOptionsItemSelected maps id 2 back to aksiList[1].
        aksiList.forEachIndexed { index, aksi -> menu.add(Menu.NONE, index + 1, index + 1, aksi.label) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        if (item.itemId == 0) {
            showAksiDialog(0, "setujui")
            return true
        }
        // An id with no matching action, negative or too large, goes to the default handling; a
        // missing aksiId is sent as 0.
        val aksi = aksiList.getOrNull(item.itemId - 1) ?: return super.onOptionsItemSelected(item)
        // The lowercased label becomes the action name, so a label "Kembalikan" is handled as
        // "kembalikan".
        showAksiDialog(aksi.aksiId ?: 0, aksi.label.orEmpty().lowercase())
        return true
    }

    /** The dialog of one action: the passphrase for "setujui", a note for the others. */
    fun showAksiDialog(id: Int, action: String) {
        // For other actions the title is the name with its first letter raised again, "kembalikan"
        // giving "Kembalikan". Approval asks only for the passphrase, the others only for a note,
        // and the dialog starts empty.
        val title = if (action == "setujui") getString(R.string.letter_approve) else action.replaceFirstChar { it.uppercase() }
        LetterActionDialog.show(this, title, "", action != "setujui", action == "setujui") { note, passphrase ->
            DialogConfirmListener(note, passphrase, action, this, id, 1)
        }
    }

    /** Approval signs with the passphrase (konsepkhusus/ttd); any other action sends its note. */
    fun sendAksi(idAksi: String, action: String, text: String) {
        val api = ApiClient.getVelletraService()
        // For approval, text is the passphrase and no action id is sent; otherwise idAksi and the
        // note go with the draft id.
        sendTelaahViewModel.send(
            if (action == "setujui") api.signKonsepKhusus(token, idkonsepkhusus, text)
            else api.actionKonsepKhusus(token, idkonsepkhusus, idAksi, text)
        )
    }
}
