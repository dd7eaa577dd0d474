/*
 * Shows the user's recorded face photo, or a placeholder when none is stored, and sets up the
 * controls for recording a face. onCreate builds the view binding by hand and asks for camera
 * permission. It registers two observers that route the face-record and account view-model results
 * to FaceRecordResultHandler, and it attaches FaceRecordClickListener to the toolbar, the face
 * image and the record button. Session values are read from Hawk and shared preferences into
 * public fields on the activity, which is the object those handlers and listeners are given.
 * Camera results return through cameraLauncher, and setLoading switches the loading indicator.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import id.go.valdazo.epresence.databinding.ActivityFaceRecordBinding
import app.dispatch.TaskDispatcher
import util.ApiClient
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.UserResponse
import java.io.File
import app.velletra.ObserverWrapper
import app.attendance.handlers.FaceRecordClickListener
import app.attendance.handlers.FaceRecordResultHandler
import viewmodel.AccountViewModel
import app.presence.FaceRecordViewModel
import com.orhanobut.hawk.Hawk
import com.bumptech.glide.signature.ObjectKey
import app.utils.AppUtils

class FaceRecordActivity : AppCompatActivity() {

    lateinit var binding: ActivityFaceRecordBinding
    /**
     * Filled in onCreate from the stored user record and preferences; they are lateinit, so
     * reading them before onCreate has run throws.
     */
    lateinit var token: String
    lateinit var nip: String
    lateinit var password: String
    lateinit var faceUrl: String
    lateinit var baseUrl: String
    var faceFile: File? = null
    /** The path of the file the camera writes the photo to (FaceRecordClickListener kind 1). */
    var cameraFile: String = ""
    val appVersion = "13.0"
    var cacheFile: File? = null
    val faceRecordViewModel: FaceRecordViewModel by viewModels()
    val accountViewModel: AccountViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        // Inflated without a parent and attached only by setContentView; the cast below requires
        // the root to be a ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_face_record, null, false)
        // Finds a required child view, failing the same way as a generated view binding
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Views that are not passed to the binding are still looked up, so a layout missing any of
        // them fails here at startup instead of later.
        requireChild<AppBarLayout>(R.id.app_bar_layout)
        val buttonView = requireChild<Button>(R.id.btn_record_face)
        requireChild<CardView>(R.id.card_face)
        val layoutView = requireChild<ConstraintLayout>(R.id.layout_face_placeholder)
        val faceImageView = requireChild<ImageView>(R.id.face_image)
        requireChild<ImageView>(R.id.face_guide_image)
        requireChild<TextView>(R.id.label_face_title)
        requireChild<TextView>(R.id.label_face_subtitle)
        requireChild<TextView>(R.id.label_face_step_1)
        requireChild<TextView>(R.id.label_face_step_2)
        requireChild<TextView>(R.id.label_face_step_3)
        requireChild<TextView>(R.id.label_face_note)
        val rootLayout = view as ConstraintLayout
        val toolbarView = requireChild<Toolbar>(R.id.toolbar)
        binding = ActivityFaceRecordBinding(rootLayout, buttonView, layoutView, faceImageView, toolbarView)
        setContentView(rootLayout)
        // Edge-to-edge drawing puts content under the system bars, so the view with id main is
        // padded by their insets; returning the insets unconsumed lets child views see them too.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Only the first entry of cameraPermissions is checked. Request code 10 is the value that
        // onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(baseContext, cameraPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, cameraPermissions, 10)
        }

        ApiClient.setup(this)

        // Both observers are bound to this activity's lifecycle, so they deliver only while it is
        // active; the two handlers differ only by their second argument.
        faceRecordViewModel.faceRecordResultView.observe(this, ObserverWrapper(FaceRecordResultHandler(this, 0), 10))
        accountViewModel.result.observe(this, ObserverWrapper(FaceRecordResultHandler(this, 1), 10))

        binding.apply {
            toolbar.setNavigationOnClickListener(FaceRecordClickListener(this@FaceRecordActivity, 0))
            faceImage.setOnClickListener(FaceRecordClickListener(this@FaceRecordActivity, 1))
            btnRecordFace.setOnClickListener(FaceRecordClickListener(this@FaceRecordActivity, 2))
        }

        // Hawk has to be initialised before the reads below. A user record must already be stored
        // under user_key, because assigning a missing value to the non-null response throws.
        Hawk.init(this).build()
        val response: UserResponse = Hawk.get("user_key")
        // A null token or base URL becomes the literal string "null" here; a missing face gives "".
        token = response.data?.token.toString()
        faceUrl = response.data?.face ?: ""
        baseUrl = response.data?.baseUrl.toString()

        Log.d("faceRecord", faceUrl)

        val prefs = getSharedPreferences("loginPrefsFile", MODE_PRIVATE)
        // A missing nip or password likewise becomes the text "null" through toString.
        nip = prefs.getString("nip", null).toString()
        password = Hawk.get<String>("password").toString()

        Log.d("faceRecord", "nip: $nip")

        // An empty or missing face URL shows the placeholder layout.
        if (faceUrl == "") {
            binding.layoutFacePlaceholder.visibility = View.VISIBLE
        } else {
            binding.layoutFacePlaceholder.visibility = View.GONE

            val faceImage = binding.faceImage
            // A fresh signature on every load keeps a stale cached face from being shown
            val signature = ObjectKey(System.currentTimeMillis().toString())
            // centerCrop fills the face image view, and into ties the load to that view.
            Glide.with(faceImage).load(faceUrl).signature(signature).centerCrop().into(faceImage)
        }
    }

    /**
     * Handles only request code 10. It rereads the live permission state instead of grantResults,
     * and if the permission is still denied it shows a toast and closes the screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            if (ContextCompat.checkSelfPermission(baseContext, cameraPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Tidak mendapatkan izin", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, which the
     * Activity Result API requires; every result is passed to a TaskDispatcher built with this
     * activity.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TaskDispatcher(this, 23))

    /**
     * true calls AppUtils.showLoading with this activity; false calls AppUtils.hideLoading, which
     * takes no activity.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            AppUtils.showLoading(this)
        } else {
            AppUtils.hideLoading()
        }
    }

    companion object {
        /**
         * Shared by the check in onCreate and by the permission result callback, and both of them
         * read only its first entry.
         */
        val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
    }
}
