/*
 * Handles LiveData values for ArsipDikoreksiActivity, and the constructor's kind decides how each
 * value is read: 0 as a ResultArsipDikoreksi page of list data, 1 as the swipe-refresh flag, and
 * any other kind as an error string. The page branch writes the activity's isEmpty and isLoaded
 * flags, and ArsipScrollListener kind 1 reads them before it asks for the next page, so the two
 * classes work as a pair.
 */
package app.velletra.arsip

import android.view.View
import androidx.lifecycle.Observer
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper
import id.go.valdazo.epresence.model.velletra.DataItemArsipDikoreksi
import id.go.valdazo.epresence.model.velletra.ResultArsipDikoreksi
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDikoreksiActivity

class ArsipDikoreksiObserver(val activity: ArsipDikoreksiActivity, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null value is accepted and shown as a server-error snackbar, while a value of
                // any other type fails this cast with ClassCastException.
                val result = value as ResultArsipDikoreksi?
                return with(activity) {
                    if (result == null) SnackbarHelper.make(this, R.style.ToastError, "Kesalahan Server").show()
                    else if (result.total != 0) {
                        // Page 1 replaces the list so that a first load or refresh drops the old
                        // rows, and later pages append to it.
                        if (page == 1) {
                            adapter.items.clear()
                            adapter.items.addAll(result.data as List<DataItemArsipDikoreksi>)
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.items.addAll(result.data as List<DataItemArsipDikoreksi>)
                            adapter.notifyDataSetChanged()
                        }
                        statusCode = result.totalPage!!
                        // isLoaded is true once the page just shown equals totalPage. For example,
                        // with totalPage 3 and page 3 paging ends and the last-data snackbar
                        // appears, while with totalPage 1 paging ends without a snackbar because
                        // statusCode is 1.
                        isLoaded = page == result.totalPage
                        if (isLoaded && statusCode != 1) {
                            SnackbarHelper.make(this, R.style.ToastError, "Data terakhir sudah ditampilkan!").show()
                        }
                        // Clearing isEmpty reopens the scroll listener's gate, which was set
                        // before this page was requested; a null or zero-total result leaves the
                        // flag as it was.
                        isEmpty = false
                    } else {
                        // When total is 0 the list items are left as they are and only the
                        // empty-state view is shown.
                        binding.emptyState.root.visibility = View.VISIBLE
                    }

                }
            }
            1 -> {
                val result = value as Boolean
                return with(activity) {
                    binding.swipeRefresh.isRefreshing = result

                }
            }
            else -> {
                val result = value as String
                return with(activity) {
                    // Stops the refresh spinner and replaces the list with the error layout.
                    binding.swipeRefresh.isRefreshing = false
                    binding.recyclerView.visibility = View.GONE
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.errorText.text = result
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.errorText.text = viewModel.errorDesc

                }
            }
        }
    }
}
