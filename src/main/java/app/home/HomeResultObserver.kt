/*
 * Turns Resource results into changes on HomeFragment's views and fields. The kind value chooses
 * the handling: 0 is time verification, 1 is feature data, and any other value is the
 * business-travel check. Kind 0 drops only null. It uses LoadingState to start the refresh icon's
 * rotation and success or error to stop it, with the rotator's isRunning flag carrying that state
 * between calls. Kinds 1 and above drop both null and LoadingState. The feature branch also writes
 * isUploadImage, isHoliday, dayType, radius and isServerConnected onto the fragment for other code
 * to read.
 */
package app.home

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import api.Resource
import androidx.core.content.ContextCompat
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.CheckBusinessTravelResponse
import id.go.valdazo.epresence.model.FeatureResponse
import id.go.valdazo.epresence.model.TimeVerifiedResponse
import id.go.valdazo.epresence.ui.fragment.epresence.HomeFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Handles resource results for HomeFragment: time verification, features and the business-travel check. */
class HomeResultObserver(val fragment: HomeFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value must be null or a Resource; any other type throws ClassCastException at this
        // cast.
        val resource = value as Resource<*>?
        when (kind) {
            /** VERIFY STATUS **/
            0 -> if (resource != null)
                when (resource) {
                    is ApiSuccess -> {
                        val rotator = fragment.iconRotator
                        // Stopping only when isRunning is set keeps the flag and the animation in
                        // step, so a repeated result does not clear the animation twice.
                        if (rotator.isRunning) {
                            rotator.isRunning = false
                            rotator.view.clearAnimation()
                        }
                        // The success payload must be a TimeVerifiedResponse. Its inner data may
                        // be null, and then no minutes are shown in bold.
                        val dataValue = (resource.data as TimeVerifiedResponse).data
                        val waktuDiakui: Int? = dataValue?.waktuDiakui?.toInt()
                        val minutesText: String? = if (waktuDiakui != null) {
                            // The minutes are grouped with '.' as the separator: 12345 becomes
                            // "12.345", and 950 stays "950".
                            DecimalFormat("#,###", DecimalFormatSymbols(Locale.US).apply {
                                groupingSeparator = '.'
                            }).format(waktuDiakui.toInt())
                        } else null
                        val sentence = "Bulan ini anda telah bekerja $minutesText menit."
                        // The number follows a fixed prefix, so it is found at index 29. For
                        // "12.345" the bold span covers indices 29 to 35.
                        val spanStart: Int? = minutesText?.let { sentence.indexOf(it) }
                        val spanEnd: Int? = if (spanStart != null) spanStart.toInt() + minutesText!!.length else null
                        SpannableStringBuilder(sentence).let {
                            val styleSpan = StyleSpan(Typeface.BOLD)
                            if (spanStart != null && spanEnd != null) {
                                it.setSpan(styleSpan, spanStart.toInt(), spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                // Totals below 6751 are also shown in red: 6750 is bold and red,
                                // while 6751 is only bold.
                                if (waktuDiakui!! < 6751) it.setSpan(
                                    ForegroundColorSpan(ContextCompat.getColor(
                                        fragment.requireContext(),
                                        R.color.red_500
                                    )
                                    ),
                                    spanStart.toInt(),
                                    spanEnd,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            // The text is set even when no minutes were available and no spans
                            // were applied.
                            fragment.binding!!.statusText.setText(it)
                        }
                    }
                    is ApiError -> {
                        Toast.makeText(fragment.requireContext(), resource.message, Toast.LENGTH_SHORT)
                            .show()
                        val rotator = fragment.iconRotator
                        if (rotator.isRunning) {
                            rotator.isRunning = false
                            rotator.view.clearAnimation()
                        }
                    }
                    is LoadingState -> {
                        val rotator = fragment.iconRotator
                        // Rotation starts only when it is not already running, so repeated loading
                        // states do not restart it.
                        if (!rotator.isRunning) {
                            rotator.isRunning = true
                            rotator.rotate()
                        }
                    }
                }

            /** FEATURE **/
            1 -> if (resource != null && resource !is LoadingState)
                when (resource) {
                    is ApiSuccess -> {
                        // The refresh indicator stops on any success, even when status is not
                        // true.
                        fragment.binding!!.refreshLayout.isRefreshing = false
                        val feature = resource.data as FeatureResponse
                        // Only status exactly true updates the views; false or null leaves
                        // everything else unchanged.
                        if (feature.status == true) {
                            val featureData = feature.data
                            val quote = featureData?.quote
                            val quoteBy = featureData?.quoteBy
                            val info = featureData?.info
                            fragment.isUploadImage = featureData?.uploadImage
                            val jamShift = featureData?.jamShift
                            // The non-null assertion here also proves that featureData is
                            // non-null, so the next lines use it without safe calls. A null
                            // hariLibur or radius throws.
                            fragment.isHoliday = (featureData?.hariLibur)!!
                            fragment.dayType = featureData.opdSift.toInt()
                            fragment.radius = (featureData.radius)!!
                            fragment.isServerConnected = true
                            // There are three cases. "Libur" is shown followed by the holiday
                            // suffix. Any other non-empty shift text is shown as it is. A null or
                            // empty value hides the card.
                            if (jamShift == "Libur") {
                                fragment.binding!!.cardView.visibility = View.VISIBLE
                                fragment.binding!!.countText.text =
                                    "$jamShift ${fragment.getString(R.string.shift_holiday_suffix)}"
                            } else if (!jamShift.isNullOrEmpty()) {
                                fragment.binding!!.cardView.visibility = View.VISIBLE
                                fragment.binding!!.countText.text = jamShift
                            } else {
                                fragment.binding!!.cardView.visibility = View.GONE
                            }

                            fragment.binding!!.secondItem.root.apply {
                                // A dayType of 0 hides the second item; any other value shows it.
                                visibility =  if (fragment.dayType == 0) View.GONE else View.VISIBLE
                            }

                            fragment.binding!!.avatarImage.setImageResource(R.drawable.ic_server_online)

                            fragment.binding!!.priceText.text = info
                            // Given quote Q and quoteBy A, the text reads "Q" - A in quotation
                            // marks, and a null part is written as "null".
                            fragment.binding!!.tagText.text = "\"$quote\" - $quoteBy"

                        }
                    }
                    is ApiError -> {
                        // On error, the message replaces the info text and the offline icon is
                        // shown. isHoliday, dayType, radius and the other fields keep their
                        // previous values.
                        fragment.binding!!.refreshLayout.isRefreshing = false
                        fragment.binding!!.priceText.text = resource.message
                        fragment.isServerConnected = false
                        fragment.binding!!.avatarImage.setImageResource(R.drawable.ic_server_offline)
                    }
                    is LoadingState -> {}
                }

            /** FEATURE CHECK JALDIN **/
            else -> if (resource != null && resource !is LoadingState)
                when (resource) {
                    is ApiSuccess -> {
                        fragment.binding!!.refreshLayout.isRefreshing = false
                        val travelCheck = resource.data as CheckBusinessTravelResponse
                        // As with feature data, only status exactly true changes visibility.
                        if (travelCheck.status == true) {
                            val data = travelCheck.data
                            // Only isJaldin exactly true counts, so null behaves like false. The
                            // two items become INVISIBLE and keep their space, while the thumbnail
                            // and date switch between VISIBLE and GONE.
                            if (data?.isJaldin == true){
                                fragment.binding!!.thumbImage.visibility = View.VISIBLE
                                fragment.binding!!.dateText.visibility = View.VISIBLE
                                fragment.binding!!.firstItem.root.visibility = View.INVISIBLE
                                fragment.binding!!.sixthItem.root.visibility = View.INVISIBLE
                            }else{
                                fragment.binding!!.thumbImage.visibility = View.GONE
                                fragment.binding!!.dateText.visibility = View.GONE
                                fragment.binding!!.firstItem.root.visibility = View.VISIBLE
                                fragment.binding!!.sixthItem.root.visibility = View.VISIBLE
                            }
                        }
                    }
                    is ApiError -> {
                        // An error only stops the refresh indicator, so the travel views keep
                        // their last state.
                        fragment.binding!!.refreshLayout.isRefreshing = false
                    }
                    is LoadingState -> {}

                }
        }
    }
}
