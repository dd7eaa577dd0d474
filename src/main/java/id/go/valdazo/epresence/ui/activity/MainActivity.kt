/*
 * Hosts the bottom-navigation screen: it binds the layout, pads the root for the system bars, asks
 * Play for an immediate update, and wires the bottom bar to the navigation host. onCreate needs
 * Hawk to already hold a UserResponse under "user_key", and its nip, baseUrl and token are copied
 * into fields for the two view models. Feature results reach MainResultHandler through
 * ObserverWrapper. On every resume the stored version code is compared with the current one, and a
 * differing stored value sends the user to LoginActivity and wipes Hawk before the current code is
 * saved.
 */
package id.go.valdazo.epresence.ui.activity

import android.view.View
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.UserResponse
import id.go.valdazo.epresence.databinding.ActivityMainBinding
import com.orhanobut.hawk.Hawk
import util.ApiClient
import app.presence.FeatureViewModel
import app.presence.NotifViewModel
import app.ui.MainResultHandler
import app.velletra.ObserverWrapper

class MainActivity : AppCompatActivity() {

    /**
     * Built by hand from the inflated view, holding only the root and the bottom navigation.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * Sent along with the base URL and token when features are loaded.
     */
    val version = "13.0"

    /**
     * viewModels() creates these lazily on first access, scoped to this activity, so they survive
     * configuration changes.
     */
    val notifViewModel: NotifViewModel by viewModels()
    val featureViewModel: FeatureViewModel by viewModels()

    lateinit var nip: String
    lateinit var baseUrl: String
    lateinit var token: String

    lateinit var appUpdateManager: AppUpdateManager

    var backPressedTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drawing edge to edge puts content behind the system bars, which is why the insets
        // listener below pads the root.
        enableEdgeToEdge()
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        val bottomNavigation = view.findViewById<View>(R.id.bottom_navigation) as BottomNavigationView?
        if (bottomNavigation == null) {
            val resourceName = view.resources.getResourceName(R.id.bottom_navigation)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as ConstraintLayout
        binding = ActivityMainBinding(layout, bottomNavigation)
        setContentView(layout)

        // Padding the root by the system-bar insets keeps the content, including the bottom bar,
        // out from under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main_root_layout)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        appUpdateManager = AppUpdateManagerFactory.create(this)

        // The update check is asynchronous, and the full-screen flow starts only when an update is
        // available and the immediate type is allowed.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            }
        }

        // The callback is always enabled, so Back finishes the activity instead of popping the
        // navigation back stack.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        ApiClient.setup(this)

        // The cast requires the fragment in nav_host_fragment to be a NavHostFragment.
        NavigationUI.setupWithNavController(binding.bottomNavigation, (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController)

        Hawk.init(this).build()
        // The cast throws if the key holds nothing or holds another type.
        val user = Hawk.get("user_key") as UserResponse

        // If data or the field is null, toString yields the text "null" instead of leaving the
        // field unset.
        nip = user.data?.nip.toString()
        baseUrl = user.data?.baseUrl.toString()
        token = user.data?.token.toString()

        featureViewModel.loadFeatures(baseUrl, token, version)
        // With this activity as lifecycle owner, results arrive only while it is started and stop
        // at destroy.
        featureViewModel.features.observe(this, ObserverWrapper(MainResultHandler(this, 1), 1))

        notifViewModel.getNotif(nip)

    }

    /**
     * Runs after onCreate and again on every return to the foreground.
     */
    override fun onResume() {
        super.onResume()

        val versionCode = 44
        // -1 is the default when nothing is stored, as on a first run, so that case never logs
        // out; stored 43 logs out, while stored 44 does nothing.
        val lastVersion = getSharedPreferences("versionCodePrefsFile", MODE_PRIVATE).getInt("app_version", -1)
        // A stored version other than the current one clears the session and returns to login
        val needsLogout = lastVersion != -1 && lastVersion != versionCode
        if (needsLogout) {
            // finish() does not end this method, so Hawk is still cleared and the new code saved
            // in the same call.
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            Hawk.init(this).build()
            Hawk.deleteAll()
            Hawk.init(this).build()
            Hawk.deleteAll()
        }
        // Saved whether or not logout happened, so the next resume with the same code finds a
        // match.
        getSharedPreferences("versionCodePrefsFile", MODE_PRIVATE).apply {
            edit { putInt("app_version", versionCode) }
        }
    }

}
