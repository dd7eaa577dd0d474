/*
 * Shows the "Arsip Diajukan" archive list. onCreate reads the login token that Hawk stores under
 * "user_keyeletter" and connects a RecyclerView to an ArchiveAdapter. It then passes this activity
 * to LiveData observers, a swipe-refresh listener and a scroll listener, and finally asks the view
 * model for the first page. The result of fetchPage is not used here, so the screen reacts only
 * through the observers registered in onCreate. setListVisible switches between the list and the
 * empty-state view.
 */
package id.go.valdazo.epresence.ui.activity.velletra.arsip

import com.orhanobut.hawk.Hawk
import app.velletra.arsip.ArsipDetailOpener
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.ArchiveAdapter
import app.dispatch.TaskDispatcher
import app.velletra.arsip.ArsipObserver
import app.velletra.arsip.ArsipScrollListener
import app.response.ResponseHandler
import app.velletra.ObserverWrapper
import velletra.viewmodel.ArsipDiajukanViewModel
import app.base.ActivityHost
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import id.go.valdazo.epresence.databinding.ArsipBinding

class ArsipDiajukanActivity : ActivityHost() {

    lateinit var binding: ArsipBinding
    lateinit var viewModel: ArsipDiajukanViewModel
    lateinit var adapter: ArchiveAdapter
    lateinit var token: String
    /**
     * Page number sent to fetchPage. It starts at 1, the page the first request in onCreate asks
     * for.
     */
    var page: Int = 1
    var isLoaded: Boolean = false
    var isEmpty: Boolean = false
    var statusCode: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ArsipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! throws a NullPointerException if the activity's theme supplies no action bar, so
        // the title line below is never reached.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Arsip Diajukan"

        // Setup Session
        Hawk.init(this).build()
        // The cast below throws if this entry is missing or is not a UserResponseVelletra, so the
        // screen cannot open without a stored e-letter login.
        val key: Any = Hawk.get("user_keyeletter")
        // If the stored token property is null, the string template produces the text "null"
        // instead of failing, so token is always a non-null String.
        token = "${(key as UserResponseVelletra).token}"

        // Setup Layout Recycler View
        val manager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = manager

        // Setup ViewModel
        viewModel = ViewModelProvider(this).get(ArsipDiajukanViewModel::class.java)

        // Setup Adapter
        adapter = ArchiveAdapter(applicationContext, ArsipDetailOpener(this, 28))
        // The layout manager is set before the adapter, so the RecyclerView can lay out rows as
        // soon as the adapter reports items.
        binding.recyclerView.adapter = adapter

        // Setup LiveData
        viewModel.startLiveRef.observe(this, ArsipObserver(this, NONE))
        viewModel.loadingLiveRef.observe(this, ArsipObserver(this, 1))
        // ViewModelProvider(this) keeps one view model per activity across configuration changes.
        // These observers are bound to this lifecycle and receive values only while the activity
        // is at least started. Because fetchPage is called in onCreate, a recreated activity
        // requests page 1 again.
        viewModel.resultLiveRef.observe(this, ArsipObserver(this, 2))

        // Setup ReferSwipe
        val swipeRefresh: SwipeRefreshLayout = findViewById(R.id.swipeRefresh)
        // findViewById can find the swipe layout here only because setContentView has already
        // attached binding.root.
        swipeRefresh.setOnRefreshListener(TaskDispatcher(this, 16))

        // Setup Pagination
        binding.recyclerView.addOnScrollListener(ArsipScrollListener(this, 0))

        // Panggil Fungsi Utama Web Service
        viewModel.fetchPage(page, token)

        // Second observer on the start state
        val callback = ResponseHandler(this, 2)
        val observer = ObserverWrapper(callback, 2)
        // LiveData accepts several observers for one owner, so both this wrapper and the
        // ArsipObserver added earlier receive each startLiveRef value.
        viewModel.startLiveRef.observe(this, observer)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // After going back, the method still falls through to super, so the base class also
            // sees the home item.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * After each call exactly one of the list and the empty-state view is shown. GONE, unlike
     * INVISIBLE, gives the hidden view's space to the visible one.
     */
    fun setListVisible(visible: Boolean) {
        if (visible) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyState.root.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.emptyState.root.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Selector passed to the first observer. The loading and result observers get the literals
         * 1 and 2.
         */
        const val NONE: Int = 0
    }
}
