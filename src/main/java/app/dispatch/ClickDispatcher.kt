/*
 * Routes clicks from many screens through one View.OnClickListener, where the constructor's kind
 * picks a branch of onClick and target is cast to the type that branch expects. Many branches only
 * send a back press to an activity. Others reload a list from spinner choices, open a screen,
 * build a privacy policy dialog, submit a follow-up disposition through Retrofit, log in, toggle
 * password masking or clear a search field. The class keeps no state but target and kind, so each
 * branch depends on the fields of its target already being set when the click arrives.
 */
package app.dispatch

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.text.Html
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import network.ApiClient
import retrofit2.Call
import app.util.WindowHelper
import id.go.valdazo.epresence.databinding.FragmentLogPresenceBinding
import dispatch.TaggedDispatcher
import app.velletra.ActionClickListener
import app.velletra.DisposisiLanjutanCallback
import app.velletra.ObserverWrapper
import app.velletra.callback.IncomingLetterFragment
import app.helpers.NetworkHelper
import app.home.ServiceHistoryFragment
import app.home.LogPresenceFragment
import app.home.LogsPresenceObserver
import app.home.RecordsFragment
import app.ui.DismissOnClickListener
import app.utils.AppUtils
import com.google.android.material.datepicker.m_2
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.database.Logs
import id.go.valdazo.epresence.model.velletra.DataItemTindakan
import id.go.valdazo.epresence.ui.activity.ChangeLogsActivity
import id.go.valdazo.epresence.ui.activity.LoginActivity
import id.go.valdazo.epresence.ui.activity.MainActivity
import id.go.valdazo.epresence.ui.activity.velletra.DetailSuratMasuk
import id.go.valdazo.epresence.ui.activity.velletra.DisposisiLanjutanActivity
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity
import id.go.valdazo.epresence.ui.activity.velletra.LampiranActivity
import id.go.valdazo.epresence.ui.activity.velletra.LampiranKonsepKhususActivity
import id.go.valdazo.epresence.ui.activity.velletra.WebViewActivity
import id.go.valdazo.epresence.ui.activity.velletra.WebViewKonsepKhususActivity
import id.go.valdazo.epresence.ui.activity.epresence.FaqActivity
import id.go.valdazo.epresence.ui.activity.epresence.LogsPresenceDetailActivity
import id.go.valdazo.epresence.ui.activity.epresence.PersonalInformationActivity
import id.go.valdazo.epresence.ui.activity.epresence.PresenceListActivity
import id.go.valdazo.epresence.ui.activity.epresence.PreviewImageActivity
import id.go.valdazo.epresence.ui.activity.epresence.PreviewPdfActivity
import id.go.valdazo.epresence.ui.activity.epresence.PrivacyPolicyActivity
import id.go.valdazo.epresence.ui.activity.performance.DurationListActivity
import id.go.valdazo.epresence.ui.activity.performance.JobListActivity
import id.go.valdazo.epresence.ui.activity.performance.PerformanceDetailActivity

