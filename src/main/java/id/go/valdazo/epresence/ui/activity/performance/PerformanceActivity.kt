package id.go.valdazo.epresence.ui.activity.performance

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.performance.PerformanceLiveDataHolder
import util.ApiClient
import api.LoadingState
import androidx.core.content.ContextCompat
import L1.ActivityPerformanceBinding
import L3.MonthItem
import com.orhanobut.hawk.Hawk
import app.base.ActivityHost
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.performance.UserPerformanceResponse

class PerformanceActivity : ActivityHost() {
    lateinit var binding: ActivityPerformanceBinding

    val viewModel by viewModels<PerformanceLiveDataHolder>()
    var token: String? = null
    var pnsId: String? = null

    val statusOptions = arrayOf(
        MonthItem("Belum Diverifikasi", 1),
        MonthItem("Diterima", 2),
        MonthItem("Dikembalikan", 3),
        MonthItem("Ditolak", 5),
        MonthItem("Tidak Diverifikasi", 4),
    )

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPerformanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApiClient.setup(this)

        binding.toolbar.setNavigationOnClickListener { v: View? ->
            finish()
        }

        binding.fab.setOnClickListener { v: View? ->
            startActivity(Intent(this, PerformanceFormActivity::class.java))
        }

        binding.button.setOnClickListener { v: View? -> this.loadUserPerformance() }

        viewModel.statusLiveData.observe(this) {
            setProgressBarVisible(it.status == LoadingState.LOADING)
            when (it.status) {
                LoadingState.SUCCESS -> {
                    setContentVisible(true)
                    setEmptyViewVisible(false)
                }
                LoadingState.ERROR -> {
                    setContentVisible(false)
                    setEmptyViewVisible(true)
                }
                LoadingState.LOADING -> {
                    setContentVisible(false)
                    setEmptyViewVisible(false)
                }
            }
        }
        viewModel.userLiveData.observe(this) {
            if (it.status == LoadingState.SUCCESS) {
                loadUserPerformance()
            }
        }

        val performanceBinding = binding
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.colorSwipeRefresh
            )
        )
        binding.refreshLayout.setOnRefreshListener {
            performanceBinding.refreshLayout.isRefreshing = false
            setupStatusSpinner()
        }
        Hawk.init(this).build()
        if (Hawk.contains("user_performance_key")) {
            this.loadUserPerformance()
        } else {
            viewModel.fetchUserPerformance()
        }
        setupStatusSpinner()
    }

    fun setupStatusSpinner() {
        val statusNames = statusOptions.map { it.name }
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            this,
            2131558534,
            statusNames
        )
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        binding.statusSpinner.setAdapter(adapter)

        val selectedMonth = statusOptions
            .find { it.name == binding.statusSpinner.getSelectedItem() }
        viewModel.fetchPerformance(
            selectedMonth?.code.toString().toInt(), token.toString(), pnsId.toString()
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
        val view = binding.listContainer.first as ConstraintLayout
        if (visible) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    fun loadUserPerformance() {
        Hawk.init(this).build()
        val result: UserPerformanceResponse = Hawk.get("user_performance_key")
        token = result.token
        pnsId = result.idPns
        val verification = result.verification
        val toolbar = binding.toolbar
        if (verification == true) toolbar.menu.setGroupVisible(R.id.verified_by_spv, true) else toolbar.menu.setGroupVisible(
            R.id.verified_by_spv,
            false
        )
        toolbar.setOnMenuItemClickListener { menuItem: MenuItem ->
            if (menuItem.itemId == R.id.verified_by_spv) {
                startActivity(Intent(this, ValidasiActivity::class.java))
            }
            true
        }
    }
}
