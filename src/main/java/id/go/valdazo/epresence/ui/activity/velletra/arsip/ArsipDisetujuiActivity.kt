/*
 * Shows the "Arsip Disetujui" archive list. onCreate reads the Hawk-stored login token and sets up
 * the RecyclerView with an ArchiveAdapter whose item handler is a TypedHolder built for this
 * activity. It then registers ArsipDisetujuiObserver instances on the start, loading and result
 * LiveData and adds the swipe-refresh and scroll listeners. Last, it calls fetchPage with page and
 * token, so both must be set before that call.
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
import app.velletra.arsip.ArsipDisetujuiObserver
import app.velletra.arsip.ArsipScrollListener
import app.holder.TypedHolder
import velletra.viewmodel.ArsipDisetujuiViewModel
import app.base.ActivityHost
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import id.go.valdazo.epresence.databinding.ArsipBinding

class ArsipDisetujuiActivity : ActivityHost() {

    lateinit var binding: ArsipBinding
    lateinit var viewModel: ArsipDisetujuiViewModel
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
        supportActionBar!!.title = "Arsip Disetujui"

        // Setup Session
        Hawk.init(this).build()
        val key: Any = Hawk.get("user_keyeletter")
        // Throws unless the stored entry is a UserResponseVelletra.
        token = "${(key as UserResponseVelletra).token}"

        // Setup Layout Recycler View
        val manager = LinearLayoutManager(this)
        // The layout manager is set before the adapter, so rows can be laid out as soon as items
        // arrive.
        binding.recyclerView.layoutManager = manager

        // Setup Adapter
        adapter = ArchiveAdapter(applicationContext, TypedHolder(this, 27))
        // applicationContext goes to the adapter, while the activity itself reaches it only
        // through the TypedHolder.
        binding.recyclerView.adapter = adapter

        // Setup ViewModel
        viewModel = ViewModelProvider(this).get(ArsipDisetujuiViewModel::class.java)

        // Setup LiveData
        viewModel.startLiveRef.observe(this, ArsipDisetujuiObserver(this, NONE))
        viewModel.loadingLiveRef.observe(this, ArsipDisetujuiObserver(this, 1))
        // ViewModelProvider(this) returns the same view model after a configuration change, but
        // each new onCreate registers fresh observers and calls fetchPage again.
        viewModel.resultLiveRef.observe(this, ArsipDisetujuiObserver(this, 2))

        // Setup ReferSwipe
        val swipeRefresh: SwipeRefreshLayout = findViewById(R.id.swipeRefresh)
        // Calling findViewById after setContentView(binding.root) is what lets it find the swipe
        // layout.
        swipeRefresh.setOnRefreshListener(TaskDispatcher(this, 18))

        // Setup Pagination
        binding.recyclerView.addOnScrollListener(ArsipScrollListener(this, 2))

        // Panggil Fungsi Utama Web Service
        viewModel.fetchPage(page, token)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Even after onBackPressed, the call falls through to super.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Selector given to the observer on startLiveRef. The other two observers use the literals
         * 1 and 2.
         */
        const val NONE: Int = 0
    }
}
