/*
 * Shows the "Arsip Disposisi" archive list. onCreate reads the Hawk-stored login token, sets up
 * the RecyclerView and ArchiveAdapter, and registers ArsipDisposisiObserver instances on the view
 * model's start, loading and result LiveData. It then adds the swipe-refresh and scroll listeners
 * and requests the first page. Unlike some sibling archive screens, it builds the adapter with an
 * extra byte argument of 0.
 */
package id.go.valdazo.epresence.ui.activity.velletra.arsip

import com.orhanobut.hawk.Hawk
import app.velletra.arsip.ArsipDetailOpener
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.ArchiveAdapter
import app.dispatch.TaskDispatcher
import app.velletra.arsip.ArsipDisposisiObserver
import app.velletra.arsip.ArsipScrollListener
import velletra.viewmodel.ArsipDisposisiViewModel
import app.base.ActivityHost
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import id.go.valdazo.epresence.databinding.ArsipBinding

class ArsipDisposisiActivity : ActivityHost() {

    lateinit var binding: ArsipBinding
    lateinit var viewModel: ArsipDisposisiViewModel
    lateinit var adapter: ArchiveAdapter
    lateinit var token: String
    var page: Int = 1
    var isLoaded: Boolean = false
    var isEmpty: Boolean = false
    var statusCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArsipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Arsip Disposisi"

        // Setup Session
        Hawk.init(this).build()
        val key: Any = Hawk.get("user_keyeletter")
        // Hawk.init must run before Hawk.get. The cast throws if "user_keyeletter" is empty or
        // holds another type, and a null token property becomes the text "null".
        token = "${(key as UserResponseVelletra).token}"

        // Setup Layout Recycler View
        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager

        // Setup Adapter
        adapter = ArchiveAdapter(applicationContext, ArsipDetailOpener(this, 29), 0.toByte())
        // The third argument 0.toByte() picks a different ArchiveAdapter call form than the
        // two-argument one used by some sibling screens. The item handler is an ArsipDetailOpener
        // bound to this activity.
        binding.recyclerView.adapter = adapter

        // Setup ViewModel
        viewModel = ViewModelProvider(this).get(ArsipDisposisiViewModel::class.java)

        // Setup LiveData
        viewModel.startLiveRef.observe(this, ArsipDisposisiObserver(this, NONE))
        viewModel.loadingLiveRef.observe(this, ArsipDisposisiObserver(this, 1))
        // Observers are bound to this activity's lifecycle and get values only while it is at
        // least started. A recreated activity registers new ones and fetches page 1 again.
        viewModel.resultLiveRef.observe(this, ArsipDisposisiObserver(this, 2))

        // Setup ReferSwipe
        val swipeRefresh: SwipeRefreshLayout = findViewById(R.id.swipeRefresh)
        // findViewById finds the swipe layout because setContentView has already attached
        // binding.root.
        swipeRefresh.setOnRefreshListener(TaskDispatcher(this, 19))

        // Setup Pagination
        binding.recyclerView.addOnScrollListener(ArsipScrollListener(this, 3))

        // Panggil Fungsi Utama Web Service
        viewModel.fetchPage(page, token)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Handling home does not consume the event, because super still runs.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Selector passed to the startLiveRef observer. The loading and result observers get 1 and
         * 2.
         */
        const val NONE: Int = 0
    }
}
