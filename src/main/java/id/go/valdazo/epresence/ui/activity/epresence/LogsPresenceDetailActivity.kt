/*
 * Shows one stored presence log passed in through the intent. onCreate reads the signed-in user
 * from Hawk and takes the Logs record from the EXTRA_LOGS extra. It then resolves the face photo's
 * display name through the content resolver to build a path in the app's external pictures
 * directory, and fills the views. The upload label depends on the record's upload flag, and the
 * avatar source depends on whether that local file exists.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.databinding.ActivityLogsPresenceDetailBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.database.Logs
import id.go.valdazo.epresence.model.UserResponse
import java.io.File
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.presence.LogsViewModel
import util.ApiClient
import util.DateFormatUtils

class LogsPresenceDetailActivity : AppCompatActivity() {

    /**
     * Stays null if the extra is absent or reading it throws, so every later read of it goes
     * through a safe call.
     */
    private var logRecord: Logs? = null
    private lateinit var name: String
    private lateinit var desc: String
    private lateinit var time: String
    private lateinit var avatarUrl: String
    private lateinit var latitude: String
    private lateinit var longitude: String
    private lateinit var distance: String
    private lateinit var uriImage: Uri
    private lateinit var fileImage: File
    private lateinit var binding: ActivityLogsPresenceDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityLogsPresenceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Edge-to-edge drawing is on, so the root view is padded by the system bar insets to keep
        // content clear of the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
        val vm = ViewModelProvider(this, DateFormatUtils.viewModelFactory(application))[LogsViewModel::class.java]

        ApiClient.setup(this)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Hawk is initialised here, before the get on the next line reads the stored user under
        // "user_key".
        Hawk.init(this).build()
        val user: UserResponse = Hawk.get("user_key")
        val isSD = user.data?.isSd
        avatarUrl = user.data?.profileImg.toString()
        // The !! throws when data or its token is null, which lets the next two lines read data
        // without a safe call.
        val token = user.data?.token!!
        val baseUrl = user.data.baseUrl
        val isOffline = user.data.isOffline

        try {
            // On failure only a toast shows and onCreate goes on with logRecord null.
            logRecord = intent.getParcelableExtra(EXTRA_LOGS)
        } catch (ex: Exception) {
            Toast.makeText(
                this@LogsPresenceDetailActivity,
                ex.toString(),
                Toast.LENGTH_SHORT
            ).show()
        }

        val faceUri = Uri.parse(logRecord?.uriFace)
        var displayName: String? = null
        // Only the first row's DISPLAY_NAME is used; a null or empty cursor leaves displayName null.
        val cursor: Cursor? = applicationContext.contentResolver
            .query(faceUri, arrayOf(MediaStore.Files.FileColumns.DISPLAY_NAME), null, null, null)
        val nameIndex = cursor?.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
        val hasRow = cursor?.moveToFirst() == true
        displayName = if (hasRow) cursor?.getString(nameIndex!!) else null
        cursor?.close()

        // Local copy of the photo, looked up by the display name of the stored content URI
        val filePath =
            applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/" + displayName

        // When no display name was found, string concatenation appends the text "null" as the file
        // name.
        uriImage = Uri.fromFile(File(filePath))
        fileImage = File(filePath)

        Log.d("LogsPresenceDetail", uriImage.toString())

        // toString on a null value yields the text "null" rather than throwing, so a missing field
        // shows as "null" in its view.
        name = logRecord?.name.toString()
        desc = logRecord?.description.toString()
        val date = DateFormatUtils.formatDate(logRecord?.date.toString())
        time = logRecord?.time.toString()
        latitude = logRecord?.latitude.toString()
        longitude = logRecord?.longitude.toString()
        distance = logRecord?.distance.toString()
        // The flag is compared as text, so only exactly "false" counts as not uploaded; a null
        // record gives "null" and takes the uploaded branch.
        val isUploaded = logRecord?.isUploaded.toString()

        if (isUploaded == "false") {
            binding.tvStatus.setText("Belum Diunggah")
        } else {
            binding.tvStatus.setTextColor(
                ContextCompat.getColor(
                    this@LogsPresenceDetailActivity,
                    R.color.success
                )
            )
            binding.tvStatus.setText("Diunggah")
        }

        // Without a local copy the profile image URL is shown through CircleCrop;
        // otherwise the local photo is shown as is.
        if (!fileImage.exists()) {
            Glide
                .with(binding.imgAvatar)
                .load(avatarUrl)
                .apply(RequestOptions().transform(CircleCrop()))
                .into(binding.imgAvatar)
        } else {
            Glide
                .with(binding.imgAvatar)
                .load(uriImage)
                .into(binding.imgAvatar)
        }
        binding.tvName.text = name
        binding.tvDesc.text = desc
        binding.tvDate.text = date
        binding.tvTime.text = time
        // For example, latitude -6.2 and longitude 106.8 show as "-6.2, 106.8", and a distance of
        // 0.5 shows as "0.5 KM".
        binding.tvLocation.text = "$latitude, $longitude"
        binding.tvDistance.text = "$distance KM"
    }

    companion object {
        /**
         * Callers must put the Logs parcelable under this key, since onCreate reads the record
         * only from it.
         */
        const val EXTRA_LOGS = "extra_logs"
    }

}
