/*
 * Shows the signed-in user's work-log entries filtered by verification status. onCreate either
 * reuses the user response cached by Hawk under "user_performance_key" or asks the holder to fetch
 * it. On success the response is cached, and loadUserPerformance takes the token and id from it,
 * sets the supervisor menu group and builds the status spinner, whose selection calls
 * loadPerformance. Each performanceResult state fills the list or switches between the list, the
 * empty-state panel, the error layout and the loading view. The floating button opens
 * AddUpdatePerformanceActivity.
 */
package id.go.valdazo.epresence.ui.activity.performance

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.activity.viewModels
import app.performance.PerformanceLiveDataHolder
import util.ApiClient
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import app.adapter.PerformanceListAdapter
import app.dispatch.TaskDispatcher
import app.util.WindowHelper
import app.velletra.ActionClickListener
import id.go.valdazo.epresence.databinding.LayoutAlertDialogBinding
import androidx.core.content.ContextCompat
import id.go.valdazo.epresence.databinding.ActivityPerformanceBinding
import id.go.valdazo.epresence.model.performance.StatusOption
import com.orhanobut.hawk.Hawk
import app.base.ActivityHost
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.performance.PerformanceResponse
import id.go.valdazo.epresence.model.performance.UserPerformanceResponse

class PerformanceActivity : ActivityHost() {
    lateinit var binding: ActivityPerformanceBinding

    val viewModel by viewModels<PerformanceLiveDataHolder>()
    var token: String? = null
    var pnsId: String? = null

    /**
     * The array order is the spinner's order, and the code is what the holder receives. The last
     * two entries are not in code order, so "Ditolak", shown fourth, sends 5.
     */
    val statusOptions = arrayOf(
        StatusOption("Belum Diverifikasi", 1),
        StatusOption("Diterima", 2),
        StatusOption("Dikembalikan", 3),
        StatusOption("Ditolak", 5),
        StatusOption("Tidak Diverifikasi", 4),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPerformanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApiClient.setup(this)

        binding.toolbar.setNavigationOnClickListener { v: View? ->
            finish()
        }

        binding.fab.setOnClickListener { v: View? ->
            startActivity(Intent(this, AddUpdatePerformanceActivity::class.java))
        }

        binding.retryButton.setOnClickListener { v: View? -> this.loadPerformance() }

        viewModel.performanceResult.observe(this) {
            // The loading view shows only while the state is LoadingState, and every other state
            // hides it.
            setProgressBarVisible(it is LoadingState)
            when (it) {
                is ApiSuccess<*> -> {
                    // A new adapter is built on each success. A null data list becomes empty, so
                    // the item count is 0 and setContentVisible(false) shows the empty-state
                    // panel.
                    binding.listView.adapter = PerformanceListAdapter(3, (it.data as PerformanceResponse).data.orEmpty())
                    setContentVisible(binding.listView.adapter!!.itemCount > 0)
                    setEmptyViewVisible(false)
                }
                is ApiError -> {
                    setContentVisible(false)
                    // setContentVisible(false) has just shown the empty-state panel. It is hidden
                    // again so that only the error layout shows.
                    binding.emptyState.root.visibility = View.GONE
                    setEmptyViewVisible(true)
                }
                else -> {
                    // Any other state, including loading, hides the list, the empty panel and the
                    // error layout. During LoadingState only the loading view is left.
                    setContentVisible(false)
                    binding.emptyState.root.visibility = View.GONE
                    setEmptyViewVisible(false)
                }
            }
        }
        viewModel.userPerformanceResult.observe(this) {
            if (it is ApiSuccess<*>) {
                // The response must be cached first, because loadUserPerformance reads it back
                // from Hawk and not from this result.
                Hawk.put("user_performance_key", it.data)
                loadUserPerformance()
            }
            // Without the work-log login the screen cannot work: the dialog's button closes it.
            if (it is ApiError) {
                val alertBinding = LayoutAlertDialogBinding.inflate(layoutInflater)
                val dialog = AlertDialog.Builder(this).setView(alertBinding.root).create()
                alertBinding.image.setImageResource(R.drawable.image_error)
                alertBinding.message.text = it.message
                alertBinding.button.text = getString(R.string.close)
                alertBinding.button.setOnClickListener(ActionClickListener(5, dialog, this))
                dialog.setCancelable(false)
                dialog.show()
                dialog.window?.let { w -> WindowHelper.setBackgroundColor(Color.TRANSPARENT, w) }
            }
        }

        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.colorSwipeRefresh
            )
        )
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.isRefreshing = false
            loadPerformance()
        }
        Hawk.init(this).build()
        // A cached user skips the fetch. Otherwise the userPerformanceResult observer caches the
        // fetched user and then calls loadUserPerformance.
        if (Hawk.contains("user_performance_key")) {
            this.loadUserPerformance()
        } else {
            viewModel.fetchUserPerformance()
        }
    }

    fun setupStatusSpinner() {
        val statusNames = statusOptions.map { it.name }
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this,
            R.layout.spinner_status_item,
            statusNames
        )
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        binding.statusSpinner.setAdapter(adapter)
        // Choosing a status (and the first one, selected when the spinner is laid out) loads it.
        binding.statusSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = loadPerformance()
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /** Loads the entries of the status chosen in the spinner. */
    fun loadPerformance() {
        // The spinner holds names, so the selected name is matched back to its option. Choosing
        // "Diterima", for example, sends code 2.
        val selectedStatus = statusOptions
            .find { it.name == binding.statusSpinner.getSelectedItem() }
        viewModel.fetchPerformance(
            selectedStatus?.code.toString().toInt(), token.toString(), pnsId.toString()
        )
    }

    fun setProgressBarVisible(visible: Boolean) {
        binding.loadingView.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.listView.setVisibility(View.VISIBLE)
            binding.emptyState.root.setVisibility(View.GONE)
        } else {
            binding.listView.setVisibility(View.GONE)
            binding.emptyState.root.setVisibility(View.VISIBLE)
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

    fun loadUserPerformance() {
        // Hawk is initialised before the read.
        Hawk.init(this).build()
        val result: UserPerformanceResponse = Hawk.get("user_performance_key")
        token = result.token
        pnsId = result.idPns
        val verification = result.verification
        val toolbar = binding.toolbar
        // The verified_by_spv group shows only when verification is exactly true. Both false and
        // null hide it.
        if (verification == true) toolbar.menu.setGroupVisible(R.id.verified_by_spv, true) else toolbar.menu.setGroupVisible(
            R.id.verified_by_spv,
            false
        )
        toolbar.setOnMenuItemClickListener(TaskDispatcher(this, 28))
        // The spinner is built last, after token and pnsId are set, because its first selection
        // calls loadPerformance, which sends both.
        setupStatusSpinner()
    }
}
