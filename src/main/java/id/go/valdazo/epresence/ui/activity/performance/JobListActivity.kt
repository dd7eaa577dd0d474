/*
 * Lists the jobs of the signed-in work-log user. onCreate reads the token that Hawk holds under
 * "user_performance_key", observes the holder's jobs data and starts the first load, and
 * pull-to-refresh starts it again. Each visibility helper takes one flag and sets its views to
 * VISIBLE or GONE. The content helper always shows exactly one of the list and the empty-state
 * panel.
 */
package id.go.valdazo.epresence.ui.activity.performance

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.listener.PresenceAdapter
import app.ui.SearchTextWatcher
import app.performance.JobHolder
import api.LoadingState
import com.orhanobut.hawk.Hawk
import androidx.core.content.ContextCompat
import app.base.ActivityHost
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.performance.UserPerformanceResponse
import id.go.valdazo.epresence.databinding.ActivityJobListBinding
import id.go.valdazo.epresence.model.performance.PekerjaanItem
import app.response.ResponseHandler
import app.velletra.ObserverWrapper

class JobListActivity : ActivityHost() {
    lateinit var binding: ActivityJobListBinding
    val viewModel by viewModels<JobHolder>()
    var token: String? = null
    var jobList = ArrayList<PekerjaanItem>()
    var adapter: PresenceAdapter? = null
    val searchWatcher = SearchTextWatcher(this, 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJobListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.colorSwipeRefresh
            )
        )
        binding.refreshLayout.setOnRefreshListener {
            // The swipe indicator is stopped at once, so the gesture only starts a new load
            // through the holder and never stays spinning.
            binding.refreshLayout.isRefreshing = false
            loadData()
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Hawk is initialised before the read. PerformanceActivity fills this key with the fetched
        // user response.
        Hawk.init(this).build()
        val data: UserPerformanceResponse = Hawk.get("user_performance_key")
        token = data.token

        // The jobs: list (with the search box filtering it), empty or error panel.
        viewModel.jobs.observe(this, ObserverWrapper(ResponseHandler(this, 5), 5))
        // The first load comes after the token is set, because loadData passes that token to the
        // holder.
        loadData()

    }

    fun setProgressBarVisible(visible: Boolean) {
        binding.loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.listView.visibility = View.VISIBLE
            binding.emptyState.root.visibility = View.GONE
        } else {
            binding.listView.visibility = View.GONE
            binding.emptyState.root.visibility = View.VISIBLE
        }
    }

    fun setEmptyViewVisible(visible: Boolean) {
        val view = binding.errorLayout.root
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    fun loadData() {
        // The token is read at call time, so every refresh sends the value that onCreate stored.
        viewModel.loadJobs(token.toString())
    }


}
