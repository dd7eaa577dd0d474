/*
 * Builds the home screen of a presence app: six menu tiles, a greeting and a pull-to-refresh
 * layout, with the user session read from Hawk storage. onCreateView binds the layout, and
 * onViewCreated then runs its steps in order: today's date, tile setup, three LiveData observers,
 * a location prompt, a posted HandlerTask, the session fields, the tap listeners, and finally
 * loadFeatures and fetchData. Most taps read isServerConnected, isHoliday and dayType at the
 * moment of the tap. In the code here nothing but their initial values sets these fields; the
 * helper objects are each given this fragment.
 */
package id.go.valdazo.epresence.ui.fragment.epresence

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import avatar.IconRotator
import id.go.valdazo.epresence.databinding.FragmentHomeBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.UserResponse
import id.go.valdazo.epresence.ui.activity.epresence.ServiceActivity
import id.go.valdazo.epresence.ui.activity.epresence.ClockInOutActivity
import app.home.HomeClickListener
import app.home.HomeResultObserver
import app.velletra.ObserverWrapper
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity
import id.go.valdazo.epresence.utils.AppCode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import location.isLocationEnabled
import app.presence.FeatureViewModel
import app.presence.ServiceViewModel
import com.orhanobut.hawk.Hawk
import task.HandlerTask
import app.utils.AppUtils

class HomeFragment : Fragment() {
    /**
     * Accessing these before onViewCreated assigns them throws
     * UninitializedPropertyAccessException, so any code that uses them must run after the session
     * block.
     */
    lateinit var name: String
    lateinit var nip: String
    /**
     * Holds today's date as yyyy-MM-dd. It is set once per view creation, so a screen left open
     * past midnight keeps the old date until the view is recreated.
     */
    lateinit var date: String
    lateinit var rekam: String
    lateinit var token: String
    lateinit var baseUrl: String
    lateinit var sdStatus: String

    /**
     * Every holiday check blocks only when isHoliday is true and dayType is 0. For example,
     * isHoliday true with dayType 1 lets the tap through.
     */
    var isHoliday = false
    var dayType = 0
    var isServerConnected = false
    lateinit var iconRotator: IconRotator
    /**
     * Set in onCreateView. The many !! uses below assume the view exists, and this code never
     * clears the binding.
     */
    var binding: FragmentHomeBinding? = null

    /**
     * Sent with both feature and business-travel requests.
     */
    val version = "13.0"
    /**
     * Forwarded unchanged as the "radius" extra to ClockInOutActivity and ServiceActivity.
     */
    var radius = 0.2
    var isUploadImage: Boolean? = false
    /**
     * Both view models are scoped to this fragment and created lazily on first access, which
     * happens when the observers are registered in onViewCreated.
     */
    val featureViewModel: FeatureViewModel by viewModels()
    val serviceViewModel: ServiceViewModel by viewModels()
    /**
     * Checked together in hasLocationPermission and requested together by the fifth tile.
     */
    val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * Requests the business-travel check with the session's baseUrl and token plus today's date.
     * It reads lateinit fields, so it is only safe once onViewCreated has assigned them; the
     * pull-to-refresh action calls it too.
     */
    fun fetchData() {
        serviceViewModel.checkBusinessTravel(baseUrl,token,version,date)
    }
    /**
     * Starts from false when the fragment is detached and has no context. Otherwise it ANDs every
     * check, so fine denied and coarse granted returns false.
     */
    fun hasLocationPermission(): Boolean {
        val currentContext = context
        var granted = currentContext != null
        if (currentContext != null) {
            // Granted only when every permission in the list is granted
            for (permission in locationPermissions) {
                granted = granted && ContextCompat.checkSelfPermission(currentContext, permission) == PackageManager.PERMISSION_GRANTED
            }
        }
        return granted
    }
    /**
     * The checks run in a fixed order, server first and then holiday, and each failure shows a
     * toast and returns. Only when both pass does it open ClockInOutActivity with data "in".
     */
    fun launchClockIn() {
        // Check if the server is connected
        Log.d("HomeFragment", "launchClockIn: $isServerConnected")
        if (!isServerConnected) {
            Toast.makeText(context, "Tidak dapat terhubung ke server", Toast.LENGTH_SHORT).show()
            return
        }

        if (isHoliday && dayType == 0) {
            Toast.makeText(context, "Saat ini anda sedang berada pada hari libur kerja", Toast.LENGTH_SHORT).show()
            return
        }

        // requireContext throws if the fragment is detached. So on this path the null-safe context
        // call below always has a context.
        val intent = Intent(requireContext(), ClockInOutActivity::class.java).apply {
            putExtra("data", "in")
            putExtra("isUploadImage", isUploadImage)
            putExtra("radius", radius)
        }
        context?.startActivity(intent)
    }

