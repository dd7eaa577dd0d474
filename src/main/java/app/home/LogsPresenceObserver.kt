/*
 * Puts a loaded presence-log list into the fragment's adapter and shows or hides the content to
 * match. Kind 0 also stops the swipe-refresh indicator; any other kind leaves it running.
 */
package app.home

/** Shows loaded presence logs; kind 0 also stops the refresh indicator. */
class LogsPresenceObserver(val fragment: LogPresenceFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val logsPresence = value as List<*>?
        when(kind){
            0 -> {
                // Refreshing and loading stop before the null check, so a null list still ends
                // both indicators.
                fragment.binding!!.swipeRefresh.isRefreshing = false
                fragment.setLoading(false)
                // A null list leaves the adapter and the content visibility as they were.
                if (logsPresence != null) {
                    fragment.logsPresenceAdapter.submitList(logsPresence)
                    // An empty list hides the content; one or more items show it.
                    if (fragment.logsPresenceAdapter.items.size == 0) {
                        fragment.setContentVisible(visible = false)
                    } else {
                        fragment.setContentVisible(visible = true)
                    }
                }
            }
            else -> {
                fragment.setLoading(false)
                if (logsPresence != null) {
                    // Apart from the swipe-refresh indicator, this branch matches kind 0.
                    fragment.logsPresenceAdapter.submitList(logsPresence)
                    if (fragment.logsPresenceAdapter.items.size == 0) {
                        fragment.setContentVisible(visible = false)
                    } else {
                        fragment.setContentVisible(visible = true)
                    }
                }
            }
        }
    }
}
