/*
 * Handles LiveData values by kind and casts owner to the activity that kind belongs to. Kinds 0 to
 * 2 drive ArsipDiajukanActivity's paged list, refresh spinner and error view in the same way as
 * the Dikoreksi observer. Any other kind fills ArsipDisposisiDetail's recipient list from a
 * ResponsePenerimaDispo. If a kind is paired with the wrong owner, the cast fails with
 * ClassCastException. The page branch clears isEmpty, which ArsipScrollListener kind 0 sets before
 * each page request.
 */
package app.velletra.arsip

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SwitchableListAdapter
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper
import androidx.appcompat.app.AppCompatActivity
import id.go.valdazo.epresence.model.velletra.DataItemArsipDiajukan
import id.go.valdazo.epresence.model.velletra.DataItemPenerimaDispo
import id.go.valdazo.epresence.model.velletra.ResponsePenerimaDispo
import id.go.valdazo.epresence.model.velletra.ResultArsipDiajukan
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDiajukanActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDisposisiDetail
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration

class ArsipObserver(val owner: AppCompatActivity, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null result is allowed and ends in the server-error snackbar; a value of any
                // other type throws at this cast.
                val result = value as ResultArsipDiajukan?
                return with(owner as ArsipDiajukanActivity) {
                    if (result == null) SnackbarHelper.make(this, R.style.ToastError, "Kesalahan Server").show()
                    else if (result.total != 0) {
                        // The first page replaces the adapter's items and later pages append to
                        // them; notifyDataSetChanged redraws the whole list in both cases.
                        if (page == 1) {
                            adapter.items.clear()
                            adapter.items.addAll(result.data as List<DataItemArsipDiajukan>)
                            adapter.notifyDataSetChanged()
                        } else {
                            adapter.items.addAll(result.data as List<DataItemArsipDiajukan>)
                            adapter.notifyDataSetChanged()
                        }
                        // totalPage must be non-null, or !! throws. statusCode takes the page
                        // count, and that count is what suppresses the snackbar when there is only
                        // one page.
                        statusCode = result.totalPage!!
                        // With page 2 and totalPage 2, isLoaded becomes true, the scroll listener
                        // stops requesting pages and the last-data snackbar is shown.
                        isLoaded = page == result.totalPage
                        if (isLoaded && statusCode != 1) {
                            SnackbarHelper.make(this, R.style.ToastError, "Data terakhir sudah ditampilkan!").show()
                        }
                        // Lets ArsipScrollListener kind 0 request another page.
                        isEmpty = false
                    } else {
                        // When total is 0 the existing items stay in the adapter and only the
                        // empty-state view is made visible.
                        binding.emptyState.root.visibility = View.VISIBLE
                    }

                }
            }
            1 -> {
                val result = value as Boolean
                return with(owner as ArsipDiajukanActivity) {
                    // The Boolean directly drives the pull-to-refresh spinner.
                    binding.swipeRefresh.isRefreshing = result
                }
            }
            2 -> {
                val result = value as String
                return with(owner as ArsipDiajukanActivity) {
                    binding.swipeRefresh.isRefreshing = false
                    binding.recyclerView.visibility = View.GONE
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.errorText.text = result
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.errorText.text = viewModel.errorDesc
                    // Unlike the Dikoreksi observer, this branch also hides the empty state, so a
                    // zero-total view shown earlier does not stay visible beside the error layout.
                    binding.emptyState.root.visibility = View.GONE

                }

            }
            else -> {
                // The branch for any other kind expects a non-null ResponsePenerimaDispo and an
                // ArsipDisposisiDetail owner.
                val it = value as ResponsePenerimaDispo
                return with(owner as ArsipDisposisiDetail) {
                    val status = it.status
                    val data = it.data
                    // ignoreCase is false, so status must be exactly "success"; any other status
                    // leaves the list unset and the progress bar visible.
                    if (status.equals("success", false)) {
                        applicationContext
                        // The layout manager, animator and vertical divider are attached before
                        // the adapter, so the rows are laid out and separated as soon as data is
                        // bound.
                        binding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
                        binding.recyclerView.itemAnimator = DefaultItemAnimator()
                        binding.recyclerView.addItemDecoration(
                            DividerItemDecoration(applicationContext, DividerItemDecoration.VERTICAL)
                        )
                        // Every successful response builds a new SwitchableListAdapter over its
                        // data, which replaces any earlier adapter.
                        binding.recyclerView.adapter = SwitchableListAdapter(
                            applicationContext,
                            data as List<DataItemPenerimaDispo>
                        )
                        // The progress bar is hidden only after the list is populated.
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }
}