    /**
     * Uses the same gates as launchClockIn, but sends data "out" so the same activity runs in
     * clock-out mode.
     */
    fun launchClockOut() {
        // Check if the server is connected
        if (!isServerConnected) {
            Toast.makeText(context, "Tidak dapat terhubung ke server", Toast.LENGTH_SHORT).show()
            return
        }

        if (isHoliday && dayType == 0) {
            Toast.makeText(context, "Saat ini anda sedang berada pada hari libur kerja", Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(requireContext(), ClockInOutActivity::class.java).apply {
            putExtra("data", "out")
            putExtra("isUploadImage", isUploadImage)
            putExtra("radius", radius)
        }
        context?.startActivity(intent)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // The bound view is kept in binding so that onViewCreated and the listeners can reach the
        // tiles.
        binding = FragmentHomeBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Uses the device's default locale, but the numeric yyyy-MM-dd pattern still gives the
        // date in the form the requests expect.
        val sdfForDatabase = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        date = sdfForDatabase.format(Date())
        // Wraps the top icon, the same view that later receives the verify tap.
        iconRotator = IconRotator(binding!!.iconImage)

        // Setup UI
        binding!!.firstItem.itemIcon.setImageResource(R.drawable.ic_in_out)
        binding!!.firstItem.itemTitle.text = getString(R.string.txt_check_in_out)
        binding!!.sixthItem.itemIcon.setImageResource(R.drawable.ic_journal)
        binding!!.sixthItem.itemTitle.text = getString(R.string.report_sakit)
        binding!!.fifthItem.itemIcon.setImageResource(R.drawable.ic_dinas)
        binding!!.fifthItem.itemTitle.text = getString(R.string.txt_perjalanan_dinas)
        binding!!.thirdItem.itemIcon.setImageResource(R.drawable.ic_document)
        binding!!.thirdItem.itemTitle.text = getString(R.string.surat)
        binding!!.fourthItem.itemIcon.setImageResource(R.drawable.outline_money_24)
        binding!!.fourthItem.itemTitle.text = getString(R.string.payroll)
        // The payroll tile is hidden, so its click listener below cannot be reached by a tap while
        // it stays GONE.
        binding!!.fourthItem.root.visibility=View.GONE
        binding!!.secondItem.itemIcon.setImageResource(R.drawable.ic_cuti)
        binding!!.secondItem.itemTitle.text = getString(R.string.txt_cuti)


        // Set by HomeResultObserver 1: true once loadFeatures answers with status true, false on an
        // error; until then taps show the server toast.
        featureViewModel.features.observe(viewLifecycleOwner, ObserverWrapper(HomeResultObserver(this, 1), 1))
        // A result, success or not, stops the spinner started by pull-to-refresh.
        serviceViewModel.businessTravel.observe(viewLifecycleOwner, ObserverWrapper(HomeResultObserver(this, 2), 2))
        // LiveData holds back delivery until the view lifecycle is at least STARTED, which comes
        // after onViewCreated returns. By then the session fields below are assigned, and the
        // observers are removed when the view is destroyed.
        featureViewModel.timeVerified.observe(viewLifecycleOwner, ObserverWrapper(HomeResultObserver(this, 0), 0))


// Ask to enable location services when they are off
        if (!requireContext().isLocationEnabled()) {
            // Only shows a dialog; the rest of the setup continues whether or not location
            // services are turned on.
            AppUtils.showEnableLocationDialog(requireContext())

        } else {
            Log.d("HomeFragment", "enabled")
        }



// Get Handler instance
        val handler = Handler(Looper.getMainLooper())
        // The task is queued on the main looper, so it runs only after this method returns and the
        // session fields have been set.
        handler.post(HandlerTask(this, handler))


// Retrieve session data
        Hawk.init(context).build()
        // Hawk must be built before this get. The declared non-null type makes a null result fail
        // here with an exception, so a user must already be stored under "user_key".
        val userObject: UserResponse = Hawk.get("user_key")
        // Calling toString on a null chain gives the text "null", not a Kotlin null, so a missing
        // token is sent as that string.
        token = userObject.data?.token.toString()
        name = userObject.data?.nama.toString()
        nip = userObject.data?.nip.toString()
        rekam = userObject.data?.rekam.toString()
        sdStatus = userObject.data?.isSd.toString()
        baseUrl = userObject.data?.baseUrl.toString()
// Handle text views
        with(binding!!) {
            val contextHome = context
            if (contextHome != null) {
                refreshLayout.setColorSchemeColors(ContextCompat.getColor(contextHome, R.color.orange))
            }
            // Uses the same request as the initial load, so a refresh re-runs only the
            // business-travel check and not loadFeatures.
            refreshLayout.setOnRefreshListener { fetchData()}
            titleText.text = "Hai, "
            ratingText.text = name
}
        // Check in/out opens the in/out chooser (HomeClickListener 3).
        val clockClicked = View.OnClickListener {
            // isServerConnected is read when the tap happens, so a later change takes effect
            // without rewiring the listener.
            if (isServerConnected) {
                HomeClickListener(this, 3).onClick(it)
            } else {
                Toast.makeText(context, "Tidak dapat terhubung ke server", Toast.LENGTH_SHORT).show()

            }
        }
        val presenceListClicked = View.OnClickListener {
            if (isServerConnected) {
                HomeClickListener(this, 4).onClick(it)
            } else {
                Toast.makeText(context, "Tidak dapat terhubung ke server", Toast.LENGTH_SHORT).show()
            }
        }
        // Unlike the tiles, the verify action (HomeClickListener 2) runs without a server check.
        val verifyClicked = View.OnClickListener {
            HomeClickListener(this, 2).onClick(it)
        }
                // Setup click listeners for 6 boxes
                binding!!.apply {
                    firstItem.root.setOnClickListener(clockClicked)
                    sixthItem.root.setOnClickListener(presenceListClicked)
                    // Tapping the top icon verifies this month's time; the secondItem tile opens change shift.
                    iconImage.setOnClickListener(verifyClicked)
                    // The order matters: permission, then server, then holiday. A missing
                    // permission makes this tap end after the request, so none of the later checks
                    // run.
                    fifthItem.root.setOnClickListener {
                        if (!hasLocationPermission()) {
                            requestPermissions(
                                locationPermissions,
                                AppCode.REQUEST_CODE_LOCATION_IN_OUT
                            )
                        }else if (!isServerConnected) {
                            Toast.makeText(context, "Tidak dapat terhubung ke server", Toast.LENGTH_SHORT).show()

                        } else if (isHoliday && dayType == 0) {
                            Toast.makeText(context, "Saat ini anda sedang berada pada hari libur kerja", Toast.LENGTH_SHORT).show()
                        } else {
                            // Unlike the clock-in/out launch, this one also passes rekam from the
                            // session.
                            val intent = Intent(requireContext(), ServiceActivity::class.java)
                            intent.putExtra("isUploadImage", isUploadImage)
                            intent.putExtra("rekam", rekam)
                            intent.putExtra("radius", radius)
                            startActivity(intent)
                        }
                    }

                    // The letters tile checks only the server; it skips both the holiday check and
                    // the permission check.
                    thirdItem.root.setOnClickListener {
                        if (isServerConnected) {
                            startActivity(
                                Intent(
                                    context,
                                    VelletraActivity::class.java
                                )
                            )
                        } else {
                            Toast.makeText(
                                context,
                                "Tidak dapat terhubung ke server",
                                Toast.LENGTH_SHORT
                            ).show()

                        }


                    }

                    fourthItem.root.setOnClickListener {
                        if (isServerConnected) {
                            HomeClickListener(this@HomeFragment, 5).onClick(it)
                        } else {
                            Toast.makeText(
                                context,
                                "Tidak dapat terhubung ke server",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    // Runs the same server gate as the other tiles, then hands the tap to
                    // HomeClickListener 6.
                    secondItem.root.setOnClickListener {
                        if (isServerConnected) {
                            HomeClickListener(this@HomeFragment, 6).onClick(it)
                        } else {
                            Toast.makeText(
                                context,
                                "Tidak dapat terhubung ke server",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                // Both calls read baseUrl and token. They must stay after the session block, or
                // the lateinit access would throw.
                featureViewModel.loadFeatures(baseUrl, token, version)
                fetchData()
            }

}
