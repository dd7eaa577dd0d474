/*
 * Shows presence logs for one month in a list with pull-to-refresh. onViewCreated gets the view
 * model, wires the click handlers and the refresh gesture, then calls populateLogs. populateLogs
 * rebuilds the month and year spinners, replaces the list adapter, turns on the loading indicators
 * and observes the result of queryLogs for the chosen month and year. binding is set in
 * onCreateView and dereferenced with !! afterwards, so every method here needs the view to exist.
 */
package app.home

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.dispatch.ClickDispatcher
import app.velletra.ObserverWrapper
import app.listener.PresenceAdapter
import app.presence.LogsViewModel
import id.go.valdazo.epresence.databinding.FragmentLogPresenceBinding
import id.go.valdazo.epresence.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import util.DateFormatUtils

class LogPresenceFragment : Fragment() {
    var binding: FragmentLogPresenceBinding? = null
    lateinit var logPresenceViewModel: LogsViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLogPresenceBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping the provider to the activity shares one LogsViewModel with other fragments of
        // the same activity, and it outlives this fragment's view.
        val factory = DateFormatUtils.viewModelFactory(requireActivity().application)
        logPresenceViewModel = ViewModelProvider(requireActivity(), factory).get(
            LogsViewModel::class.java
        )

        binding!!.imageView.setOnClickListener(ClickDispatcher(binding!!, 26))
        binding!!.button.setOnClickListener(ClickDispatcher(this, 27))

        val context = context
        val swipeRefresh = binding!!.swipeRefresh
        if (context != null) {
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(context, R.color.red_500))
        }
        // A refresh re-runs the whole setup, so it reloads the current month, not whichever month
        // was picked before.
        swipeRefresh.setOnRefreshListener { populateLogs() }

        populateLogs()
    }

    fun populateLogs() {
        val monthAdapter = ArrayAdapter(requireContext(), R.layout.spinner_layout, months.map { it.first })
        monthAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout)
        binding!!.monthSpinner.adapter = monthAdapter

        // Calendar.MONTH is zero-based, which matches the order of the months array; in March it
        // gives 2, selecting "Maret" and later the query value "03".
        val currentMonthIndex = Calendar.getInstance().get(Calendar.MONTH)
        binding!!.monthSpinner.setSelection(currentMonthIndex)

        val dateFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        val currentYear = dateFormat.format(Date())

        val yearsList = ArrayList<String>()
        val currentYearInt = Calendar.getInstance().get(Calendar.YEAR)
        // The range is inclusive, so in 2025 the list holds 2023, 2024 and 2025.
        for (year in 2023..currentYearInt) {
            yearsList.add(year.toString())
        }

        val yearAdapter = ArrayAdapter(requireContext(), R.layout.spinner_item_layout, yearsList)
        yearAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout)
        binding!!.yearSpinner.adapter = yearAdapter

        // currentYear is formatted as a four-digit year so it can be found among the
        // year.toString() entries.
        val currentYearIndex = yearAdapter.getPosition(currentYear)
        binding!!.yearSpinner.setSelection(currentYearIndex)

        // With the spinner disabled, the query always uses the current year.
        binding!!.yearSpinner.isEnabled = false

        logsPresenceAdapter = PresenceAdapter(requireContext())
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.adapter = logsPresenceAdapter

        // Both the refresh spinner and the progress bar are turned on here; neither is turned off
        // in this method.
        binding!!.swipeRefresh.isRefreshing = true
        setLoading(true)

        // Month number for the selected month name; becomes "null" when no name matches
        val selectedMonth = months.find { it.first == binding!!.monthSpinner.selectedItem.toString() }
        val monthNumber = selectedMonth?.second.toString()
        val year = binding!!.yearSpinner.selectedItem.toString()

        // Every call to populateLogs adds another observer. Each observer is bound to
        // viewLifecycleOwner, so it is dropped when the view is destroyed.
        logPresenceViewModel.queryLogs(monthNumber, year).observe(
            viewLifecycleOwner,
            ObserverWrapper(LogsPresenceObserver(this, 0), 17)
        )
    }

    fun setLoading(isLoading: Boolean) {
        val progressBar = binding!!.progressBar
        if (isLoading) {
            progressBar.visibility = View.VISIBLE
        } else {
            progressBar.visibility = View.GONE
        }
    }

    fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding!!.recyclerView.visibility = View.VISIBLE
            binding!!.emptyState.root.visibility = View.GONE
        } else {
            binding!!.recyclerView.visibility = View.GONE
            binding!!.emptyState.root.visibility = View.VISIBLE
        }
    }

    lateinit var logsPresenceAdapter: PresenceAdapter
    /**
     * Pairs month names with two-digit month numbers. The order must follow Calendar.MONTH indices
     * because populateLogs selects the entry by that index.
     */
    val months: Array<Pair<String, String>> = arrayOf(
        Pair("Januari", "01"),
        Pair("Februari", "02"),
        Pair("Maret", "03"),
        Pair("April", "04"),
        Pair("Mei", "05"),
        Pair("Juni", "06"),
        Pair("Juli", "07"),
        Pair("Agustus", "08"),
        Pair("September", "09"),
        Pair("Oktober", "10"),
        Pair("November", "11"),
        Pair("Desember", "12")
    )
}
