/*
 * Routes LiveData values into ArsipDitelaahActivity, with one observer instance per stream chosen
 * by kind. Result pages replace or extend the activity's adapter items and set its paging flags, a
 * Boolean toggles the swipe-refresh spinner, and any other kind swaps the list for the error
 * layout. The untyped value is cast in each branch, so an instance must only observe a LiveData of
 * the type its kind expects.
 */
package app.velletra.arsip

import android.view.View

import androidx.lifecycle.Observer

import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.DataItemArsipDitelaah
import id.go.valdazo.epresence.model.velletra.ResultArsipDitelaah
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDitelaahActivity
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper

// kind 0: page of archive results, 1: refreshing state, otherwise: error message
class ArsipDitelaahObserver(val activity: ArsipDitelaahActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val result = o as ResultArsipDitelaah?
                if (result != null) {
                    // Zero results only reveal the empty layout; the adapter and isEmpty are not
                    // touched.
                    if (result.total != 0) {
                        // On page 1 the list is rebuilt from scratch, so a refresh drops stale
                        // rows; any later page is appended.
                        if (activity.page == 1) {
                            val adapter = activity.adapter
                            val items = adapter.items
                            items.clear()
                            items.addAll(result.data as List<DataItemArsipDitelaah>)
                            adapter.notifyDataSetChanged()
                        } else {
                            val adapter = activity.adapter
                            adapter.items.addAll(result.data as List<DataItemArsipDitelaah>)
                            adapter.notifyDataSetChanged()
                        }
                        // totalPage must be non-null here. With page 2 of 2, isLoaded becomes true
                        // and the last-data snackbar shows; a single-page result sets isLoaded
                        // silently.
                        result.totalPage.also { activity.statusCode = it!! }
                        activity.isLoaded = activity.page == result.totalPage
                        if (activity.isLoaded && activity.statusCode != 1) {
                            SnackbarHelper.make(activity, R.style.ToastError, "Data terakhir sudah ditampilkan!").show()
                        }
                        activity.isEmpty = false
                    } else {
                        activity.binding.emptyState!!.emptyLayout!!.visibility = View.VISIBLE
                    }
                } else {
                    SnackbarHelper.make(activity, R.style.ToastError, "Kesalahan Server").show()
                }
            }
            1 -> activity.binding.swipeRefresh!!.isRefreshing = (o as Boolean?)!!
            else -> {
                // The non-null String cast throws if the error value is null.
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
