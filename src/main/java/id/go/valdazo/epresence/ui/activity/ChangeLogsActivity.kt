/*
 * Shows a fixed list of release notes on a screen that binds its app bar, list and toolbar by
 * hand. The three child views are looked up in order, and the first one that is missing ends
 * onCreate with a NullPointerException naming its resource. Once they are all bound, the toolbar's
 * navigation button closes the screen. The entries are built from string resources and handed to
 * SwitchableListAdapter with the newest release first.
 */
package id.go.valdazo.epresence.ui.activity

import android.view.View
import app.adapter.SwitchableListAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ActivityChangeLogsBinding
import com.google.android.material.appbar.AppBarLayout
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.ChangeLog
import util.ApiClient

class ChangeLogsActivity : AppCompatActivity() {

    /**
     * Set only after all three child views are found, so reading it before onCreate completes
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityChangeLogsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent so that the root itself can become the content view.
        val view = layoutInflater.inflate(R.layout.activity_change_logs, null, false)
        // Look up the required child views; the first one missing is reported by its resource name
        var missingId = R.id.app_bar_layout
        // The app bar is only checked for presence and is not kept; missingId already holds its
        // id, so a null here falls straight to the throw.
        if ((view.findViewById<View>(R.id.app_bar_layout) as AppBarLayout?) != null) {
            val list = view.findViewById<View>(R.id.rv_change_logs) as RecyclerView?
            if (list != null) {
                val toolbar = view.findViewById<View>(R.id.toolbar) as Toolbar?
                if (toolbar != null) {
                    // The root is cast without a check, so a layout whose root is not a
                    // ConstraintLayout throws ClassCastException here.
                    val layout = view as ConstraintLayout
                    binding = ActivityChangeLogsBinding(layout, list, toolbar)
                    setContentView(layout)

                    ApiClient.setup(this)

                    binding.toolbar.setNavigationOnClickListener { finish() }

                    // Each entry pairs a version number with its release-date and change-list
                    // strings, and list order is display order, so a new release goes in as
                    // latestChangeLog and the previous latest moves to the head of
                    // olderChangeLogs.
                    val latestChangeLog = ChangeLog(14, getString(R.string.release_date_v14), getString(R.string.global_list_changes_version_14))
                    val olderChangeLogs = listOf(
                        ChangeLog(13, getString(R.string.release_date_v13), getString(R.string.global_list_changes_version_13)),
                        ChangeLog(12, getString(R.string.release_date_v12), getString(R.string.global_list_changes_version_12)),
                        ChangeLog(11, getString(R.string.release_date_v11), getString(R.string.global_list_changes_version_11)),
                        ChangeLog(10, getString(R.string.release_date_v10), getString(R.string.global_list_changes_version_10)),
                        ChangeLog(9, getString(R.string.release_date_v9), getString(R.string.global_list_changes_version_9)),
                        ChangeLog(8, getString(R.string.release_date_v8), getString(R.string.global_list_changes_version_8)),
                        ChangeLog(7, getString(R.string.release_date_v7), getString(R.string.global_list_changes_version_7)),
                        ChangeLog(6, getString(R.string.release_date_v6), getString(R.string.global_list_changes_version_6)),
                        ChangeLog(5, getString(R.string.release_date_v5), getString(R.string.global_list_changes_version_5)),
                        ChangeLog(4, getString(R.string.release_date_v4), getString(R.string.global_list_changes_version_4)),
                        ChangeLog(3, getString(R.string.release_date_v3), getString(R.string.global_list_changes_version_3)),
                        ChangeLog(2, getString(R.string.release_date_v2), getString(R.string.global_list_changes_version_2)),
                        ChangeLog(1, getString(R.string.release_date_v1), getString(R.string.global_list_changes_version_1))
                    )
                    // With the entries above this gives 14 items, numbered 14 down to 1.
                    val changeLogs = listOf(latestChangeLog) + olderChangeLogs

                    binding.rvChangeLogs.adapter = SwitchableListAdapter(changeLogs)
                    // Returning here skips the throw, which is reached only when a view was
                    // missing.
                    return
                }
                // Reached when the list was found but the toolbar was not.
                missingId = R.id.toolbar
            } else {
                missingId = R.id.rv_change_logs
            }
        }
        // getResourceName turns the id into its full name, such as
        // id.go.valdazo.epresence:id/toolbar.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
