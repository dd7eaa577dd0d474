/*
 * Collects a duty-travel presence: a camera photo, a title, a note (in external mode only) and the
 * device's current coordinates, then enables the submit button once the rule for the current mode
 * and direction is met. Location updates, the two text watchers, the photo launchers, the close
 * button and the business-travel observer all end in updateSubmitButton, which re-reads the inputs
 * into detail and remark each time. onCreate sets the date before requestPresence, and reads token
 * and baseUrl from the stored user record before that request. Submission is handed to
 * ServiceClickListener, and uploadPhoto starts the upload coroutine with the current uploadFile.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import util.ApiClient
import com.github.dhaval2404.imagepicker.ImagePicker
import location.LocationParams
import ui.binding.EditPageBinding
import id.go.valdazo.epresence.databinding.FullscreenAlertBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.UserResponse
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import c0.LocationHelper
import app.presence.ServiceViewModel
import com.orhanobut.hawk.Hawk
import app.utils.AppUtils
import app.attendance.handlers.ServiceClickListener
import app.attendance.handlers.ServiceResultHandler
import app.attendance.handlers.ServiceStateCallback
import app.attendance.handlers.ServiceUploadSuspendLambda

@Suppress("DEPRECATION")
class ServiceActivity() : AppCompatActivity() {
    val viewModel by viewModels<ServiceViewModel>()
    lateinit var binding: EditPageBinding
    /**
     * Holds the text of the "service" extra. "external" selects mode dl; anything else, including
     * a missing extra (which becomes the text "null"), selects dd.
     */
    private var serviceType = ""
    var actionLabel = ""
    var areaLabel = ""
    /**
     * Set to "dd" or "dl" in onCreate. Together with direction, it picks the rule in
     * updateSubmitButton.
     */
    var mode: String? = null
    var direction: String? = null

    private var note: String? = null
    /**
     * Written by the full-screen note dialog's finish button (and the return date picker); copied
     * into remark on every button refresh; while it is null, the typed note (if any) is used.
     */
    var pendingNote: String? = null
    var detail: String? = null
    var uploadFile: File? = null
    var photoFile: File? = null
    var tempFile: File? = null
    var photoUri: Uri? = null
    var photoPath: String? = null
    var location: String? = null
    /**
     * A value of 0.0 is read by updateSubmitButton as "no location fix yet", so the button stays
     * disabled until the first fix arrives.
     */
    var latitude: Double? = 0.0
    var longitude: Double? = 0.0
    var date: String? = null
    var time: String? = null
    var cameraPhotoPath: String = ""
    var remark: String? = null
    lateinit var baseUrl: String
    lateinit var token: String
    val appVersion: String = "13.0"

    /** The return date as bodyInput shows it (dd/MM/yyyy), set by ServiceDateSetListener. */
    var formattedDate: String? = null


    /**
     * Re-evaluates the button after every edit of the title, since a filled title is part of both
     * "in" rules.
     */
    private val titleWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            updateSubmitButton()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }


    private val noteWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Shows the count as "n / 100", for example "37 / 100" with no error. At 100 characters or
        // more, an error is set on the counter.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = s?.length ?: 0
            binding.countText.visibility = View.VISIBLE
            binding.countText.text = "$length / 100"
            if (length >= 100) {
                binding.countText.error = "Maksimum 100 karakter"
            } else {
                binding.countText.error = null // Clear the error if within the limit
            }


            updateSubmitButton()
        }
    }


    /**
     * Recomputes detail and remark from the inputs, then sets primaryButton.isEnabled from the
     * rule for mode and direction. While mode or direction is null, no branch applies and the
     * button keeps its state.
     */
    fun updateSubmitButton() {

        detail = binding.titleInput.text.toString()
        // A non-null pendingNote wins over the typed text, even when it is empty. An empty field
        // with no pendingNote gives null, so isRemarkFilled is false.
        remark = pendingNote ?: binding.bodyInput.text.toString().ifEmpty { null }


        // The photo must still exist on disk; a set reference to a deleted file does not count.
        val isPhotoUploaded = (photoFile?.exists() ?: false)
        val isRemarkFilled = remark?.isNotEmpty() ?: false
        val isDetailFilled = detail?.isNotEmpty() ?: false
        val isPhotoPathVaild = photoPath?.isNotEmpty() ?: false
        val isLocationVaild = location?.isNotEmpty() ?: false
        val isLatitudeZero = latitude == 0.0
        val isLongitudeZero = longitude == 0.0


        // Any other mode/direction combination leaves the button state as it is
        when {
            // Location is filled in as soon as a photo is taken, so once a photo exists the
            // proof-or-location term is already met.
            mode == "dd" && direction == "in" -> {
                binding.primaryButton.isEnabled =
                    isPhotoUploaded && (isPhotoPathVaild || isLocationVaild) && isDetailFilled && !isLatitudeZero && !isLongitudeZero
            }

            // The "out" rules need only an existing photo and a non-zero fix; title and note are
            // not checked.
            mode == "dd" && direction == "out" -> {
                binding.primaryButton.isEnabled = isPhotoUploaded && !isLatitudeZero && !isLongitudeZero
            }

            // Same as dd "in", but a non-empty remark is also required.
            mode == "dl" && direction == "in" -> {
                binding.primaryButton.isEnabled =
                    isPhotoUploaded && (isPhotoPathVaild || isLocationVaild) && isRemarkFilled && isDetailFilled && !isLatitudeZero && !isLongitudeZero
            }

            mode == "dl" && direction == "out" -> {
                binding.primaryButton.isEnabled = isPhotoUploaded && !isLatitudeZero && !isLongitudeZero
            }
        }
    }


    fun setLoading(isLoading: Boolean) {
        if (isLoading) {

            binding.loadingBar.visibility = View.VISIBLE
        } else {

            binding.loadingBar.visibility = View.GONE
        }
    }

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as the Activity Result API requires.
     */
    val documentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        ServiceResultHandler(this, 1).onActivityResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = EditPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only the top system-bar inset is applied as padding, which keeps the layout below the
        // status bar.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.editLayout)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBars.top)
            insets
        }

        val isGranted = cameraPermissions.all {
            ContextCompat.checkSelfPermission(baseContext, it) ==
                    PackageManager.PERMISSION_GRANTED
        }

        if (!isGranted) {
            // Request code 10 is matched in onRequestPermissionsResult, which closes the screen if
            // the camera is denied.
            ActivityCompat.requestPermissions(
                this,
                cameraPermissions,
                10
            )
        }


        ApiClient.setup(this)

        // Null emissions are ignored. After the callback handles a response, the button is checked
        // again.
        viewModel.businessTravel.observe(this) {
            val response = it ?: return@observe
            ServiceStateCallback(this, 1)(response)
                updateSubmitButton()
        }

        viewModel.submit.observe(this) {
            val response = it ?: return@observe
            ServiceStateCallback(this, 0)(response)
        }


        // Asks for high-accuracy updates every 7000 ms with no minimum distance. A missing
        // provider throws here and aborts onCreate.
        val locationHolder = LocationHelper.from(this).location()
        val locationRequest = LocationParams().apply {
            interval = 7000L
            distance = 0.0f
            accuracy = LocationParams.HIGH
        }
        val locationProvider = locationHolder.provider
            ?: throw RuntimeException("A provider must be initialized")
        // Each fix shows the content, stores the coordinates, updates the area title and re-checks
        // the button.
        locationProvider.start({ currentLocation ->
            setContentVisible(true)

            latitude = currentLocation.latitude
            longitude = currentLocation.longitude

            binding.titleText.text = "Berada di kawasan $areaLabel"

            updateSubmitButton()
        }, locationRequest)

        // Must run before requestPresence, because that call does nothing while date is null.
        updateDateTime()


        serviceType = "${intent.getStringExtra("service")}"




        Hawk.init(this).build()
        // Throws if no UserResponse is stored under "user_key", because the cast does not allow
        // null.
        val userData = Hawk.get("user_key") as UserResponse


        // A missing token or base URL becomes the literal text "null" through the string template.
        token = "${userData.data?.token}"
        baseUrl = "${userData.data?.baseUrl}"


        requestPresence()




        binding.toolbar.setNavigationOnClickListener {
            super.onBackPressed()
            finishAfterTransition()
        }


        // Only the external mode ("dl") keeps the note field and its counter. In "dd" they are
        // hidden and remark is not required.
        if (serviceType == "external") {
            mode = "dl"
            areaLabel = "Luar Daerah"
            binding.toolbar.setTitle("Dinas Luar Daerah")

        } else {
            mode = "dd"
            areaLabel = "Dalam Daerah"
            binding.toolbar.setTitle("Dinas Dalam Daerah")
            binding.countText.visibility = View.GONE
            binding.bodyInput.visibility = View.GONE


        }

        binding.titleInput.addTextChangedListener(titleWatcher)
        binding.bodyInput.addTextChangedListener(noteWatcher)


        binding.bodyInput.setOnClickListener {


            // The full-screen note editor opens only when the field holds exactly 100 characters.
            // Saving it stores pendingNote, which from then on overrides the typed text.
            if (binding.bodyInput.text.length == 100) {


                val dialogBinding = FullscreenAlertBinding.inflate(LayoutInflater.from(this))
                val alertDialog = AlertDialog.Builder(this)
                    .setView(dialogBinding.root)
                    .setCancelable(false)
                    .create()


                dialogBinding.message.text = remark
                dialogBinding.btnFinish.setOnClickListener {
                    pendingNote = dialogBinding.message.text.toString()
                    updateSubmitButton()
                    alertDialog.dismiss()
                }
                dialogBinding.btnCancel.setOnClickListener {
                    alertDialog.dismiss()
                }




                val window = alertDialog.window
                // The full-width layout is applied in the show listener, so it takes effect once
                // the dialog window is displayed.
                alertDialog.setOnShowListener {
                    window?.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )

                }

                alertDialog.show()
            }
        }





        // Camera only; the image is compressed to about 1024 KB and capped at 720×1280.
        binding.iconImage.setOnClickListener {
            ImagePicker.with(this)
                .cameraOnly()
                .compress(1024)
                .maxResultSize(720, 1280)
                .createIntent { intent ->
                    photoLauncher.launch(intent)
                }
        }

        // Drops the photo with its preview, so the button is checked again without it.
        binding.closeImage.setOnClickListener {
            photoFile = null
            uploadFile = null
            binding.nameFileText.text = "Tambah Foto"
            binding.iconImage.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_add_photo
                )
            )
            binding.closeImage.visibility = View.GONE
            updateSubmitButton()
        }


        binding.primaryButton.setOnClickListener {
            // The confirmation, the device checks and the upload run only when a photo is set and
            // the button is enabled.
            val isPhotoUploaded = photoFile != null
            if (isPhotoUploaded) {
                if (binding.primaryButton.isEnabled) {


                    ServiceClickListener(this, 4).onClick(it)

                }
            } else {
                Toast.makeText(this, "Anda Belum Melampirkan Foto", Toast.LENGTH_SHORT).show()
            }

        }

        // The proof (an image or a PDF) and a retry of the business-travel check from its message.
        binding.coverImage.setOnClickListener(ServiceClickListener(this, 3))
        binding.headerSection.root.setOnClickListener(ServiceClickListener(this, 5))

        // SINGLE_TOP with CLEAR_TOP reuses an existing list screen in the task and removes the
        // activities above it.
        binding.secondaryButton.setOnClickListener {
            val intent = listSubmissionPage()
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location updates started in onCreate, so no callbacks reach a destroyed
        // activity.
        LocationHelper.from(this).location().provider.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permissions are re-checked rather than read from grantResults. If the camera is not
        // granted, the screen closes.
        if (requestCode == 10) {
            val isGranted = cameraPermissions.all {
                ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
            }

            if (!isGranted) {
                Toast.makeText(this@ServiceActivity, "Tidak mendapatkan izin", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }



    val photoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // The !! throws if an OK result carries no URI.
                    val fileUri = result.data?.data!!
                    photoFile = fileUri.toFile()
                    uploadFile = photoFile
                    binding.iconImage.setImageURI(photoFile?.toUri())
                    binding.nameFileText.text = photoFile?.name
                    binding.closeImage.visibility = View.VISIBLE

                    // Captures the last known fix at the moment the photo is taken, for example
                    // "1.5,2.25". Before any fix this is "0.0,0.0", which still counts as
                    // non-empty.
                    location = "" + latitude + "," + longitude + ""

                    updateSubmitButton()
                }

                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(this, ImagePicker.getError(result.data), Toast.LENGTH_SHORT).show()
                }


            }
        }

    val imageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // A picked image is copied as the proof (photoPath, tempFile).
                    ServiceResultHandler(this, 2).onActivityResult(result)
                    updateSubmitButton()
                }
            }
        }

    /**
     * Queries the business-travel status for the current date. It does nothing if date has not
     * been set.
     */
    fun requestPresence() {
        date?.let {
            viewModel.checkBusinessTravel(
                baseUrl,
                token,
                appVersion,
                it
            )
        }


    }

    /**
     * Refreshes date and time first, so the upload carries the moment of submission. Without an
     * uploadFile, nothing is started.
     */
    fun uploadPhoto() {
        updateDateTime()
        val file = uploadFile
        if (file != null) {
            val scope = CoroutineScope(Dispatchers.Main)
            AppUtils.hideKeyboard(this)
            scope.launch {
                // The lambda receives the launched coroutine's scope as its argument and runs on
                // the main dispatcher.
                ServiceUploadSuspendLambda(this@ServiceActivity, file)(this)
            }
        }

    }


    private fun updateDateTime() {
        // Both values use the device's default locale, for example "2024-01-31" and "14:05:09"
        // (yyyy-MM-dd, HH:mm:ss).
        date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        time = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())

    }


    /**
     * Toggles the header section and the secondary button together. The first location fix calls
     * this with true.
     */
    fun setContentVisible(visible: Boolean) {
        val bottomBar = binding.secondaryButton
        val content: ConstraintLayout = binding.headerSection.root

        if (visible) {
            content.visibility = View.VISIBLE
            bottomBar.visibility = View.VISIBLE
        } else {
            content.visibility = View.GONE
            bottomBar.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Exposed as a plain static field for Java callers. Both permission checks in this
         * activity iterate this array.
         */
        @JvmField
        val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    }

}
