/*
 * Updates ArsipDisetujuiActivity's list, refresh spinner and error view from LiveData values, with
 * kind choosing which of the three an instance handles. For kind 0 the loaded page replaces or
 * extends the adapter's items depending on the activity's page, and the activity's statusCode,
 * isLoaded and isEmpty fields are set for paging. Kind 1 expects a Boolean and any other kind a
 * String; a null or wrongly typed value makes the cast throw.
 */
package app.velletra.arsip

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import id.go.valdazo.epresence.databinding.EmptyStateBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.DataItemArsipDisetujui
import id.go.valdazo.epresence.model.velletra.ResultArsipDisetujui
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDisetujuiActivity
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper

/**
 * Observer for [ArsipDisetujuiActivity]; [kind] selects whether it handles the loaded
 * result, the refreshing state or the error text.
 */
class ArsipDisetujuiObserver(
    @JvmField val activity: ArsipDisetujuiActivity,
    @JvmField val kind: Int
) : Observer<Any?> {
    private fun _onChanged(arg: Any?) {
        val a = activity
        when (kind) {
            0 -> {
                val it = arg as ResultArsipDisetujui?
                if (it != null) {
                    val total = it.total
                    // A total of 0 only shows the empty state, and the adapter items, isLoaded and
                    // statusCode are left as they were.
                    if (total == 0) {
                        val b = a.binding
                        ((b.emptyState as EmptyStateBinding).root as ConstraintLayout).visibility = View.VISIBLE
                    } else {
                        // Page 1 replaces the items, so a refresh does not duplicate rows; later
                        // pages append.
                        if (a.page == 1) {
                            val items = a.adapter.items
                            items.clear()
                            items.addAll(it.data as List<DataItemArsipDisetujui>)
                            a.adapter.notifyDataSetChanged()
                        } else {
                            a.adapter.items.addAll(it.data as List<DataItemArsipDisetujui>)
                            a.adapter.notifyDataSetChanged()
                        }
                        // statusCode takes the page count, and totalPage must be non-null here or
                        // the !! throws.
                        a.statusCode = it.totalPage!!
                        a.isLoaded = a.page == it.totalPage
                        // For example, totalPage 3 with page 3 sets isLoaded and shows the
                        // end-of-data snackbar, while totalPage 1 with page 1 also sets isLoaded
                        // but skips the snackbar.
                        if (a.isLoaded && a.statusCode != 1) {
                            SnackbarHelper.make(a, R.style.ToastError, "Data terakhir sudah ditampilkan!").show()
                        }
                        a.isEmpty = false
                    }
                } else {
                    // A null result shows a server-error snackbar and changes nothing else.
                    SnackbarHelper.make(a, R.style.ToastError, "Kesalahan Server").show()
                }
            }

            1 -> {
                val b = a.binding
                b.swipeRefresh.isRefreshing = arg as Boolean
            }

            else -> {
                val it = arg as String
                // it is a String here, so this call resolves to the String overload, not back to
                // this method.
                _onChanged(it)
            }
        }
    }

    /** Shows the fetch error in place of the list. */
    private fun _onChanged(v: String) {
        // The text shown ends up as viewModel.errorDesc. The passed string is overwritten later
        // in the same call.
        val a = activity
        val text = v.toString()
        val b = a.binding
        // The spinner is stopped and the list hidden, so the error layout stands alone.
        b.swipeRefresh.isRefreshing = false
        b.recyclerView.visibility = View.GONE
        (b.errorLayout as LinearLayout).visibility = View.VISIBLE
        b.errorText.text = text
        (b.errorLayout as LinearLayout).visibility = View.VISIBLE
        b.errorText.text = a.viewModel.errorDesc
    }

    override fun onChanged(t: Any?) = _onChanged(t)
}
