/*
 * Lists other archive entries page by page. A Hawk-stored token feeds the view model, an
 * ArchiveAdapter fills a vertical RecyclerView, three observers watch the view model, refresh and
 * scroll listeners are attached, and then page 1 is fetched. A second observer is also registered
 * on startLiveRef. setListVisible switches the screen between the list and the empty state.
 */
package id.go.valdazo.epresence.ui.activity.velletra.arsip

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.ArchiveAdapter
import app.dispatch.TaskDispatcher
import app.velletra.arsip.ArsipLainObserver
import app.velletra.arsip.ArsipScrollListener
import app.velletra.arsip.ResponseHandler
import app.velletra.ObserverWrapper
import app.response.ResponseHandler as ResultCallback
import id.go.valdazo.epresence.databinding.ArsipBinding
import velletra.viewmodel.ArsipLainViewModel
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import com.orhanobut.hawk.Hawk

class ArsipLainActivity : AppCompatActivity() {

    lateinit var binding: ArsipBinding
    lateinit var viewModel: ArsipLainViewModel
    lateinit var adapter: ArchiveAdapter
    lateinit var token: String

    /**
     * Starts at 1, the page requested by the fetch in onCreate.
     */
    var page = 1
    var loading = false
    var hasError = false
    var pageCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = ArsipBinding.inflate(layoutInflater)

        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Arsip Lainnya"

        Hawk.init(this).build()
        // The cast throws when no user is stored under this key, because null cannot be cast to
        // the non-null type.
        val user = Hawk.get("user_keyeletter") as UserResponseVelletra
        token = user.token.toString()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        viewModel = ViewModelProvider(this)[ArsipLainViewModel::class.java]
        // This ResponseHandler comes from the arsip package. The class imported as ResultCallback
        // is a different one with the same simple name.
        val responseCallback = ResponseHandler(this, 0)

        adapter = ArchiveAdapter(applicationContext, responseCallback)
        binding.recyclerView.adapter = adapter

        // Each LiveData gets its own observer instance with a distinct integer, and all three are
        // bound to this activity's lifecycle.
        viewModel.startLiveRef.observe(this, ArsipLainObserver(this, 0))
        viewModel.loadingLiveRef.observe(this, ArsipLainObserver(this, 1))
        viewModel.resultLiveRef.observe(this, ArsipLainObserver(this, 2))

        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(TaskDispatcher(this, 22))
        binding.recyclerView.addOnScrollListener(ArsipScrollListener(this, 6))
        viewModel.fetchPage(page, token)
        // LiveData accepts several observers for one owner, so this one and
        // ArsipLainObserver(this, 0) both receive what startLiveRef dispatches once the activity
        // is started.
        viewModel.startLiveRef.observe(this, ObserverWrapper(ResultCallback(this, 3), 3))
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
    /**
     * Keeps exactly one of the list and the empty state shown. GONE also removes the hidden view
     * from the layout, so the visible one takes its space.
     */
    fun setListVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyState.root.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.emptyState.root.visibility = View.VISIBLE
        }
    }
}
