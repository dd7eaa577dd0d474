/*
 * Routes LiveData values into ArsipDisposisiActivity, with one observer instance per stream chosen
 * by kind. Result pages fill the activity's adapter and set its paging flags, a Boolean drives the
 * swipe-refresh spinner, and any other kind replaces the list with the error layout. Each branch
 * casts the untyped value, so kind must match the type of the LiveData being observed.
 */
package app.velletra.arsip

import android.view.View

import androidx.lifecycle.Observer

import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.DataItemArsipDisposisi
import id.go.valdazo.epresence.model.velletra.ResultArsipDisposisi
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDisposisiActivity
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper

// kind 0: page of archive results, 1: refreshing state, otherwise: error message
class ArsipDisposisiObserver(val activity: ArsipDisposisiActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val result = o as ResultArsipDisposisi?
                if (result != null) {
                    // A total of zero shows the empty layout and leaves the adapter items and
                    // isEmpty as they were.
                    if (result.total != 0) {
                        // Page 1 means a fresh load or refresh, so old items are cleared before
                        // the new ones go in; later pages append.
                        if (activity.page == 1) {
                            val adapter = activity.adapter
                            val items = adapter.items
                            items.clear()
                            items.addAll(result.data as List<DataItemArsipDisposisi>)
                            adapter.notifyDataSetChanged()
                        } else {
                            val adapter = activity.adapter
                            adapter.items.addAll(result.data as List<DataItemArsipDisposisi>)
                            adapter.notifyDataSetChanged()
                        }
                        // Stores totalPage, throwing if it is null. For example, page 3 of 3 sets
                        // isLoaded and shows the snackbar, while page 1 of 1 sets isLoaded but
                        // skips it because the stored value is 1.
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
            // A null value throws here because of the non-null assertion.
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