/**
 * Click listener shared by many screens; [kind] selects the action run on [target].
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Only kind 3 uses v, for its context. Every other branch works through target, and a target
     * of the wrong type for its kind fails with ClassCastException on the first click, not when
     * the listener is built.
     */
    override fun onClick(v: View) {
        // Any kind not listed, including negative values and values above 26, falls through to the
        // else branch, which treats target as a LogPresenceFragment.
        when (kind) {
            26 -> {
                val b = target as FragmentLogPresenceBinding
                // Nothing in this class makes the card visible again.
                b.cardView.visibility = View.GONE
            }
            25 -> {
                val f = target as ServiceHistoryFragment
                f.setLoading(true)
                // Looks up the option whose name equals the category spinner's text. If none
                // matches, firstOrNull yields null and ?.value.toString() turns it into the
                // four-letter string "null", which is then sent as the category. binding!! throws
                // if the fragment's view binding has been cleared.
                val detectedGenre = f.options.firstOrNull { it.name == f.binding!!.categorySpinner.selectedItem.toString() }?.value.toString()
                val namapengusul = f.binding!!.sortSpinner.selectedItem.toString()
                // The loading flag is set before the request starts, and the sort spinner's text
                // is passed through unchanged.
                f.viewModel.value.loadHistory(f.baseUrl, f.nip, namapengusul, detectedGenre)
            }
            24 -> {
                val f = target as RecordsFragment
                f.setLoading(true)
                val detectedGenre = f.options.firstOrNull { it.name == f.binding!!.categorySpinner.selectedItem.toString() }?.value.toString()
                val namapengusul = f.binding!!.sortSpinner.selectedItem.toString()
                // Same flow as kind 25, except that the request takes the fragment's token instead
                // of its base URL and calls loadRecords.
                f.viewModel.value.loadRecords(f.token, f.nip, namapengusul, detectedGenre)
            }
            23 -> {
                val f = target as IncomingLetterFragment
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // the intent is only built while it is. The intent carries no extras.
                val context = f.requireContext()
                val intent = Intent(context, DetailSuratMasuk::class.java)
                f.context?.startActivity(intent)
            }
            22 -> {
                (target as PerformanceDetailActivity).onBackPressedDispatcher.onBackPressed()
            }
            21 -> {
                (target as JobListActivity).onBackPressedDispatcher.onBackPressed()
            }
            20 -> {
                (target as DurationListActivity).onBackPressedDispatcher.onBackPressed()
            }
            19 -> {
                val b = target as PrivacyPolicyActivity
                // The layout is inflated with no parent and not attached, so
                // AlertDialog.Builder.setView becomes its only host.
                val dialogView = LayoutInflater.from(b).inflate(R.layout.dialog_text, null, false)
                // Binds the dialog views; a missing one fails the same way generated view binding does.
                var missingId = R.id.btn_dialog_cancel
                val btnCancel = dialogView.findViewById<View>(R.id.btn_dialog_cancel) as AppCompatButton?
                if (btnCancel != null) {
                    // missingId always holds the ID about to be looked up. Each successful lookup
                    // moves it on, so if btn_dialog_ok is absent the exception below names
                    // btn_dialog_ok.
                    missingId = R.id.btn_dialog_ok
                    val btnOk = dialogView.findViewById<View>(R.id.btn_dialog_ok) as AppCompatButton?
                    if (btnOk != null) {
                        missingId = R.id.tv_alert_message
                        val tvMessage = dialogView.findViewById<View>(R.id.tv_alert_message) as TextView?
                        if (tvMessage != null) {
                            missingId = R.id.alert_title
                            val alert_title = dialogView.findViewById<View>(R.id.alert_title) as TextView?
                            if (alert_title != null) {
                                // The dialog layout's root must be a ConstraintLayout, or this
                                // cast throws.
                                val layout = dialogView as ConstraintLayout
                                val builder = AlertDialog.Builder(b)
                                builder.setView(layout)
                                // The dialog is created before the buttons are wired so that both
                                // listeners can be given the dialog instance.
                                val dialog = builder.create()
                                alert_title.text = b.getString(R.string.in_privacy_policy)
                                val textDesc = b.getString(R.string.in_privacy_policy_desc)
                                // API 24 and later use Html.fromHtml in legacy mode, and older releases
                                // use the single-argument Html.fromHtml. A null string leaves the
                                // message empty.
                                tvMessage.text = if (textDesc != null) { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { Html.fromHtml(textDesc, Html.FROM_HTML_MODE_LEGACY) } else { Html.fromHtml(textDesc) } } else { null }
                                btnOk.text = b.getString(R.string.in_download)
                                // OK hands the activity and dialog to ActionClickListener with
                                // kind 3, and Cancel only dismisses the dialog.
                                btnOk.setOnClickListener(ActionClickListener(3, b, dialog))
                                btnCancel.text = b.getString(R.string.in_cancel)
                                btnCancel.setOnClickListener(DismissOnClickListener(dialog, 3))
                                dialog.setCancelable(true)
                                dialog.show()
                                // The window exists only once the dialog is shown. It can be null,
                                // in which case the transparent background is skipped.
                                var window = dialog.window
                                if (window != null) { WindowHelper.setBackgroundColor(Color.TRANSPARENT, window) }
                                // Returning here skips the throw, which is reached only when one
                                // of the four lookups returned null.
                                return
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
            }
            18 -> {
                (target as PreviewPdfActivity).onBackPressedDispatcher.onBackPressed()
            }
            17 -> {
                (target as PreviewImageActivity).onBackPressedDispatcher.onBackPressed()
            }
            16 -> {
                (target as PresenceListActivity).onBackPressedDispatcher.onBackPressed()
            }
            15 -> {
                (target as PersonalInformationActivity).onBackPressedDispatcher.onBackPressed()
            }
            14 -> {
                (target as LogsPresenceDetailActivity).onBackPressedDispatcher.onBackPressed()
            }
            13 -> {
                (target as FaqActivity).onBackPressedDispatcher.onBackPressed()
            }
            12 -> {
                (target as WebViewKonsepKhususActivity).onActionClick()
            }
            11 -> {
                (target as WebViewActivity).onActionClick()
            }
            10 -> {
                (target as LampiranKonsepKhususActivity).onActionClick()
            }
            9 -> {
                (target as LampiranActivity).onActionClick()
            }
            8 -> {
                val b = target as VelletraActivity
                b.startActivity(Intent(b, MainActivity::class.java))
                // Zero for both animations switches to MainActivity without a transition. finish
                // then drops VelletraActivity from the back stack.
                b.overridePendingTransition(0, 0)
                b.finish()
            }
            7 -> {
                val b = target as DisposisiLanjutanActivity
                // Both the free-text field and the list of chosen actions must be non-empty.
                // Either one empty shows message 8, and nothing is sent.
                val isinya: String = b.binding.etLainnya.text.toString()
                val tindakan: List<DataItemTindakan> = b.tindakanList
                Log.d("Disposisi", tindakan.size.toString() + "/" + isinya.length)
                if (tindakan.size == 0) {
                    // messageDialog!! throws if the activity has not created its message dialog.
                    b.messageDialog!!.show(8)
                } else if ((isinya.length == 0)) {
                    b.messageDialog!!.show(8)
                } else {
                    val text: String = b.binding.etLainnya.text.toString()
                    val cm = b.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
                    // With no active network, or one that is not available or not connected,
                    // message 1 is shown and no request is made.
                    if (!(null != activeNetwork && activeNetwork.isAvailable && activeNetwork.isConnected)) {
                        b.messageDialog!!.show(1)
                    } else {
                        val viewModel = b.disposisiLanjutanViewModel
                        // The hasObservers guard attaches the loading observer only once per
                        // LiveData, so repeated clicks don't stack observers. It is attached
                        // before loadingLive is set to true below, so it sees that value.
                        if (!viewModel.loadingLive.hasObservers()) viewModel.loadingLive.observe(b, ObserverWrapper(DisposisiLanjutanCallback(b, 3), 4))
                        Log.d("status surat", "disposisi/" + text)
                        val nipCode = ArrayList<String>()
                        for (i in 0 until b.bawahanList.size) {
                            // A subordinate with a null nipBaru throws here. That happens before
                            // loadingLive is set and before the request is sent.
                            nipCode.add(b.bawahanList[i].nipBaru!!)
                            Log.d("bawahan", b.bawahanList[i].nipBaru!!)
                        }
                        val tindakanCode = ArrayList<String>()
                        for (i in 0 until tindakan.size) {
                            // A null idSuratDisposisiTindakan or tindakan on any action throws
                            // here, again before loading is set and the call is sent.
                            tindakanCode.add(tindakan.get(i).idSuratDisposisiTindakan!!)
                            Log.d("id tindakan", tindakan.get(i).tindakan!!)
                        }
                        val mViewModel = b.disposisiLanjutanViewModel
                        val token = b.token
                        val idSurat = b.idSurat
                        val idHistori = b.idHistori
                        // Loading is marked true before the call is queued. enqueue returns at
                        // once, and the response goes to TaggedDispatcher with kind 7 on the view
                        // model.
                        mViewModel.loadingLive.setValue(true)
                        (ApiClient.getVelletraService().submitDisposition(token, text, nipCode, tindakanCode, idSurat, idHistori) as Call<Any>).enqueue(TaggedDispatcher(mViewModel, 7))
                        val resetViewModel = b.disposisiLanjutanViewModel
                        // The result and error observers are attached after the call is queued.
                        // This works because LiveData hands its latest value to a newly active
                        // observer, and both are again guarded to attach only once.
                        if (!resetViewModel.resultLive.hasObservers()) resetViewModel.resultLive.observe(b, ObserverWrapper(DisposisiLanjutanCallback(b, 4), 4))
                        val viewModel1 = b.disposisiLanjutanViewModel
                        if (!viewModel1.errorLive.hasObservers()) viewModel1.errorLive.observe(b, ObserverWrapper(DisposisiLanjutanCallback(b, 5), 4))
                    }
                }
            }
            6 -> {
                val b = target as LoginActivity
                // Login runs only when NetworkHelper reports a connection, using the version, nip
                // and password already stored on the activity. Otherwise a no-connection dialog is
                // shown.
                if (NetworkHelper.isConnected(b)) {
                    val viewModel = b.loginViewModel.value
                    viewModel.login(b.version, b.nip, b.password)
                } else {
                    AppUtils.showNoConnectionDialog(b)
                }
            }
            5 -> {
                (target as ChangeLogsActivity).onBackPressedDispatcher.onBackPressed()
            }
            4 -> {
                (target as m_2).h()
            }
            3 -> {
                val logs = target as Logs
                // The Logs record has no context of its own, so the clicked view's context opens
                // the detail screen. The record travels under the key "extra_logs", which the
                // detail screen must read with the same key.
                val intent = Intent(v.context, LogsPresenceDetailActivity::class.java)
                intent.putExtra("extra_logs", logs)
                v.context.startActivity(intent)
            }
            2 -> {
                val b = target as PasswordFieldController
                val passwordField = b.passwordField
                if (passwordField != null) {
                    // The cursor position is saved before the transformation method changes, so
                    // the caret can be put back afterwards. selectionEnd is -1 when there is no
                    // selection, and the check below skips restoring in that case. Example: a
                    // caret at 5 is restored to 5.
                    val cursorLocation = passwordField.selectionEnd
                    // A masked field becomes plain text by clearing the method, and any other
                    // state becomes masked again.
                    if (b.passwordField?.transformationMethod is PasswordTransformationMethod) {
                        b.passwordField!!.transformationMethod = null
                    } else {
                        b.passwordField!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursorLocation >= 0) {
                        b.passwordField!!.setSelection(cursorLocation)
                    }
                    // The eye icon is refreshed after the toggle so it matches the new masking
                    // state.
                    b.syncVisibilityIcon()
                }
            }
            1 -> { (target as DataRefresher).refresh() }
            0 -> {
                val b = target as SearchInputController
                val input = b.input
                // A null input does nothing. Otherwise the text is cleared first and the clear
                // icon is synced to the now-empty field.
                if (input != null) { input.text?.clear(); b.syncClearIcon() }
            }
            else -> {
                val f = target as LogPresenceFragment
                f.setLoading(true)
                // months holds label and value pairs. The month spinner's label is mapped to its
                // value, and a label with no match becomes the string "null". The year spinner's
                // text is used as is.
                val detectedGenre = f.months.firstOrNull { it.first == f.binding!!.monthSpinner.selectedItem.toString() }?.second.toString()
                val namapengusul = f.binding!!.yearSpinner.selectedItem.toString()
                // queryLogs returns a LiveData that is observed with viewLifecycleOwner, so the
                // observer is dropped when the fragment's view is destroyed. Each click observes a
                // newly returned LiveData.
                f.logPresenceViewModel.queryLogs(detectedGenre, namapengusul)
                    .observe(f.viewLifecycleOwner, ObserverWrapper(LogsPresenceObserver(f, 1), 17))
            }
        }
    }
}
