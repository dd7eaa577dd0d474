/*
 * Lists the durations for one job, whose id arrives as the "key" intent extra. onCreate reads the
 * token from Hawk and observes viewModel.durations through ObserverWrapper with ResponseHandler
 * kind 4, then runs the first load. Pull-to-refresh repeats the same request. Because the observer
 * is attached before loadDurations, the first result is not missed.
 */
package id.go.valdazo.epresence.ui.activity.performance

import com.orhanobut.hawk.Hawk
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import id.go.valdazo.epresence.databinding.ActivityDurationListBinding
import app.base.ActivityHost
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.performance.UserPerformanceResponse
import app.velletra.ObserverWrapper
import app.response.ResponseHandler
import app.performance.DurationHolder

class DurationListActivity : ActivityHost() {

    var token: String? = null
    lateinit var binding: ActivityDurationListBinding

    /**
     * Kept as the raw intent string and converted only when loading, so "12" is requested as 12.
     */
    var jobId: String? = null

    private val viewModel : DurationHolder by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDurationListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The refresh spinner is tinted with the theme's primary color.
        val colorPrimary = ContextCompat.getColor(this, R.color.md_theme_primary)
        binding.refreshLayout.setColorSchemeColors(colorPrimary)

        // Pulling to refresh issues the same request as the first load, with the same token and
        // job id.
        binding.refreshLayout.setOnRefreshListener { loadDurations() }

        binding.toolbar.setNavigationOnClickListener { finish() }

        Hawk.init(this).build()
        val performanceResponse: UserPerformanceResponse = Hawk.get("user_performance_key")
        token = performanceResponse.token

        jobId = intent.getStringExtra("key")
        Log.d("adsasdsadasd", "setPref: $jobId")

        viewModel.durations.observe(this, ObserverWrapper(ResponseHandler(this, 4), 5))

        loadDurations()
    }

    /**
     * Passes the token as text, so a null token becomes "null".
     */
    fun loadDurations() {
        viewModel.getDurations(token.toString(), jobId!!.toInt())
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }
    }

    /**
     * This toggles errorLayout's root. The empty-content layout is driven by setListVisible
     * instead.
     */
    fun setEmptyVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.errorLayout.root.visibility = View.VISIBLE
        } else {
            binding.errorLayout.root.visibility = View.GONE
        }
    }

    /**
     * The list and the emptyState layout are always shown one at a time, never both.
     */
    fun setListVisible(visible: Boolean) {
        if (visible) {
            binding.listView.visibility = View.VISIBLE
            binding.emptyState.root.visibility = View.GONE
        } else {
            binding.listView.visibility = View.GONE
            binding.emptyState.root.visibility = View.VISIBLE
        }
    }

}
