/*
 * Routes LiveData values into ArsipDitindaklanjutiActivity, with one observer instance per stream
 * chosen by kind. Result pages fill the activity's adapter and update pageCount, loading and
 * hasError, a Boolean sets the swipe-refresh spinner, and any other kind hides the list behind the
 * error layout. Because every branch casts the untyped value, kind must agree with the type the
 * observed LiveData emits.
 */
package app.velletra.arsip

import android.view.View

import androidx.lifecycle.Observer

import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.DataItemArsip
import id.go.valdazo.epresence.model.velletra.ResultArsip
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDitindaklanjutiActivity
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper

// kind 0: page of archive results, 1: refreshing state, otherwise: error message
class ArsipDitindaklanjutiObserver(val activity: ArsipDitindaklanjutiActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val result = o as ResultArsip?
                if (result != null) {
                    // An empty result only makes the empty layout visible, keeping existing items
                    // and hasError unchanged.
                    if (result.total != 0) {
                        // Page 1 clears the adapter before adding, so a reload does not duplicate
                        // rows; other pages append.
                        if (activity.page == 1) {
                            val adapter = activity.adapter
                            val items = adapter.items
                            items.clear()
                            items.addAll(result.data as List<DataItemArsip>)
                            adapter.notifyDataSetChanged()
                        } else {
                            val adapter = activity.adapter
                            adapter.items.addAll(result.data as List<DataItemArsip>)
                            adapter.notifyDataSetChanged()
                        }
                        // pageCount takes totalPage, throwing on null. Page 4 of 4 sets loading
                        // and shows the snackbar; page 1 of 1 sets loading without it since
                        // pageCount is 1.
                        result.totalPage.also { activity.pageCount = it!! }
                        activity.loading = activity.page == result.totalPage
                        if (activity.loading && activity.pageCount != 1) {
                            SnackbarHelper.make(activity, R.style.ToastError, "Data terakhir sudah ditampilkan!").show()
                        }
                        activity.hasError = false
                    } else {
                        activity.binding.emptyState!!.emptyLayout!!.visibility = View.VISIBLE
                    }
                } else {
                    SnackbarHelper.make(activity, R.style.ToastError, "Kesalahan Server").show()
                }
            }
            // Throws if the emitted Boolean is null.
            1 -> activity.binding.swipeRefresh!!.isRefreshing = (o as Boolean?)!!
            else -> {
                val error = (o as String).toString()
                activity.binding.swipeRefresh!!.isRefreshing = false
                activity.binding.recyclerView!!.visibility = View.GONE
                activity.binding.errorLayout!!.visibility = View.VISIBLE
                activity.binding.errorText!!.text = error
                activity.binding.errorLayout!!.visibility = View.VISIBLE
                activity.binding.errorText!!.text = activity.viewModel.errorDesc
            }
        }
    }
}
