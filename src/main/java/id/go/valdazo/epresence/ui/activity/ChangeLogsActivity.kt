package id.go.valdazo.epresence.ui.activity

import android.view.View
import app.adapter.SwitchableListAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import binding.ChangeLogsBinding
import com.google.android.material.appbar.AppBarLayout
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.ChangeLog
import util.ApiClient

/**
 * Lists release notes from version 14 down to version 1, newest first.
 */
class ChangeLogsActivity : AppCompatActivity() {

    lateinit var binding: ChangeLogsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131558433, null, false)
        // Look up the required child views; the first one missing is reported by its resource name
        var missingId = 2131361896
        // The app bar is only checked for presence; the binding keeps only the root layout, the
        // list and the toolbar.
        if ((view.findViewById<View>(2131361896) as AppBarLayout?) != null) {
            val list = view.findViewById<View>(2131362477) as RecyclerView?
            if (list != null) {
                val toolbar = view.findViewById<View>(2131362637) as Toolbar?
                if (toolbar != null) {
                    val layout = view as ConstraintLayout
                    binding = ChangeLogsBinding(layout, list, toolbar)
                    setContentView(layout)

                    ApiClient.setup(this)

                    (binding.toolbar as Toolbar).setNavigationOnClickListener { finish() }

                    // Version 14 is built on its own and put in front, so the adapter gets 14
                    // entries in the order 14, 13, …, 1.
                    val initialIndex = ChangeLog(14, getString(2132017608), getString(R.string.global_list_changes_version_14))
                    val changeLogIndexes = listOf(
                        ChangeLog(13, getString(2132017607), getString(R.string.global_list_changes_version_13)),
                        ChangeLog(12, getString(2132017606), getString(R.string.global_list_changes_version_12)),
                        ChangeLog(11, getString(2132017605), getString(R.string.global_list_changes_version_11)),
                        ChangeLog(10, getString(2132017604), getString(R.string.global_list_changes_version_10)),
                        ChangeLog(9, getString(2132017603), getString(R.string.global_list_changes_version_9)),
                        ChangeLog(8, getString(2132017602), getString(R.string.global_list_changes_version_8)),
                        ChangeLog(7, getString(2132017601), getString(R.string.global_list_changes_version_7)),
                        ChangeLog(6, getString(2132017600), getString(R.string.global_list_changes_version_6)),
                        ChangeLog(5, getString(2132017599), getString(R.string.global_list_changes_version_5)),
                        ChangeLog(4, getString(2132017598), getString(R.string.global_list_changes_version_4)),
                        ChangeLog(3, getString(2132017597), getString(R.string.global_list_changes_version_3)),
                        ChangeLog(2, getString(2132017596), getString(R.string.global_list_changes_version_2)),
                        ChangeLog(1, getString(2132017595), getString(R.string.global_list_changes_version_1))
                    )
                    val changeLogs = listOf(initialIndex) + changeLogIndexes

                    (binding.list as RecyclerView).adapter = SwitchableListAdapter(changeLogs)
                    // Returning here skips the throw below, which is reached only when one of the
                    // three views was not found.
                    return
                }
                // Records the toolbar as the missing view so the message names it.
                missingId = 2131362637
            } else {
                missingId = 2131362477
            }
        }
        // missingId starts as the app bar ID, so a missing app bar is what gets reported when the
        // first check fails.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
