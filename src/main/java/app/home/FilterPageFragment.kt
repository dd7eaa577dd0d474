package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import app.dispatch.ClickDispatcher
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.UserResponse
import java.util.Calendar
import ui.binding.FilterBinding

/** A month of the filter: the name shown in the spinner and the number sent ("01".."12"). */
class FilterOption(val name: String, val value: String)

/**
 * A page of PresenceListActivity: the signed-in user's list for a month and year, loaded from the
 * server. The apply button (ClickDispatcher [kind]) and pull-to-refresh load the chosen month;
 * the current month is loaded when the page opens. Results go to ResponseHandler 8 or 9.
 */
abstract class FilterPageFragment(private val kind: Int) : Fragment() {
    var binding: FilterBinding? = null
    lateinit var nip: String
    lateinit var token: String
    lateinit var baseUrl: String

    val options = listOf(
        FilterOption("Januari", "01"), FilterOption("Februari", "02"), FilterOption("Maret", "03"),
        FilterOption("April", "04"), FilterOption("Mei", "05"), FilterOption("Juni", "06"),
        FilterOption("Juli", "07"), FilterOption("Agustus", "08"), FilterOption("September", "09"),
        FilterOption("Oktober", "10"), FilterOption("November", "11"), FilterOption("Desember", "12")
    )

    /** Registers the result observer on the page's view model. */
    abstract fun observeResult()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FilterBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Hawk.init(requireContext()).build()
        val user: UserResponse = Hawk.get("user_key")
        nip = user.data?.nip.toString()
        token = user.data?.token.toString()
        baseUrl = user.data?.baseUrl.toString()

        val monthAdapter = ArrayAdapter(requireContext(), R.layout.spinner_layout, options.map { it.name })
        monthAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout)
        binding!!.categorySpinner.adapter = monthAdapter
        binding!!.categorySpinner.setSelection(Calendar.getInstance().get(Calendar.MONTH))

        // Years from 2023 to the current one, the current year selected.
        val years = (2023..Calendar.getInstance().get(Calendar.YEAR)).map { it.toString() }
        val yearAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item_layout, years)
        yearAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout)
        binding!!.sortSpinner.adapter = yearAdapter
        binding!!.sortSpinner.setSelection(years.size - 1)

        binding!!.applyButton.setOnClickListener(ClickDispatcher(this, kind))
        binding!!.refreshLayout.setOnRefreshListener { binding!!.applyButton.performClick() }
        observeResult()
        binding!!.applyButton.performClick()
    }

    /** The pull-to-refresh indicator; ResponseHandler 8/9 stop it when the result is in. */
    fun setLoading(isLoading: Boolean) {
        binding!!.refreshLayout.isRefreshing = isLoading
    }

    /** ResponseHandler 8/9 call this with true while the request runs: the progress bar. */
    fun setProgressVisible(isVisible: Boolean) {
        binding!!.loadingBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** ResponseHandler 8/9 call this with true when the request failed: the message section. */
    fun setErrorVisible(isVisible: Boolean) {
        binding!!.headerSection.root.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** The list and the empty state are shown one at a time. */
    fun setListVisible(isVisible: Boolean) {
        binding!!.itemList.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding!!.filterPanel.root.visibility = if (isVisible) View.GONE else View.VISIBLE
    }
}
