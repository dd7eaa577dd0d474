/*
 * Shows the letter screen's tabs once a login record is stored in Hawk, and logs in first when
 * none is stored. onViewCreated checks for the stored key and calls initTabsAndAlarm right away if
 * it exists. Otherwise it reads nip from shared preferences and the password from Hawk, shows the
 * loading dialog and enqueues a login call whose callback receives this fragment. initTabsAndAlarm
 * reads statusJabatan from the stored record, may schedule a one-shot broadcast to
 * VelletraServiceReceiver, and chooses between a two-tab and a three-tab pager. dialog is created
 * in onViewCreated before any login call, so setLoading cannot be used earlier.
 */
package id.go.valdazo.epresence.ui.fragment.velletra

import id.go.valdazo.epresence.databinding.FragmentVelletraBinding
import com.orhanobut.hawk.Hawk
import network.ApiClient
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import adapter.TabPagerAdapter
import app.velletra.arsip.ArsipCallbackHandler
import app.velletra.arsip.ResponseHandler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.UserResponseVelletra
import id.go.valdazo.epresence.service.VelletraServiceReceiver
import java.util.Calendar
import transformer.TabPageTransformer
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper

class VelletraFragment : Fragment() {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentVelletraBinding
    private lateinit var dialog: ArsipCallbackHandler
    private lateinit var alarmManager: AlarmManager
    private lateinit var pendingIntent: PendingIntent

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentVelletraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        dialog = ArsipCallbackHandler(5)
        Hawk.init(requireContext()).build()
        if (Hawk.contains("user_keyeletter")){
            initTabsAndAlarm()
        } else {
            // A missing nip falls back to "" and so does a missing password. If either one is
            // empty, a snackbar error is shown, no request is sent and no tabs are set up.
            val sharedPreferences = requireContext().getSharedPreferences("loginPrefsFile", Context.MODE_PRIVATE)
            val nip = sharedPreferences.getString("nip", "").toString()
            val password = Hawk.get("password", "").toString()
            Log.d("velletraLogin", nip)
            if (nip.isEmpty() || password.isEmpty()){
                SnackbarHelper.make(requireActivity(), R.style.ToastError, "Username dan password kosong!!").show()
            } else {
                setLoading(true)
                val api = ApiClient.getVelletraService()
                // enqueue runs the request in the background and delivers the outcome to
                // ResponseHandler, which is given this fragment.
                val call = api.loginUser(nip, password) as retrofit2.Call<Any>

                call.enqueue(ResponseHandler(this, 5))
            }
        }
    }

    fun initTabsAndAlarm() {
        Hawk.init(requireActivity()).build()
        val velletraInstance: UserResponseVelletra = Hawk.get("user_keyeletter")
        val detailObj = velletraInstance.detail
        val statusJabatan = detailObj?.statusJabatan.toString()

        // The system AlarmManager is used here for a single wake-up alarm, not a repeating one.
        alarmManager = requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(requireActivity(), VelletraServiceReceiver::class.java)
        // The same intent and request code 0 give back the same PendingIntent, so a later set call
        // replaces the pending alarm instead of adding a second one.
        pendingIntent = PendingIntent.getBroadcast(requireActivity(), 0, intent,
             PendingIntent.FLAG_MUTABLE
        )

        val currentTime = Calendar.getInstance()

        val hours = currentTime.get(Calendar.HOUR_OF_DAY)
        // The bounds are exclusive, so the alarm is set only for hours 7 to 17. At 06:45 hours is
        // 6 and no alarm is set; at 17:59 it fires about 30 minutes later. Elapsed realtime keeps
        // counting during sleep and the wakeup type wakes the device.
        if (hours > 6 && hours < 18) {
            val halfHourInMillis = AlarmManager.INTERVAL_HALF_HOUR
            val triggerTime = SystemClock.elapsedRealtime() + halfHourInMillis
            alarmManager.set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                triggerTime,
                pendingIntent
            )
        }

        // Only an empty statusJabatan gives the two-tab pager with adapter mode 0. A null detail
        // or statusJabatan becomes the string "null", which takes the else branch.
        if (statusJabatan == "") {
            val tabTitles = arrayOf("Kotak Masuk", "Arsip")
            val tabIcon = arrayOf(R.drawable.ic_document_inbox, R.drawable.ic_archive)

            val viewPager: ViewPager2 = binding.viewPager
            val tabLayout: TabLayout = binding.tabs
            viewPager.adapter = TabPagerAdapter(childFragmentManager, lifecycle, 0)
            // Keeps one page on each side of the current page created while it is off screen.
            viewPager.offscreenPageLimit = 1

            viewPager.setPageTransformer(TabPageTransformer())
            // The mediator creates one tab per adapter item and indexes tabTitles and tabIcon by
            // position. The adapter in mode 0 must therefore have at most two items, or the lookup
            // throws.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.text = tabTitles[position]
                tab.setIcon(tabIcon[position])
            }.attach()
        } else {
            // The comparison ignores case, so "Kepala" or "BUPATI" counts as a match.
            val staticArrays = arrayOf(
                "kepala", "sekretaris", "asisten", "sekda",
                "wakilbupati", "bupati"
            )

            var isMatch = false

            for (value in staticArrays) {
                if (statusJabatan.equals(value, ignoreCase = true)) {
                    isMatch = true
                    break // Exit the loop if a match is found
                }
            }

            if (isMatch) {
                setupDefaultTabs()
            } else {
                setupDefaultTabs()
            }

        }
    }

    /**
     * Three-tab layout with adapter mode 1. Its titles and icons are indexed by position, so that
     * adapter must have at most three items.
     */
    fun setupDefaultTabs() {
        val tabTitles = arrayOf("Konsep", "Kotak Masuk", "Arsip")
        val tabIcon = arrayOf(
            R.drawable.ic_document_upload,
            R.drawable.ic_document_inbox,
            R.drawable.ic_archive
        )
        val viewPager: ViewPager2 = binding.viewPager
        val tabLayout: TabLayout = binding.tabs

        viewPager.adapter = TabPagerAdapter(childFragmentManager, lifecycle, 1)
        viewPager.offscreenPageLimit = 1

        viewPager.setPageTransformer(TabPageTransformer())
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
            tab.setIcon(tabIcon[position])
        }.attach()
    }

    /**
     * true shows the loading dialog from dialog, and false dismisses it.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            dialog.showLoadingDialog(requireActivity()) // Show loading dialog
        } else {
            dialog.dismissDialog() // Dismiss dialog when processing is complete
        }
    }
}
