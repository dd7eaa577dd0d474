/*
 * Runs one of many unrelated deferred actions on a payload object, chosen by the integer taskType
 * given to the constructor. Each branch of run casts payload to the type that branch expects, so a
 * mismatched pair throws ClassCastException. The branches refresh views, recreate an activity,
 * deliver a task result, send lifecycle events, bind archive detail screens, route the splash
 * screen and settle a side sheet. The emoji branch calls loadEmojiMetadata, which reports the
 * built metadata or the failure to the loader's callback under the loader's lock. The runnable
 * keeps no state of its own between runs; both constructor values are read-only, and all changes
 * land on the payload.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Trace
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.FirebaseInstallations

import id.go.valdazo.epresence.ui.activity.LoginActivity
import id.go.valdazo.epresence.ui.activity.MainActivity
import id.go.valdazo.epresence.ui.activity.velletra.DisposisiLanjutanActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDetail
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDiajukanDetail
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDikoreksiDetail
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDisetujuiDetail
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDisposisiDetail
import id.go.valdazo.epresence.ui.activity.velletra.arsip.detail.ArsipDitelaahDetail
import id.go.valdazo.epresence.ui.activity.epresence.PrivacyPolicyActivity
import id.go.valdazo.epresence.ui.activity.epresence.SplashActivity

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import dispatch.TaggedDispatcher
import app.velletra.arsip.ArsipDetailClickListener
import app.velletra.arsip.ArsipDiajukanDetailClickListener
import app.velletra.arsip.ArsipDikoreksiDetailClickListener
import app.velletra.arsip.ArsipDisetujuiDetailClickListener
import app.velletra.arsip.ArsipDisposisiDetailClickListener
import app.velletra.arsip.ArsipDisposisiDetailCallback
import app.velletra.arsip.ArsipDitelaahDetailClickListener
import app.velletra.ObserverWrapper
import app.velletra.arsip.ArsipObserver
import network.ApiClient
import androidx.emoji2.text.MetadataRepo
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.orhanobut.hawk.Hawk
import relaunch.ActivityRelauncher
import relaunch.RecreateCallbacks
import tasks.CallbackRunnable
import result.ResultTask
import worker.StoreWorker
import component.PendingTask
import component.ActivityCallbacks
import sheet.SettleTracker
import ui.emoji.FontRequestLoader
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.os.TraceCompat
import compat.TypefaceHelper

/**
 * payload is the object acted on and taskType picks the branch in run. Any taskType not matched by
 * 0 through 20, negative values included, falls into the else branch, which expects a
 * SettleTracker payload.
 */
class TaskRunnable(val payload: Any, val taskType: Int) : Runnable {

    // Builds the emoji metadata from the requested font and reports it to the loader's callback
    private fun loadEmojiMetadata() {
        // Only branch 6 of run calls this method, and that branch passes no check of its own, so
        // the payload must be a FontRequestLoader or this cast throws.
        val loader = this.payload as FontRequestLoader

        // If the callback is already cleared there is nothing to report to, so the method returns
        // before fetching anything. On this early return cleanUp is not called. The check holds
        // the loader's lock, the same lock used by both reports below.
        synchronized(loader.lock) {
            if (loader.callback == null) {
                return
            }
        }

        // The try expression yields the caught throwable. The success path returns from inside the
        // try, so only failures reach the error report at the end.
        val exception = try {
            val result = loader.fetchFont()
            val resultCode = result.resultCode

            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }

            // Any result code other than 0 becomes an exception, so it takes the same failure path
            // as the other errors. For example, code 1 gives the message "fetchFonts result is not
            // OK. (1)".
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. (" + resultCode + ")")
            }

            // Each beginSection is paired with an endSection in a finally block. The trace
            // sections therefore stay balanced even when creating the typeface, mapping the file
            // or reading the metadata throws.
            val metadata = try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val fonts = arrayOf(result)
                TraceCompat.beginSection("TypefaceCompat.createFromFontInfo")
                val typeface = try {
                    TypefaceCompat.createFromFontInfo(context, null, fonts, 0)
                } finally {
                    Trace.endSection()
                }

