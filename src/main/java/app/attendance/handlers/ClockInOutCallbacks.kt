/*
 * Serves the clock-in/out screen both as its location listener and as the receiver of the camera
 * result. Each location fix is written to the activity and compared with every configured
 * destination. The results are shown as a list sorted by DistanceComparator, and the distance
 * section is then shown or hidden. The camera result is accepted only when the photo file recorded
 * by ClockInOutClickListener before the launch exists and is readable; it is then compressed in
 * place and shown in the preview. Both paths call activity.updateButtonState after changing
 * location or photo state.
 */
package app.attendance.handlers

import android.app.Activity
import android.graphics.BitmapFactory
import android.location.Location
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.adapter.VelletraAdapter
import common.DistanceComparator
import id.go.valdazo.epresence.model.Distance
import id.go.valdazo.epresence.ui.activity.epresence.ClockInOutActivity
import imaging.PhotoFiles
import location.LocationCallback
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ClockInOutCallbacks(
    private val activity: ClockInOutActivity,
) : LocationCallback, ActivityResultCallback<ActivityResult> {

    override fun onLocation(location: Location) {
        val currentLatitude = location.latitude
        val currentLongitude = location.longitude
        activity.latitude = currentLatitude
        activity.longitude = currentLongitude
        // Log Lat Long
        Log.d("currentLocation", "${activity.latitude}, ${activity.longitude}")
        activity.updateButtonState()
        // Both lists are rebuilt from scratch on every fix, so rows from an earlier position never
        // remain.
        activity.distances.clear()
        activity.locationList.clear()

        // latitudes, longitudes and locationInfos are parallel lists read at the same index. The
        // loop runs over latitudes, so the other two must be at least as long.
        for (i in activity.latitudes.indices) {
            val destinationLatitude = activity.latitudes[i]
            val destinationLongitude = activity.longitudes[i]
            // activity.distance is overwritten for each destination, so after the loop it holds
            // the last destination's value.
            activity.distance = calculateDistance(
                activity.latitude,
                activity.longitude,
                destinationLatitude,
                destinationLongitude
            )
            activity.distances.add(activity.distance)
            activity.locationList.add(
                Distance(
                    activity.locationInfos[i],
                    activity.distance
                )
            )
            // This runs after each distance is added; with no destinations, only the earlier call
            // updates the button.
            activity.updateButtonState()
        }

        val sortedList = activity.locationList.sortedWith(
            DistanceComparator(3)
        )

        // Set recycler view adapter
        val adapter = VelletraAdapter(activity, sortedList)
        activity.binding.rvLocation.adapter = adapter
        activity.binding.rvLocation.setHasFixedSize(true)

        // showDistances gets false when there are no rows and true otherwise.
        if (adapter.items.size == 0) {
            activity.showDistances(false)
        } else {
            activity.showDistances(true)
        }
    }

    // Distance in kilometres, rounded up to three decimals
    private fun calculateDistance(
        currentLatitude: Double,
        currentLongitude: Double,
        destinationLatitude: Double,
        destinationLongitude: Double
    ): Double {
        val currentLocation = Location("currentLoc")
        currentLocation.latitude = currentLatitude
        currentLocation.longitude = currentLongitude
        val destinationLocation = Location("destinationLoc")
        destinationLocation.latitude = destinationLatitude
        destinationLocation.longitude = destinationLongitude
        // distanceTo returns metres as a Float, and dividing by 1000 gives kilometres.
        val distanceInMeters = currentLocation.distanceTo(destinationLocation)
        val format = DecimalFormat("#.###", DecimalFormatSymbols(Locale.US))
        format.roundingMode = RoundingMode.CEILING
        return format.format(distanceInMeters / 1000).toDouble()
    }

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Skipped while the photo path has not been set yet
            val photoPath = try {
                // ClockInOutClickListener kind 0 sets this together with photoUri before launching
                // the camera.
                activity.photoPath
            } catch (_: UninitializedPropertyAccessException) {
                null
            }
            if (photoPath != null) {
                val imageFile = File(photoPath)

                if (imageFile.exists() && imageFile.canRead()) {
                    // imagePath holds the content URI as a string, not the file path.
                    activity.imagePath = activity.photoUri.toString()
                    activity.updateButtonState()
                    // Set the imageFile for further use
                    activity.imageFile = imageFile

                    // Input and output use the same path, so the compressed image replaces the
                    // original file before it is decoded for the preview.
                    PhotoFiles.compressImage(
                        imageFile.path,
                        imageFile.path
                    )

                    try {
                        val contentResolver = activity.applicationContext.contentResolver
                        val photoUri = activity.photoUri
                        // A null photoUri gives a null stream. use closes a non-null stream once
                        // decoding finishes.
                        val inputStream =
                            if (photoUri != null) contentResolver.openInputStream(photoUri) else null
                        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                        activity.binding.ivPhoto.setImageBitmap(bitmap)

                        // Show or hide the prompt layout based on whether the image exists
                        if (imageFile.exists()) {
                            // The file is checked again after compression, and the prompt is
                            // hidden only while the file is still there.
                            activity.binding.layoutPhotoPrompt.visibility = View.GONE
                        } else {
                            activity.binding.layoutPhotoPrompt.visibility = View.VISIBLE
                        }

                    } catch (e: Exception) {
                        // Any failure while decoding or showing the photo is reported as a short
                        // toast. The path, file and button state set above are kept.
                        e.printStackTrace()
                        Toast.makeText(
                            activity,
                            "Error: " + e.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } else {
                    // A missing or unreadable file leaves imagePath and imageFile unchanged, and a
                    // long toast asks the user to restart the device and try again.
                    Log.e(
                        "ClockInOut",
                        "Failed to access file: " + imageFile.absolutePath
                    )
                    Toast.makeText(
                        activity,
                        "Silahkan mulai ulang terlebih dahulu smarthphone anda, kemudian coba lagi.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

}
