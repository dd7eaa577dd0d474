/*
 * Hosts a two-page tab view of presence lists. A PresenceTabsAdapter drives the pager, and
 * TabLayoutMediator links the tab strip to it, labeling each tab from TAB_TITLES by page index.
 * The toolbar's back arrow closes the screen.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import adapter.PresenceTabsAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.tabs.TabLayoutMediator
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.databinding.ActivityPresenceListBinding
import util.ApiClient

class PresenceListActivity : AppCompatActivity() {
    lateinit var binding: ActivityPresenceListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPresenceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v: View?, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v!!.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        ApiClient.setup(this)
        // The page count here caps the positions handed to the title lambda; TAB_TITLES must have
        // at least this many entries.
        val sectionsPagerAdapter = PresenceTabsAdapter(supportFragmentManager, lifecycle, 2)
        binding.pager.adapter = sectionsPagerAdapter
        // attach() needs the pager's adapter set first. The lambda runs once per page, so position
        // 0 gets my_presence and position 1 gets all_presence.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = resources.getString(TAB_TITLES[position])
        }.attach()
        supportActionBar?.apply {
            // Zero elevation removes the action bar's shadow. If supportActionBar is null, this
            // block is skipped.
            elevation = 0f
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    companion object {
        @JvmField
        val TAB_TITLES = intArrayOf(R.string.my_presence, R.string.all_presence, R.string.top_three)
    }
}
