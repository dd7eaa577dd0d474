/*
 * Runs one clock-in or clock-out: the intent extra "data" picks "in" or "out", the Hawk session
 * supplies the user and allowed locations, and a high-accuracy location stream is fed to
 * ClockInOutCallbacks. A photo from the camera or the gallery, plus a location fix, enables the
 * presence button through updateButtonState. Confirming the dialog ends in either
 * saveLogAndNavigate, which writes a local Logs row, or submitPresence, which sends through
 * ClockViewModel. Results come back through three LiveData observers. Before either path, date,
 * time and captureTime must be assigned, or reading them throws
 * UninitializedPropertyAccessException.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import location.LocationParams
import id.go.valdazo.epresence.databinding.DialogConfirmBinding
import util.ApiClient
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import c0.LocationHelper
import com.orhanobut.hawk.Hawk
import app.base.ActivityHost
import app.util.WindowHelper
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.database.Logs
import id.go.valdazo.epresence.model.UserResponse
import java.io.File
import java.util.Locale
import java.util.Objects
import app.velletra.ObserverWrapper
import id.go.valdazo.epresence.databinding.ActivityClockInOutBinding
import app.attendance.handlers.ClockInOutCallbacks
import app.attendance.handlers.ClockInResultHandler
import app.presence.ClockViewModel
import app.presence.LogsViewModel
import app.utils.AppUtils
import util.DateFormatUtils
import app.attendance.handlers.ClockInOutClickListener
import app.velletra.ActionClickListener

class ClockInOutActivity : ActivityHost() {

    lateinit var binding: ActivityClockInOutBinding
    val appVersion = "13.0"
    /**
     * Comma-joined ABI list, for example "arm64-v8a, armeabi-v7a", sent as the last field of
     * submitPresence.
     */
    val abi = Build.SUPPORTED_ABIS.joinToString()

    lateinit var token: String
    lateinit var name: String
    lateinit var nip: String
    lateinit var captureTime: String
    /**
     * Not assigned in onCreate, like time and captureTime; they must be set before
     * saveLogAndNavigate or submitPresence reads them.
     */
    lateinit var date: String
    lateinit var time: String
    lateinit var description: String
    /** The path of the file the camera writes the photo to (ClockInOutClickListener kind 0). */
    var photoPath: String? = null
    var photoUri: Uri? = null
    /**
     * Assigned only when presenceAction is "in" or "out". Any other value leaves type and
     * description unassigned, and setting the toolbar title then throws.
     */
    lateinit var type: String
    var imagePath: String? = null
    /**
     * A missing "data" extra becomes the string "null" through toString(), which matches neither
     * branch.
     */
    var presenceAction = ""
    lateinit var baseUrl: String

    var isUploaded : Boolean = false
    /**
     * When true, updateButtonState skips the radius check and only needs a photo and a nonzero
     * fix.
     */
    var isOpen: Boolean = false
    var isOffline: Boolean = false
    var isUploadImage: Boolean = false

    var logs: Logs? = null // Nullable Logs
    lateinit var logPresenceViewModel: LogsViewModel

    var imageFile: File? = null
    var appInfo: String? = null
    /**
     * Each of these three lists drops null or unparsable entries on its own. Equal indexes line up
     * only when every location has info, lat and long.
     */
    var locationInfos: List<String> = ArrayList()
    var latitudes: List<Double> = ArrayList()
    var longitudes: List<Double> = ArrayList()
    /**
     * Empty means distance 0.0 in saveLogAndNavigate and submitPresence, and a disabled button
     * when the radius is enforced, because any() on an empty list is false.
     */
    val distances = mutableListOf<Double>()

    // Keeps Double for calculations
    var latitude = 0.0
    var longitude = 0.0
    var distance = 0.0
    /**
     * Kilometres, the same unit as the distances it is compared with and the "KM" shown in
     * tvRadius. The intent extra "radius" overrides it.
     */
    var radius = 0.200 // 200m
    var lastDistance : Double = 0.0
    val locationList : MutableList<Any> = mutableListOf()

    companion object {
        // Paired with request code 10, which onRequestPermissionsResult checks.
        val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    }

    val viewModel: ClockViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        binding = ActivityClockInOutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root by the system bar insets, because edge-to-edge drawing would otherwise put
        // content under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        if (ContextCompat.checkSelfPermission(baseContext, cameraPermissions[0]) !=
            PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, cameraPermissions, 10)
        }

        logPresenceViewModel = ViewModelProvider(this, DateFormatUtils.viewModelFactory(application))[LogsViewModel::class.java]
        logs = Logs(0)
        photoPath = ""

        ApiClient.setup(this)
        appInfo = "ePresence 25.2.8.44"

        // The three results get the same handler class with kinds 0, 1 and 2. Observing with this
        // activity as owner ties them to its lifecycle.
        viewModel.clockResultView.observe(this, ObserverWrapper(
            ClockInResultHandler(this, 0), 9
        ))
        viewModel.statusResultView.observe(this, ObserverWrapper(
            ClockInResultHandler(this, 1), 9
        ))
        viewModel.userResultView.observe(this, ObserverWrapper(
            ClockInResultHandler(this, 2), 9
        ))
        presenceAction  = intent.getStringExtra("data").toString()
        isUploadImage   = intent.getBooleanExtra("isUploadImage", false)
        radius          = intent.getDoubleExtra("radius", radius)
        Log.d("isUploadedImage", presenceAction)

        // Hawk must be initialised before get. A missing "user_key" session makes the next lines
        // throw.
        Hawk.init(this).build()
        val activeUserSession: Any = Hawk.get("user_key")
        val user               = activeUserSession as UserResponse

        // The !! calls throw if the session lacks a token, isOpen or isOffline.
        token                   = user.data?.token!!
        name                    = user.data.nama.toString()
        nip                     = user.data.nip.toString()
        isOpen                  = user.data.isOpen!!
        isOffline               = user.data.isOffline!!
        baseUrl                 = user.data.baseUrl.toString()

        locationInfos           = user.data.locations?.mapNotNull { it?.info } ?: emptyList()
        latitudes               = user.data.locations?.mapNotNull { it?.lat?.toDoubleOrNull() } ?: emptyList()
        longitudes              = user.data.locations?.mapNotNull { it?.long?.toDoubleOrNull() } ?: emptyList()

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        if (presenceAction== "in")
        {
            binding.btnPresence.text =  getString(R.string.masuk)
            type = "in"
            description=  getString(R.string.masuk)
        }
        else if (presenceAction== "out")
        {
            binding.btnPresence.text =  getString(R.string.keluar)
            type = "out"
            description=getString(R.string.keluar)
        }
        binding.toolbar.title = description

        binding.ivPhoto.setOnClickListener(ClockInOutClickListener(this, 0))

        binding.btnPresence.setOnClickListener(ClockInOutClickListener(this, 1))

        // With the default radius this reads "... adalah 0.2 KM", since 0.200 prints as 0.2.
        val radiusText = "Pastikan posisi anda berada di dalam radius (radius maksimal adalah " + radius + " KM)."
        binding.tvRadius.text = radiusText
        
        val locationClient = LocationHelper.from(this).location()

        // Asks for a fix every 2 seconds, with no minimum movement and high accuracy.
        val builder = LocationParams()
        builder.interval = 2_000L // 2 Seconds or 2_000ms
        builder.distance = 0f // no distance filter
        builder.accuracy = LocationParams.HIGH

        // No provider means the screen cannot work, so onCreate fails here instead of running
        // without location.
        val provider = locationClient.provider
            ?: throw RuntimeException("A provider must be initialized")
        // Updates keep flowing until onDestroy stops the provider.
        provider.start(ClockInOutCallbacks(this), builder)
    }

    /**
     * The camera launcher of ClockInOutClickListener kind 0; ClockInOutCallbacks takes the photo.
     * Registered as a property initializer so the launcher exists before the activity starts.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ClockInOutCallbacks(this))

    /**
     * A null uri (picker dismissed) changes nothing. Otherwise the copied cache path becomes
     * imagePath, and updateButtonState runs so the button reflects the new photo.
     */
    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia())
        {
            uri ->
            if (uri != null){
                val filePath = AppUtils.copyToCache(this, uri)

                photoUri = uri
                imagePath = filePath
                updateButtonState()
                binding.ivPhoto.setImageURI(uri)
            }
        }


    /**
     * Stores the nearest location, for example distances [0.35, 0.12] gives 0.12. Objects.toString
     * without a default writes "null" for a null photoUri. The log row is inserted before
     * SuccessfulPresenceActivity starts, and finish() removes this screen so Back does not return
     * to it.
     */
    fun saveLogAndNavigate() {
        distance = distances.minOrNull() ?: 0.0

        logs?.uriFace      = Objects.toString(photoUri)
        logs?.name         = Objects.toString(name     ,"")
        logs?.date         = Objects.toString(date     ,"")
        logs?.time         = Objects.toString(time     ,"")
        logs?.captureTime  = Objects.toString(captureTime)
        logs?.latitude     = Objects.toString(latitude)
        logs?.longitude    = Objects.toString(longitude)
        logs?.distance     = Objects.toString(distance)

        logs?.description  = Objects.toString(description, "")
        logs?.type         = Objects.toString(type, "")
        logs?.isUploaded   = isUploaded

        logPresenceViewModel.insertSingleLogDB(logs as Logs)
        val intent = Intent(this, SuccessfulPresenceActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("date", date)
        intent.putExtra("time", time)
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * The bold span covers "presensi " plus the lowercased description. That text is built into
     * fullText, so indexOf always finds it.
     */
    fun showConfirmDialog() {
        val dialogBinding = DialogConfirmBinding.inflate(LayoutInflater.from(this))

        val builder = AlertDialog.Builder(this)
        builder.setView(dialogBinding.root)
        val dialog = builder.create()

        // Set title
        dialogBinding.titleText.text = "Presensi " + description

        val targetString = "presensi ${description.lowercase(Locale.ROOT)}"
        val fullText = "Apakah anda yakin ingin $targetString saat ini juga?"
        val startIndex = fullText.indexOf(targetString)
        val endIndex = startIndex + targetString.length

        val spannable = SpannableStringBuilder(fullText)
        spannable.setSpan( StyleSpan(Typeface.BOLD),startIndex, endIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        dialogBinding.messageText.text = spannable

        // Cancel button
        val cancelText = getString(R.string.cancel)
        dialogBinding.dismissButton.apply {
            text = cancelText
            setOnClickListener {
                dialog.dismiss()
            }
        }

        // Confirm button
        val yesText = getString(R.string.yes)
        dialogBinding.actionButton.apply {
            text = yesText
            // The dialog closes, then the presence is saved offline or sent; the result arrives
            // later through the clockResultView or statusResultView observer.
            setOnClickListener(ActionClickListener(2, dialog, this@ClockInOutActivity))
        }

        dialog.setCancelable(true)
        dialog.show()
        dialog.window?.let {
            WindowHelper.setBackgroundColor(Color.TRANSPARENT, it)
        }
    }


    /**
     * Queries the server with the session baseUrl and nip.
     */
    fun fetchPresenceStatus() {
        viewModel.fetchPresenceStatus(baseUrl, nip)
    }

    /**
     * Arguments are positional, so their order must match setPresenceSend. The emulator check is
     * sent as "true" or "false", and the device is identified by ANDROID_ID.
     */
    fun submitPresence() {
        distance = distances.minOrNull() ?: 0.0

        viewModel.setPresenceSend(
            baseUrl,
            token,
            appVersion,
            date,
            time,
            latitude.toString(),
            longitude.toString(),
            distance.toString(),
            type,
            appInfo.toString(),
            captureTime,
            AppUtils.isEmulator().toString(),
            AppUtils.deviceInfo(),
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ,
            abi
        )
    }

    /**
     * A latitude or longitude of 0.0 counts as no fix yet. Example: isOpen false, radius 0.2,
     * distances [0.5, 0.15], a fix and a photo gives an enabled button, because 0.15 ≤ 0.2.
     */
    fun updateButtonState() {
        if (!isOpen) {
            val withinRadius = distances.any { distance ->
                distance <= radius && this.latitude != 0.0 && this.longitude != 0.0
            }
            binding.btnPresence.isEnabled = !imagePath.isNullOrEmpty() && withinRadius
        } else {
            binding.btnPresence.isEnabled = !imagePath.isNullOrEmpty() && latitude != 0.0 && longitude != 0.0
        }
    }

    /**
     * Stops the location updates started in onCreate so callbacks do not reach a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        LocationHelper.from(this)
            .location()
            .provider.stop()
    }

    /**
     * Rechecks the live permission state instead of reading grantResults. A denial closes the
     * screen, since a photo cannot be taken without the camera.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            if (ContextCompat.checkSelfPermission(baseContext, cameraPermissions[0]) !=
                PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Tidak mendapatkan izin", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * Turns the shared loading indicator from AppUtils on or off.
     */
    fun setLoading(loading: Boolean) {

        if (loading) {
            AppUtils.showLoading(this)
        } else {
            AppUtils.hideLoading()
        }
    }

    /**
     * INVISIBLE keeps the list's layout space while the progress bar shows, so the screen does not
     * jump when distances arrive.
     */
    fun showDistances(show: Boolean) {
        if (show) {
            binding.rvLocation.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        } else {
            binding.rvLocation.visibility = View.INVISIBLE
            binding.progressBar.visibility = View.VISIBLE
        }
    }
}
