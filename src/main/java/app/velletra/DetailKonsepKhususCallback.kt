/*
 * Provides the callback the DetailKonsepKhusus screen passes as a plain function, where mode fixes
 * the type that the single argument must have. Modes 0 and 3 show or hide the loading dialog from
 * a Boolean. Mode 1 handles an action result: on success it shows the message and returns to
 * VelletraActivity, otherwise it dismisses the dialog and shows the server message. Mode 2 shows
 * an error string, and any other mode fills the screen from a KonsepKhususDetailResponse. That
 * last branch appends to the activity's aksiList and detailList without clearing them, so a second
 * delivery adds every item again.
 */
package app.velletra

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import app.adapter.PerformanceListAdapter
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper
import id.go.valdazo.epresence.model.velletra.AksiItem
import id.go.valdazo.epresence.model.velletra.DetailkhususItem
import id.go.valdazo.epresence.model.velletra.KonsepKhususDetailResponse
import id.go.valdazo.epresence.model.velletra.ResponStandar
import id.go.valdazo.epresence.ui.activity.velletra.DetailKonsepKhusus
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity

/**
 * p1 is cast with no type check, so a value of the wrong type for the mode throws
 * ClassCastException.
 */
class DetailKonsepKhususCallback(
    private val activity: DetailKonsepKhusus,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {

            0 -> {
                val isLoading = p1 as Boolean
                if (isLoading) {
                    activity.dialog.showLoadingDialog(activity)
                } else {
                    activity.dialog.dismissDialog()
                }
            }

            1 -> {
                val responStandar = p1 as ResponStandar
                val status = responStandar.status
                val msg = responStandar.pesan
                if (status == "success") {
                    SnackbarHelper.make(
                        activity,
                        R.style.ToastSuccess, msg
                    ).show()

                    val intent = Intent(
                        activity.applicationContext,
                        VelletraActivity::class.java
                    )
                    // CLEAR_TOP with SINGLE_TOP brings back an existing VelletraActivity and drops
                    // the screens above it, instead of stacking a new copy.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )

                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    // Only the failure path dismisses the dialog here; on success the activity
                    // finishes instead.
                    activity.dialog.dismissDialog()

                    SnackbarHelper.make(
                        activity,
                        R.style.ToastError, msg
                    ).show()
                }
            }
            2 -> {
                // Unlike mode 1, an error string leaves any loading dialog as it is.
                val error = p1 as String

                SnackbarHelper.make(
                    activity,
                    R.style.ToastError, error
                ).show()
            }

            3 -> {
                val isLoading = p1 as Boolean
                if (isLoading) {
                    activity.dialog.showLoadingDialog(activity)
                } else {
                    activity.dialog.dismissDialog()
                }
            }
            else -> {
                val konsepKhususDetailResponse = p1 as KonsepKhususDetailResponse
                val statusSurat =
                    konsepKhususDetailResponse.status
                if (statusSurat == "success") {
                    // With dataitemkhusus null, concatenation gives "Dari : null", and title and
                    // title2 become the text "null" through toString.
                    activity.binding.messageText.text =
                        "Dari : " + konsepKhususDetailResponse.dataitemkhusus?.appName
                    activity.binding.topView.text =
                        konsepKhususDetailResponse.dataitemkhusus?.title.toString()
                    activity.binding.bottomView.text =
                        konsepKhususDetailResponse.dataitemkhusus?.title2.toString()
                    if (konsepKhususDetailResponse.dataitemkhusus
                            ?.previewLampiran != null
                    ) {
                        Log.d(
                            "Lampiran",
                            konsepKhususDetailResponse.dataitemkhusus!!
                                .previewLampiran
                        )
                        // strLampiran is what DetailKonsepKhususClickListener's fallback branch
                        // later sends to LampiranKonsepKhususActivity.
                        activity.strLampiran = konsepKhususDetailResponse.dataitemkhusus!!
                            .previewLampiran
                        activity.binding.loadingView.text = "Surat ini memiliki lampiran"
                        // Blinks the attachment notice between white and yellow
                        val colorAnim = ObjectAnimator.ofInt(
                            activity.binding.loadingView,
                            "backgroundColor",
                            *intArrayOf(
                                Color.WHITE,
                                Color.YELLOW,
                                Color.WHITE
                            )
                        )
                        // One white→yellow→white pass takes 3000 ms; the later INFINITE replaces
                        // the repeat count of 2, so the blinking never stops by itself.
                        colorAnim.duration = 3000
                        colorAnim.setEvaluator(ArgbEvaluator())
                        colorAnim.repeatCount = 2
                        colorAnim.repeatCount = ValueAnimator.INFINITE
                        colorAnim.start()
                        activity.binding.attachmentBar.visibility = View.VISIBLE
                    }
                    // With no preview URL this stores the text "null", which the click listener
                    // forwards to WebViewKonsepKhususActivity.
                    activity.urlPreview =
                        konsepKhususDetailResponse.dataitemkhusus?.previewUrl.toString()
                    if (konsepKhususDetailResponse.dataitemkhusus != null) {
                        if (konsepKhususDetailResponse.dataitemkhusus!!
                                .aksi != null
                        ) {
                            // A null entry in aksi still adds an AksiItem, with a null id and
                            // label.
                            for (aksi in konsepKhususDetailResponse.dataitemkhusus!!
                                .aksi!!) {
                                activity.aksiList.add(
                                    AksiItem(aksi?.aksiId, aksi?.label)
                                )
                            }

                            // The options menu is rebuilt so it can read the actions just added to
                            // aksiList.
                            activity.invalidateOptionsMenu()
                        }
                    }
                    if (konsepKhususDetailResponse.dataitemkhusus != null &&
                        konsepKhususDetailResponse.dataitemkhusus!!
                            .detailkhusus != null
                    ) {
                        for (dkItem in konsepKhususDetailResponse.dataitemkhusus!!
                            .detailkhusus!!) {
                            activity.detailList.add(
                                DetailkhususItem(dkItem?.label, dkItem?.value)
                            )
                        }
                    }
                    // The adapter is built over the same detailList filled above, and is set even
                    // when that list is empty.
                    val multiTypeListAdapter = PerformanceListAdapter(1, activity.detailList)
                    activity.binding.listView.adapter = multiTypeListAdapter
                    activity.binding.listView.setHasFixedSize(true)
                } else {
                    // Any non-success status shows message 2; messageDialog must already be set or
                    // !! throws.
                    activity.messageDialog!!.showMessageDialog(2)
                }
            }
        }
    }
}
