/*
 * Shows the "Arsip Ditelaah" archive list. onCreate reads the Hawk-stored login token and sets up
 * the RecyclerView with an ArchiveAdapter built from an ArsipCallbackHandler and an extra byte
 * argument of 0. It then creates ArsipDitelaahViewModel, observes its start, loading and result
 * LiveData, adds the swipe-refresh and scroll listeners, and requests the first page. Everything
 * the screen shows after that comes back through those observers, because the return of fetchPage
 * is not used.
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
import app.velletra.arsip.ArsipDitelaahObserver
import app.velletra.arsip.ArsipScrollListener
import velletra.viewmodel.ArsipDitelaahViewModel
import app.base.ActivityHost
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import id.go.valdazo.epresence.databinding.ArsipBinding

class ArsipDitelaahActivity : ActivityHost() {

    lateinit var binding: ArsipBinding
    lateinit var viewModel: ArsipDitelaahViewModel
    lateinit var adapter: ArchiveAdapter
    lateinit var token: String
    /**
     * Page number sent to fetchPage. It starts at 1, the page the request in onCreate asks for.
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
        supportActionBar!!.title = "Arsip Ditelaah"

        // Setup Session
        Hawk.init(this).build()
        val key: Any = Hawk.get("user_keyeletter")
        // The cast throws if "user_keyeletter" holds nothing or something other than a
        // UserResponseVelletra.
        token = "${(key as UserResponseVelletra).token}"

        // Setup Layout Recycler View
        val manager = LinearLayoutManager(this)
        // The layout manager is set first, so the RecyclerView can place rows as soon as the
        // adapter has items.
        binding.recyclerView.layoutManager = manager

        // Setup Adapter
        adapter = ArchiveAdapter(applicationContext, ArsipCallbackHandler(this, 1), 0.toByte())
        // applicationContext goes to the adapter, and the activity reaches it only through the
        // callback handler. The third argument 0.toByte() selects a different call form from the
        // two-argument ArchiveAdapter construction.
        binding.recyclerView.adapter = adapter

        // Setup ViewModel
        viewModel = ViewModelProvider(this).get(ArsipDitelaahViewModel::class.java)

        // Setup LiveData
        viewModel.startLiveRef.observe(this, ArsipDitelaahObserver(this, NONE))
        viewModel.loadingLiveRef.observe(this, ArsipDitelaahObserver(this, 1))
        // These three observers differ only in their second argument (0, 1, 2). Because they are
        // lifecycle-bound, they receive values only while the activity is at least started.
        viewModel.resultLiveRef.observe(this, ArsipDitelaahObserver(this, 2))

        // Setup ReferSwipe
        val swipeRefresh: SwipeRefreshLayout = findViewById(R.id.swipeRefresh)
        // findViewById can find the swipe layout only because setContentView has already attached
        // binding.root.
        swipeRefresh.setOnRefreshListener(TaskDispatcher(this, 20))

        // Setup Pagination
        binding.recyclerView.addOnScrollListener(ArsipScrollListener(this, 4))

        // Panggil Fungsi Utama Web Service
        viewModel.fetchPage(page, token)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // After onBackPressed the method still returns the result of super, so the base class also
        // receives the home item.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Selector passed to the observer on startLiveRef.
         */
        const val NONE: Int = 0
    }
}
