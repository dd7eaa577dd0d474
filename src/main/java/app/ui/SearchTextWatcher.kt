/*
 * Text watcher whose behaviour depends on kind. Kinds 0 and 1 cast the host to LoginActivity and
 * call its onInputChanged hook on every text change. Other kinds filter the host JobListActivity's
 * jobList after each edit, then switch between the empty state and the list, pushing the matches
 * into the adapter. The host must be the activity type its kind expects, or the cast throws
 * ClassCastException.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.base.ActivityHost
import id.go.valdazo.epresence.model.performance.PekerjaanItem
import id.go.valdazo.epresence.ui.activity.LoginActivity
import id.go.valdazo.epresence.ui.activity.performance.JobListActivity
import java.util.Locale

/**
 * Text watcher shared by the login fields (indexes 0 and 1) and the job list search (other indexes).
 * The search filters the job list by name and shows the empty view when nothing matches.
 */
class SearchTextWatcher(
    val activity: ActivityHost,
    val kind: Int,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0, 1 -> {}
            else -> {
                // On a null Editable, Kotlin's toString gives "null", and that string becomes the
                // query.
                val rawInput = s.toString()
                val activity = this.activity as JobListActivity
                // A fresh list is built on each edit and jobList itself is never changed, so
                // deleting characters widens the results again.
                val matchedItems = ArrayList<Any?>()
                val jobs = activity.jobList
                val itemIterator = jobs.iterator()
                while (itemIterator.hasNext()) {
                    val job = itemIterator.next()
                    val namaPekerjaan = job.namapekerjaan
                    if (namaPekerjaan != null) {
                        // Both sides are lowercased with the default locale, so the query "Rapat"
                        // matches the name "rapat mingguan". An empty query matches every job with
                        // a non-null name, and jobs with a null name never match.
                        val normalizedName = namaPekerjaan.lowercase(Locale.getDefault())
                        val formattedQuery = rawInput.lowercase(Locale.getDefault())
                        if (normalizedName.contains(formattedQuery)) {
                            matchedItems.add(job)
                        }
                    }
                }
                val isAdapterEmpty = matchedItems.isEmpty()
                val emptyContentBinding = activity.binding
                // With no matches, only the visibility changes and the adapter keeps showing its
                // previous items behind the hidden list.
                if (isAdapterEmpty) {
                    val emptyContainer = emptyContentBinding.emptyState
                    emptyContainer.root.visibility = View.VISIBLE
                    val contentRecyclerView = emptyContentBinding.listView
                    contentRecyclerView.visibility = View.GONE
                } else {
                    val emptyContainer = emptyContentBinding.emptyState
                    emptyContainer.root.visibility = View.GONE
                    val contentRecyclerView = emptyContentBinding.listView
                    contentRecyclerView.visibility = View.VISIBLE
                    val currentAdapter = activity.adapter
                    // The adapter may still be null, in which case only the visibility is
                    // switched. The whole item list is replaced, so the full notifyDataSetChanged
                    // refresh is used.
                    if (currentAdapter != null) {
                        currentAdapter.items = matchedItems
                        currentAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0, 1 -> {}
            2 -> {}
        }
    }

    /**
     * Both login fields call the same hook, so editing either one triggers onInputChanged. The
     * other kinds do nothing here.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val loginActivity = activity as LoginActivity
                LoginActivity.onInputChanged(loginActivity)
            }
            1 -> {
                val loginActivity = activity as LoginActivity
                LoginActivity.onInputChanged(loginActivity)
            }
            2 -> {}
        }
    }

}
