/*
 * Shows a paged, vertical list of archive entries loaded through ArsipDitindaklanjutiViewModel,
 * using a token read from Hawk storage. onCreate builds the adapter and attaches three LiveData
 * observers, a swipe-to-refresh listener and a scroll listener, each given this activity, and only
 * then asks for the first page. The public page, loading, hasError and pageCount fields are
 * mutable state open to those helpers, since each one receives the activity itself.
 */
package id.go.valdazo.epresence.ui.activity.velletra.arsip

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.ArchiveAdapter
import app.dispatch.TaskDispatcher
import app.velletra.arsip.ArsipDitindaklanjutiObserver
import app.velletra.arsip.ArsipScrollListener
import app.holder.TypedHolder
import id.go.valdazo.epresence.databinding.ArsipBinding
import velletra.viewmodel.ArsipDitindaklanjutiViewModel
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import com.orhanobut.hawk.Hawk

class ArsipDitindaklanjutiActivity : AppCompatActivity() {

    lateinit var binding: ArsipBinding
    lateinit var viewModel: ArsipDitindaklanjutiViewModel
    lateinit var adapter: ArchiveAdapter
    lateinit var token: String

    /**
     * Starts at 1, the page that onCreate requests first.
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
        supportActionBar!!.title = "Arsip Ditindaklanjuti"

        // Hawk has to be built before the get below. If nothing is stored under that key, casting
        // null to the non-null type throws and onCreate fails.
        Hawk.init(this).build()
        val user = Hawk.get("user_keyeletter") as UserResponseVelletra
        token = user.token.toString()
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val responseCallback = TypedHolder(this, 28)
        adapter = ArchiveAdapter(applicationContext, responseCallback, 0.toByte())
        binding.recyclerView.adapter = adapter
        // The view model is scoped to this activity, but onCreate runs again after recreation. The
        // new instance starts with page back at 1 and calls fetchPage again.
        viewModel = ViewModelProvider(this)[ArsipDitindaklanjutiViewModel::class.java]

        // Observers added in onCreate get values only once the activity is started, so they still
        // see what the fetch at the end of onCreate produces.
        viewModel.startLiveRef.observe(this, ArsipDitindaklanjutiObserver(this, 0))
        viewModel.loadingLiveRef.observe(this, ArsipDitindaklanjutiObserver(this, 1))
        viewModel.resultLiveRef.observe(this, ArsipDitindaklanjutiObserver(this, 2))

        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(TaskDispatcher(this, 21))
        binding.recyclerView.addOnScrollListener(ArsipScrollListener(this, 5))
        viewModel.fetchPage(page, token)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
