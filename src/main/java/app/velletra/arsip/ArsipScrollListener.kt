/*
 * Scroll callbacks shared by the arsip list screens, where kind chooses both the owner type and
 * the behaviour. Kinds 0 to 6 give infinite scrolling: when a scroll-state change finds the last
 * item in view, the owner's in-flight flag is set and the next page is requested through its
 * viewModel. The observers for kinds 0 and 1 clear that flag when a page arrives. Kind 7 ignores
 * state changes and instead recomputes thumb position and size on every scroll.
 */
package app.velletra.arsip

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDiajukanActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDikoreksiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDisetujuiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDisposisiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDitelaahActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDitindaklanjutiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipLainActivity
import cache.r_2

class ArsipScrollListener(val owner: Any, val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(view: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
        // Only kind 7 does any work on scroll, and all other kinds return Unit.
        return when (kind) {
            // Recomputes the scrollbar thumbs after the list has scrolled
            7 -> with(owner as r_2) {
                // Offsets are read from the RecyclerView passed in, while ranges are read from s.
                val thumbScrollOffsetX = view.computeHorizontalScrollOffset()
                val thumbScrollOffsetY = view.computeVerticalScrollOffset()
                val verticalRange = s.computeVerticalScrollRange()
                val horizontalRange = s.computeHorizontalScrollRange()
                // t holds only when verticalRange is greater than r and r is at least a, and u
                // applies the same test horizontally with q.
                t = verticalRange - r > 0 && r >= a
                u = horizontalRange - q > 0 && q >= a
                // When neither axis qualifies, g(0) is called only if v is not already 0.
                if (!t && !u) {
                    if (v != 0) {
                        g(0)
                    }
                } else {
                    if (t) {
                        // Worked example: with r = 100, verticalRange = 400 and offset 150, l =
                        // (50 + 150) * 100 / 400 = 50.
                        l = (((r.toFloat() / 2) +
                                thumbScrollOffsetY) * r / verticalRange).toInt()
                        // k is r scaled by the visible fraction and capped at r. With r = 100 and
                        // range 400, k = 10000 / 400 = 25; integer division truncates, so a range
                        // larger than r * r gives 0.
                        k = Math.min(
                            r,
                            r * r / verticalRange
                        )
                    }
                    if (u) {
                        // The horizontal counterpart of l and k, using q and horizontalRange to
                        // produce o and n.
                        o = (((q.toFloat() / 2) +
                                thumbScrollOffsetX) * q / horizontalRange).toInt()
                        n = Math.min(
                            q,
                            q * q / horizontalRange
                        )
                    }
                    // g(1) is called only while v is 0 or 1, and other values of v are left as
                    // they are.
                    if (v == 0 || v == 1) {
                        g(1)
                    }
                }

            }
            else -> Unit
        }
    }

    // Loads the next page once the end of the list has been reached
    override fun onScrollStateChanged(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
        newState: Int
    ) {
        // Each pagination kind casts owner to a single activity type, so a mismatched owner throws
        // ClassCastException on the first state change.
        when (kind) {
            0 -> {
                // The list must use a LinearLayoutManager, otherwise this cast throws.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.getChildCount()
                val totalItemCount = layoutManager.getItemCount()
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                return with(owner as ArsipDiajukanActivity) {
                    // Example: with 10 items, first visible position 6 and 4 children, 6 + 4 >= 10
                    // triggers a load. A first position of -1, as in an empty list, never triggers
                    // one.
                    if (!isEmpty && !isLoaded) if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        // This callback runs on each state change, such as drag, settle and idle,
                        // so the flag is set first to stop a single fling from requesting several
                        // pages before the observer clears it.
                        isEmpty = true
                        // The prefix increment advances page before the call, so page 1 requests
                        // page 2.
                        viewModel.fetchPage(++page, token)
                    }
                }
            }
            // The same paging rule as kind 0, for ArsipDikoreksiActivity.
            1 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.getChildCount()
                val totalItemCount = layoutManager.getItemCount()
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                return with(owner as ArsipDikoreksiActivity) {
                    if (!isEmpty && !isLoaded) if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        isEmpty = true
                        viewModel.fetchPage(++page, token)
                    }
                }
            }
            // The same paging rule for ArsipDisetujuiActivity.
            2 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.getChildCount()
                val totalItemCount = layoutManager.getItemCount()
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                return with(owner as ArsipDisetujuiActivity) {
                    if (!isEmpty && !isLoaded) if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        isEmpty = true
                        viewModel.fetchPage(++page, token)
                    }
                }
            }
            // The same paging rule for ArsipDisposisiActivity.
            3 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.getChildCount()
                val totalItemCount = layoutManager.getItemCount()
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                return with(owner as ArsipDisposisiActivity) {
                    if (!isEmpty && !isLoaded) if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        isEmpty = true
                        viewModel.fetchPage(++page, token)
                    }
                }
            }
            // The same paging rule for ArsipDitelaahActivity.
            4 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.getChildCount()
                val totalItemCount = layoutManager.getItemCount()
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                return with(owner as ArsipDitelaahActivity) {
                    if (!isEmpty && !isLoaded) if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        isEmpty = true
                        viewModel.fetchPage(++page, token)
                    }
                }
            }
            5 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.getChildCount()
                val totalItemCount = layoutManager.getItemCount()
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                return with(owner as ArsipDitindaklanjutiActivity) {
                    // Kinds 5 and 6 check hasError and loading instead of isEmpty and isLoaded,
                    // and they set hasError as the in-flight marker; nothing in this listener
                    // clears it.
                    if (!hasError && !loading) if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        hasError = true
                        viewModel.fetchPage(++page, token)
                    }
                }
            }
            6 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.getChildCount()
                val totalItemCount = layoutManager.getItemCount()
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                return with(owner as ArsipLainActivity) {
                    // The same check as kind 5, here for ArsipLainActivity.
                    if (!hasError && !loading) if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                        hasError = true
                        viewModel.fetchPage(++page, token)
                    }
                }
            }
            else -> {}
        }
    }
}