                // The font file at the result's uri is memory-mapped. Both the mapping and the
                // typeface must be non-null, or the failure path is taken with "Unable to open
                // file.".
                val byteBuffer = TypefaceCompatUtil.mmap(loader.context, null, result.uri)
                if (byteBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }

                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    // The repo is built from the typeface plus the metadata read from the mapped
                    // buffer. It becomes the value of the outer try and is assigned to metadata.
                    MetadataRepo.create(typeface, TypefaceHelper.readMetadata(byteBuffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            // The callback is read again under the lock. The safe call skips reporting if the
            // callback was cleared while the font was being fetched.
            synchronized(loader.lock) {
                loader.callback?.z(metadata)
            }
            // cleanUp runs after the success report and again after the failure report below, so
            // each report is followed by exactly one cleanUp.
            loader.cleanUp()
            return
        } catch (throwable: Throwable) {
            throwable
        }

        // Failures from fetching, from a non-zero code, from creating the typeface, from mapping
        // or from reading the metadata all arrive here. They go to the callback in the same
        // lock-guarded, null-safe way.
        synchronized(loader.lock) {
            loader.callback?.y(exception)
        }
        loader.cleanUp()
    }

    override fun run() {
        // Each branch trusts that payload has the type its taskType implies. The pairing fixed at
        // construction is the only thing that keeps these casts valid.
        when (taskType) {
            0 -> (payload as IconToggle).setShown(true)
            1 -> {
                (payload as ActionHandler).apply {
                    // The new popup state is passed to onPopupShown before popupShowing is
                    // overwritten. While that call runs, the stored field still holds the previous
                    // state.
                    val showing = autoCompleteTextView.isPopupShowing
                    onPopupShown(showing)
                    popupShowing = showing
                }
            }
            // editText is asserted non-null, so a layout without an edit text throws
            // NullPointerException here.
            2 -> (payload as TextInputLayout).editText!!.requestLayout()
            3 -> {
                (payload as Activity).apply {
                    // Nothing happens for an activity that is already finishing.
                    if (!isFinishing) {
                        val sdkInt = Build.VERSION.SDK_INT
                        // API 28 and above always use a plain recreate.
                        if (sdkInt >= Build.VERSION_CODES.P) {
                            recreate()
                        } else {
                            // API 26 and 27 relaunch the activity through the activity thread
                            val needsRelaunch = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1
                            val relaunchMethod = ActivityRelauncher.relaunchMethod
                            // The reflective path is taken only when the relaunch method is
                            // present where it is needed (API 26 and 27) and at least one stop
                            // method was found. Otherwise control drops to the plain recreate at
                            // the end. For example, on API 24 needsRelaunch is false, so only a
                            // stop method is required.
                            if ((!needsRelaunch || relaunchMethod != null) &&
                                (ActivityRelauncher.performStopCompatMethod != null || ActivityRelauncher.performStopMethod != null)
                            ) {
                                try {
                                    // The activity's token and its main thread object are read by
                                    // reflection. A null for either one, or any throwable, ends in
                                    // the plain recreate below.
                                    val token = ActivityRelauncher.tokenField.get(this)
                                    if (token != null) {
                                        val activityThread = ActivityRelauncher.mainThreadField.get(this)
                                        if (activityThread != null) {
                                            val app = application
                                            val configCallbacks = RecreateCallbacks(this)
                                            // The callbacks object is registered on the
                                            // application before the relaunch starts. A runnable
                                            // carrying it and the token is posted to the main
                                            // handler, so that runnable runs on a later pass of
                                            // the handler, not inline.
                                            app.registerActivityLifecycleCallbacks(configCallbacks)

                                            val handler = ActivityRelauncher.mainHandler
                                            handler.post(CallbackRunnable(1, configCallbacks, token))
                                            try {
                                                if (needsRelaunch) {
                                                    // The relaunch is invoked on the main thread object
                                                    // with the token and fixed null, zero and false
                                                    // arguments. On other versions that reach this
                                                    // point, recreate is used inside the same bracket.
                                                    relaunchMethod!!.invoke(
                                                        activityThread,
                                                        token, null, null, 0, false, null, null, false, false
                                                    )
                                                } else {
                                                    recreate()
                                                }
                                            } finally {
                                                // The second posted runnable gets the application
                                                // and the callbacks. It is queued from a finally
                                                // block, so it is posted even if the relaunch
                                                // throws.
                                                handler.post(CallbackRunnable(2, app, configCallbacks))
                                            }
                                            // Returning skips the fallback recreate below, so a
                                            // successful reflective relaunch does not recreate the
                                            // activity a second time.
                                            return
                                        }
                                    }
                                } catch (throwable: Throwable) {
                                    // falls back to a plain recreate below
                                }
                            }
                            recreate()
                        }
                    }
                }
            }
            4 -> {
                (payload as ResultTask<Any>).apply {
                    val taskResult = result
                    // Nothing is reported while result is null. A non-null value goes to a copy of
                    // successListeners taken under the task's lock, so a listener that changes the
                    // list does not disturb the loop. A null value counts as a failure, and its
                    // exception goes to notifyFailure.
                    if (taskResult != null) {
                        val value = taskResult.value
                        if (value != null) {
                            synchronized(this) {
                                for (listener in ArrayList(successListeners)) {
                                    listener.onResult(value)
                                }
                            }
                        } else {
                            notifyFailure(taskResult.exception)
                        }
                    }
                }
            }
            5 -> {
                (payload as StoreWorker).apply {
                    // The worker's store must be a SynchronizationGuard, or the cast throws. The
                    // DeferredTask built from this worker with code 6 runs inside that store's
                    // critical section.
                    val task = DeferredTask(this, 6)
                    (store as SynchronizationGuard).runCriticalSection(task)
                }
            }
            // Delegates to loadEmojiMetadata, which expects a FontRequestLoader payload.
            6 -> (loadEmojiMetadata())
            7 -> {
                (payload as ProcessLifecycleOwner).apply {
                    val newObserver = g
                    val newObserver2 = k
                    // The pause check comes before the stop check. When both conditions hold in
                    // one run, ON_PAUSE is therefore dispatched before ON_STOP.
                    if (newObserver == 0) {
                        h = true
                        newObserver2.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    }
                    if (f == 0 && h) {
                        newObserver2.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                        i = true
                    }
                }
            }
            8 -> {
                (payload as PendingTask).apply {
                    // The pending runnable runs at most once per assignment. It is cleared after
                    // it finishes, so a second run does nothing. If it throws, the field is left
                    // set.
                    pendingRunnable?.run()
                    pendingRunnable = null
                }
            }
            9 -> (ActivityCallbacks.dispatch(payload as ActivityCallbacks))
            10 -> (payload as com.google.android.material.timepicker.e_2).m()
            11 -> (payload as FirebaseInstallations).d()
            12 -> (payload as CarouselLayoutManager).o0()
            // messageDialog is asserted non-null, so this throws NullPointerException if the
            // dialog has not been created yet.
            13 -> (payload as DisposisiLanjutanActivity).messageDialog!!.changeType(9)
            14 ->{
                (payload as ArsipDetail).apply {
                    //fomat data
                    val dari = dataItem!!.from
                    // Every read of dataItem is asserted non-null, so the item must be set before
                    // this branch runs.
                    binding.fromText.setText(dari)
                    val tanggal = dataItem!!.timestamp
                    // The timestamp must match yyyy-MM-dd HH:mm:ss. It is shown as day name, day,
                    // short month, year, hours and minutes, both in the default locale. A
                    // timestamp that fails to parse is logged and leaves the date text empty.
                    val formatIn: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    var date: Date? = null

                    try {
                        date = formatIn.parse(tanggal)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    val formattedTanggal = if (date == null) "" else SimpleDateFormat("EEE, d MMM yyyy HH:mm").format(date)
                    binding.dateText.setText(formattedTanggal)

                    val subject = dataItem!!.subject
                    binding.subjectText.setText(subject)

                    val nomor = dataItem!!.nomor
                    binding.nomorText.setText(nomor)

                    val msg = dataItem!!.lampiran
                    // noteText is always cleared. lampiran must be non-null. A non-empty value is
                    // stored in attachment and makes the attachment row visible, while an empty
                    // one leaves the row's visibility unchanged.
                    binding.noteText.setText("")
                    if (msg!!.length > 0) {
                        attachment = dataItem!!.lampiran.toString()
                        binding.lampiranLayout.visibility = View.VISIBLE
                    }


                    // The three listeners share this screen and differ only by index: 0 for the
                    // attachment row, 1 for the primary action and 2 for the secondary action.
                    binding.lampiranLayout.setOnClickListener(ArsipDetailClickListener(this, 0))
                    binding.primaryActionLayout.setOnClickListener(ArsipDetailClickListener(this, 1))
                    binding.secondaryActionLayout.setOnClickListener(ArsipDetailClickListener(this, 2))
                }
            }
            15 -> {
                (payload as ArsipDiajukanDetail).apply {
                    //fomat data
                    val dari = dataItem!!.inisiator
                    // This branch binds the same way as branch 14, except the sender line shows
                    // inisiator instead of from.
                    binding.fromText.setText(dari)
                    val tanggal = dataItem!!.timestamp
                    val formatIn: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    var date: Date? = null

                    try {
                        date = formatIn.parse(tanggal)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    val formattedTanggal =
                        if (date == null) "" else SimpleDateFormat("EEE, d MMM yyyy HH:mm").format(
                            date
                        )
                    binding.dateText.setText(formattedTanggal)

                    val subject = dataItem!!.subject
                    binding.subjectText.setText(subject)

                    val invoiceNumber = dataItem!!.nomor
                    binding.nomorText.setText(invoiceNumber)

                    val msg = dataItem!!.lampiran
                    binding.noteText.setText("")
                    if (msg!!.length > 0) {
                        attachment = dataItem!!.lampiran.toString()
                        binding.lampiranLayout.visibility = View.VISIBLE
                    }


                    binding.lampiranLayout.setOnClickListener(ArsipDiajukanDetailClickListener(this, 0))
                    binding.primaryActionLayout.setOnClickListener(ArsipDiajukanDetailClickListener(this, 1))
                    binding.secondaryActionLayout.setOnClickListener(ArsipDiajukanDetailClickListener(this, 2))
                }
            }
            16 -> {
                (payload as ArsipDikoreksiDetail).apply {
                    //fomat data
                    val initiatorName = dataItem!!.inisiator
                    // This branch also binds the same way, except the attachment string is kept in
                    // lampiran instead of attachment.
                    binding.fromText.setText(initiatorName)
                    val timeString = dataItem!!.timestamp
                    val formatIn: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    var date: Date? = null

                    try {
                        date = formatIn.parse(timeString)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    val formattedTanggal =
                        if (date == null) "" else SimpleDateFormat("EEE, d MMM yyyy HH:mm").format(
                            date
                        )
                    binding.dateText.setText(formattedTanggal)

                    val subject = dataItem!!.subject
                    binding.subjectText.setText(subject)

                    val invoiceNumber = dataItem!!.nomor
                    binding.nomorText.setText(invoiceNumber)

                    val msg = dataItem!!.lampiran
                    binding.noteText.setText("")
                    if (msg!!.length > 0) {
                        lampiran = dataItem!!.lampiran.toString()
                        binding.lampiranLayout.visibility = View.VISIBLE
                    }


                    binding.lampiranLayout.setOnClickListener(ArsipDikoreksiDetailClickListener(this, 0))
                    binding.primaryActionLayout.setOnClickListener(ArsipDikoreksiDetailClickListener(this, 1))
                    binding.secondaryActionLayout.setOnClickListener(ArsipDikoreksiDetailClickListener(this, 2))
                }
            }
            17 -> {
                (payload as ArsipDisetujuiDetail).apply {
                    val initiatorName = dataItem!!.inisiator
                    // This branch follows the same pattern and keeps the attachment string in
                    // lampiranUrl.
                    binding.fromText.setText(initiatorName)

                    val timestamp = dataItem!!.timestamp
                    val formatIn: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    var parsedDate: Date? = null

                    try {
                        parsedDate = formatIn.parse(timestamp)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    val formattedTimestamp = if (parsedDate == null) "" else SimpleDateFormat("EEE, d MMM yyyy HH:mm").format(parsedDate)
                    binding.dateText.setText(formattedTimestamp)

                    val subject = dataItem!!.subject
                    binding.subjectText.setText(subject)

                    val invoiceNumber = dataItem!!.nomor
                    binding.nomorText.setText(invoiceNumber)

                    val lampiran = dataItem!!.lampiran
                    binding.noteText.setText("")
                    if (lampiran!!.isNotEmpty()) {
                        lampiranUrl = dataItem!!.lampiran.toString()
                        binding.lampiranLayout.visibility = View.VISIBLE
                    }

                    binding.lampiranLayout.setOnClickListener(ArsipDisetujuiDetailClickListener(this, 0))
                    binding.primaryActionLayout.setOnClickListener(ArsipDisetujuiDetailClickListener(this, 1))
                    binding.secondaryActionLayout.setOnClickListener(ArsipDisetujuiDetailClickListener(this, 2))
                }
            }
            18 -> {
                (payload as ArsipDisposisiDetail).apply {
                    // Besides the fields shared with the other detail branches, this branch fills
                    // messageText and then starts loading the disposition recipients for
                    // idHistori.
                    binding.fromText.text = dataArsip!!.from
                    binding.messageText.text = dataArsip!!.message

                    val timestamp = dataArsip!!.timestamp
                    val formatIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    var parsedDate: Date? = null

                    try {
                        parsedDate = formatIn.parse(timestamp)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    val formattedTimestamp = if (parsedDate == null) "" else SimpleDateFormat("EEE, d MMM yyyy HH:mm").format(parsedDate)
                    binding.dateText.text = formattedTimestamp

                    binding.subjectText.text = dataArsip!!.subject
                    binding.nomorText.text = dataArsip!!.nomor
                    binding.noteText.text = ""

                    val lampiran = dataArsip!!.lampiran
                    if (lampiran!!.isNotEmpty()) {
                        attachment = dataArsip!!.lampiran.toString()
                        binding.lampiranLayout.visibility = View.VISIBLE
                    }

                    binding.lampiranLayout.setOnClickListener(ArsipDisposisiDetailClickListener(this, 0))
                    binding.primaryActionLayout.setOnClickListener(ArsipDisposisiDetailClickListener(this, 1))
                    binding.secondaryActionLayout.setOnClickListener(ArsipDisposisiDetailClickListener(this, 2))

                    val historiId = idHistori
                    // The loading observer is attached first. loadingLive is then set to true
                    // before the recipients request is enqueued with the token and history id. The
                    // response goes to a TaggedDispatcher holding the same view model.
                    val observer = ObserverWrapper(ArsipDisposisiDetailCallback(this, 0), 7)
                    viewModel.loadingLive.observe(this, observer)
                    val currentViewModel = viewModel
                    val currentToken = token
                    currentViewModel.loadingLive.setValue(true)
                    (ApiClient.getVelletraService().getDispositionRecipients(currentToken, historiId) as retrofit2.Call<Any>).enqueue(TaggedDispatcher(currentViewModel, 5))

                    // The start and result observers are attached after the request is enqueued.
                    // As lifecycle-bound LiveData observers, they still receive the latest values
                    // once this activity is active.
                    viewModel.startLive.observe(this, ArsipObserver(this, 3))

                    val observerDisposisi = ObserverWrapper(ArsipDisposisiDetailCallback(this, 1), 7)
                    viewModel.resultLive.observe(this, observerDisposisi)
                }
            }
            19 -> {
                (payload as ArsipDitelaahDetail).apply {
                    // Bind data to views
                    binding.messageText.text = dataItem!!.message

                    val timestamp = dataItem!!.timestamp
                    val formatIn = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    var parsedDate: Date? = null

                    try {
                        parsedDate = formatIn.parse(timestamp)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    val formattedTimestamp = if (parsedDate == null) "" else SimpleDateFormat("EEE, d MMM yyyy HH:mm").format(parsedDate)
                    binding.dateText.text = formattedTimestamp

                    // Bind subject and nomor
                    binding.subjectText.text = dataItem!!.subject
                    binding.nomorText.text = dataItem!!.nomor
                    // Bind penerima information
                    val penerima = dataItem!!.penerima
                    // penerima must be non-null, or this assertion throws NullPointerException.
                    binding.fromText.text = penerima!!.nama

                    // Handle lampiran
                    val lampiran = dataItem!!.lampiran
                    if (lampiran!!.isNotEmpty()) {
                        attachment = dataItem!!.lampiran.toString() // Update attachment
                        binding.lampiranLayout.visibility = View.VISIBLE // Make the View visible
                    }

                    // Set click listeners for different views
                    binding.lampiranLayout.setOnClickListener(ArsipDitelaahDetailClickListener(this, 0))
                    binding.primaryActionLayout.setOnClickListener(ArsipDitelaahDetailClickListener(this, 1))
                    binding.secondaryActionLayout.setOnClickListener(ArsipDitelaahDetailClickListener(this, 2))
                }
            }

            20 -> {
                (payload as SplashActivity).apply {
                    // Check if the privacy policy has been shown
                    val sharedPreferences = getSharedPreferences(
                        "MyPrefs",
                        Context.MODE_PRIVATE
                    )

                    // The privacy flag defaults to false, so on a first launch with no stored
                    // preference the policy screen is shown.
                    val isPrivacyPolicyShown = sharedPreferences.getBoolean("privacy_policy_shown", false)

                    // Hawk.init must run before Hawk.contains is used. The stored user key decides
                    // whether the user counts as logged in.
                    Hawk.init(this).build()

                    val isUserLoggedIn = Hawk.contains("user_key")

                    // The privacy policy check wins over everything else, then a stored user key
                    // leads to MainActivity, and otherwise LoginActivity. Every path finishes the
                    // splash activity after starting the next screen, so it is removed from the
                    // back stack.
                    if (!isPrivacyPolicyShown) {
                        // User has not seen the privacy policy
                        val intent = Intent(this, PrivacyPolicyActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else if (isUserLoggedIn) {
                        // User is logged in, go to main activity
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else {
                        // User is not logged in, go to login screen
                        val intent = Intent(this, LoginActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                }
            }
           else -> {
                (payload as SettleTracker).apply {
                    // posted is cleared first, so the tracker can be posted again. While the drag
                    // helper still reports settling in progress, settleTo is called again with the
                    // same target state. Otherwise a behavior state of 2 passes the target state
                    // to x.
                    posted = false

                    val sideSheetBehavior = behavior as SideSheetBehavior<*>
                    val dragHelper = sideSheetBehavior.i
                    if (dragHelper != null && dragHelper.continueSettling(true)) {
                        settleTo(targetState)
                    } else if (sideSheetBehavior.state == 2) {
                        sideSheetBehavior.x(targetState)
                    }
                }
            }
        }
    }
}
