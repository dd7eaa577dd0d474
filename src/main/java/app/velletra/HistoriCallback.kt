/*
 * Observes LiveData for HistoriActivity, one instance per mode. Modes 0 and 3 turn a ResultHistory
 * into a PerformanceListAdapter on the recycler view, modes 1 and 4 mirror a loading flag onto the
 * swipe-refresh spinner, and modes 2 and 5 and up call showError. The two groups differ only in
 * which view model supplies the error text.
 */
package app.velletra

import android.view.View

import androidx.lifecycle.Observer

import app.adapter.PerformanceListAdapter
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper

import id.go.valdazo.epresence.model.velletra.Histori
import id.go.valdazo.epresence.model.velletra.ResultHistory
import id.go.valdazo.epresence.ui.activity.velletra.HistoriActivity

// Modes 0-2 observe the incoming-letter history, modes 3 and up the general history.
class HistoriCallback(
    private val activity: HistoriActivity,
    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(p1: Any?) {
        val a = activity
        when(mode){
            0 -> {
                // A null result means no usable response, so a server-error snackbar is shown
                // instead of touching the list.
                val result = p1 as ResultHistory?
                if (result != null) {
                    val status = result.status
                    val data = result.data

                    if(status == "success"){
                        // The data must be an ArrayList of Histori or the cast throws.
                        val adapter = PerformanceListAdapter(
                            0,
                            data as ArrayList<Histori>
                        )
                        a.binding.recyclerView.adapter = adapter
                        a.binding.recyclerView.setHasFixedSize(true)
                        // An empty history hides the list via setListVisible(false); any rows make
                        // it visible.
                        if(adapter.itemCount == 0){
                            a.setListVisible(false)
                        }else{
                            a.setListVisible(true)
                        }
                    }else{
                        a.binding.errorLayout.visibility = View.VISIBLE
                        // A non-success status shows the error panel with the incoming-letter view
                        // model's text.
                        a.binding.errorText.text = a.historySuratMasukViewModel.errorDescHistorySuratMasuk
                    }
                } else {
                    SnackbarHelper.make(a, R.style.ToastError, "Kesalahan Server").show()
                }
            }
            1 -> {
                // The spinner simply follows the emitted flag, so true starts and false stops the
                // refresh animation.
                a.binding.swipeRefresh.isRefreshing = p1 as Boolean
            }
            2 -> {
                // The emitted string is only type-checked; showError decides what is displayed.
                p1 as String
                a.showError()
            }
            3 -> {
                val result = p1 as ResultHistory?
                if (result != null) {
                    val status = result.status
                    val data = result.data

                    if(status == "success"){
                        val adapter = PerformanceListAdapter(
                            0,
                            data as ArrayList<Histori>
                        )
                        a.binding.recyclerView.adapter = adapter
                        a.binding.recyclerView.setHasFixedSize(true)
                        if(adapter.itemCount == 0){
                            a.setListVisible(false)
                        }else{
                            a.setListVisible(true)
                        }
                    }else{
                        a.binding.errorLayout.visibility = View.VISIBLE
                        // Same flow as mode 0, except the error text comes from historyViewModel.
                        a.binding.errorText.text = a.historyViewModel.errorDesc
                    }
                } else {
                    SnackbarHelper.make(a, R.style.ToastError, "Kesalahan Server").show()
                }
            }
            4 -> {
                a.binding.swipeRefresh.isRefreshing = p1 as Boolean
            }
            else -> {
                p1 as String
                a.showError()
            }
        }
    }
}
