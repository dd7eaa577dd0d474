/*
 * Shows the "Arsip Dikoreksi" archive list. onCreate reads the Hawk-stored login token and sets up
 * the RecyclerView and ArchiveAdapter. It registers three ArsipDikoreksiObserver instances on the
 * view model's start, loading and result LiveData, adds the swipe-refresh and scroll listeners,
 * and then requests the first page. Here the adapter is created before the view model, and it gets
 * an ArsipCallbackHandler for this activity rather than an ArsipDetailOpener.
 */
package id.go.valdazo.epresence.ui.activity.velletra.arsip

import com.orhanobut.hawk.Hawk
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.ArchiveAdapter
import app.dispatch.TaskDispatcher
import app.velletra.arsip.ArsipCallbackHandler
import app.velletra.arsip.ArsipDikoreksiObserver
import app.velletra.arsip.ArsipScrollListener
import velletra.viewmodel.ArsipDikoreksiViewModel
import app.base.ActivityHost
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import id.go.valdazo.epresence.databinding.ArsipBinding

class ArsipDikoreksiActivity : ActivityHost() {

    lateinit var binding: ArsipBinding
    lateinit var viewModel: ArsipDikoreksiViewModel
    lateinit var adapter: ArchiveAdapter
    lateinit var token: String
    /**
     * Page number sent to fetchPage. It starts at 1 for the request made in onCreate.
     */
    var page: Int = 1
    var isLoaded: Boolean = false
    var isEmpty: Boolean = false
    var statusCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArsipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Arsip Dikoreksi"

        // Setup Session
        Hawk.init(this).build()
        val key: Any = Hawk.get("user_keyeletter")
        // Hawk.init must run before Hawk.get. If the entry is missing or has another type, the
        // cast throws and the activity fails in onCreate. A null token property becomes the text
        // "null".
        token = "${(key as UserResponseVelletra).token}"

        // Setup Layout Recycler View
        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager

        // Setup Adapter
        adapter = ArchiveAdapter(applicationContext, ArsipCallbackHandler(this, 0))
        // The adapter is given applicationContext, not the activity, and receives this activity
        // only through the callback handler.
        binding.recyclerView.adapter = adapter

        // Setup ViewModel
        viewModel = ViewModelProvider(this).get(ArsipDikoreksiViewModel::class.java)

        // Setup LiveData
        viewModel.startLiveRef.observe(this, ArsipDikoreksiObserver(this, NONE))
        viewModel.loadingLiveRef.observe(this, ArsipDikoreksiObserver(this, 1))
        // The three observers differ only in their second argument (0, 1, 2). They receive values
        // only while this activity's lifecycle is at least started.
        viewModel.resultLiveRef.observe(this, ArsipDikoreksiObserver(this, 2))

        // Setup ReferSwipe
        val swipeRefresh: SwipeRefreshLayout = findViewById(R.id.swipeRefresh)
        // findViewById works because setContentView has already attached binding.root.
        swipeRefresh.setOnRefreshListener(TaskDispatcher(this, 17))

        // Setup Pagination
        binding.recyclerView.addOnScrollListener(ArsipScrollListener(this, 1))

        // Panggil Fungsi Utama Web Service
        viewModel.fetchPage(page, token)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The home item triggers onBackPressed and is then still passed on to super.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Selector passed to the observer on startLiveRef.
         */
        const val NONE: Int = 0
    }
}
