/*
 * Routes callbacks from many unrelated call sites through one object: each interface method casts
 * the constructor's `target` to the type that method expects, and methods serving several call
 * sites branch on `kind`. UI callbacks update activities: tab titles, camera results,
 * pull-to-refresh, toolbar menus and content from an input method. The rest work on a logging
 * pipeline: `execute` runs database work on the event store inside transactions, and `postRequest`
 * sends a gzip-compressed JSON batch over HTTP and turns the outcome into a `BackendResponse`. The
 * object holds no state beyond `target` and `kind`, so every call relies on the creator pairing a
 * `kind` with a matching `target`; a mismatch fails with a ClassCastException.
 */
package app.dispatch

import app.velletra.ActionClickListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import backend.BackendConfig
import backend.BackendResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import contentinfo.BuilderCompat31Impl
import com.google.android.datatransport.runtime.TransportContext
import coreview.BuilderCompat
import coreview.BuilderCompatImpl
import androidx.core.view.ViewCompat
import id.go.valdazo.epresence.databinding.DialogConfirmBinding
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import com.google.android.datatransport.cct.internal.LogResponse
import holder.FieldHolder
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.ui.activity.velletra.HistoriActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDiajukanActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDikoreksiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDisetujuiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDisposisiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDitelaahActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipDitindaklanjutiActivity
import id.go.valdazo.epresence.ui.activity.velletra.arsip.ArsipLainActivity
import id.go.valdazo.epresence.ui.activity.epresence.FaceRecordActivity
import id.go.valdazo.epresence.ui.activity.epresence.PresenceListActivity
import id.go.valdazo.epresence.ui.activity.epresence.PreviewImageActivity
import id.go.valdazo.epresence.ui.activity.epresence.PreviewPdfActivity
import id.go.valdazo.epresence.ui.activity.performance.AddUpdatePerformanceActivity
import id.go.valdazo.epresence.ui.activity.performance.PerformanceActivity
import id.go.valdazo.epresence.ui.activity.performance.PerformanceDetailActivity
import imaging.PhotoFiles
import app.holder.TypedHolder
import inputinfo.InputContentInfoImpl
import app.ui.DismissOnClickListener
import app.ui.MainResultHandler
import logging.Logging
import metrics.DroppedEventsStats
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
import persistence.EventStore
import com.google.android.datatransport.runtime.util.PriorityMapping
import queries.MetricsQueryCallback
import records.HttpRequest
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayout
import com.google.android.datatransport.Transformer
import uploader.EventBatch
import uploader.EventHolder
import androidx.appcompat.widget.Toolbar
import work.DispatchCallback
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// One callback object for many call sites; `kind` selects which behaviour applies to `target`.
class TaskDispatcher(
    val target: Any,
    val kind: Int,
) : Toolbar.OnMenuItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    Transformer<Any, Any>,
    ActivityResultCallback<ActivityResult>,
    SynchronizationGuard.CriticalSection<Any?>,
    OnSuccessListener<Any>,
    TabLayoutMediator.TabConfigurationStrategy,
    DispatchCallback,
    Deferred.DeferredHandler<Any>,
    Continuation<Any, Any?> {

    /**
     * Ignores `kind` and always treats `target` as a PresenceListActivity; `i` must be a valid
     * index into `TAB_TITLES`, otherwise the lookup throws.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val activity = target as PresenceListActivity
        tab.setText(activity.resources.getString(PresenceListActivity.TAB_TITLES[i]))
    }


    /**
     * Ignores `kind` and returns whatever `EventGDTLogger.a` yields for the target and the event
     * cast to SessionEvent.
     */
    override fun apply(event: Any): Any =
        EventGDTLogger.a(target as EventGDTLogger, event as SessionEvent)

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or failed capture leaves the previous
        // photo, the views and the button untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            // When the result is OK, `cameraFile` must already be set, because the `!!` throws on
            // null.
            val activity = target as FaceRecordActivity
            // One File object becomes both `faceFile` and `cacheFile`, and `compressImage` gets
            // the same path as source and destination, so the photo is compressed in place.
            val output = File(activity.cameraFile!!).also {
                activity.faceFile = it
                activity.cacheFile = it
                PhotoFiles.compressImage(it.path, it.path)
            }
            // decodeFile yields null for a missing or unreadable file, which leaves the image view
            // empty.
            activity.binding.faceImage.setImageBitmap(BitmapFactory.decodeFile(output.path))
            // The placeholder is hidden only when the compressed file really exists on disk.
            if (output.exists()) {
                activity.binding.layoutFacePlaceholder.visibility = View.GONE
            } else {
                activity.binding.layoutFacePlaceholder.visibility = View.VISIBLE
            }
            // The elvis operator keeps the button disabled when `faceFile` is null, as well as
            // when the file is missing.
            activity.binding.btnRecordFace.isEnabled = activity.faceFile?.exists() ?: false
        }
    }

    /**
     * `kind` 15 reloads a history screen; 16 to 21 and any other value reset and refetch one
     * archive list each.
     */
    override fun onRefresh() {
        when (kind) {
            15 -> {
                val activity = target as HistoriActivity
                Log.d("Histori","/idSurat-${activity.idSurat}" +
                        "/idUnitkerja-${activity.idUnitKerja}" +
                        "/jenisSurat-${activity.jenisSurat}")
                // Every comparison ignores case. A `jenisSurat` outside both groups matches
                // neither branch, so this refresh starts no load at all.
                if (activity.jenisSurat.equals("konsep", true) ||
                    activity.jenisSurat.equals("koreksian", true) ||
                    activity.jenisSurat.equals("setujui", true)) {
                    activity.loadSuratHistory()
                } else if (activity.jenisSurat.equals("surat_masuk", true) ||
                    activity.jenisSurat.equals("telaah", true) ||
                    activity.jenisSurat.equals("disposisi", true)) {
                    activity.loadSuratMasukHistory()
                }
            }
            // Each archive branch goes back to page 1 and clears the adapter before fetching, so a
            // refresh restarts paging from the start instead of appending to old items.
            16 -> {
                val activity = target as ArsipDiajukanActivity
                activity.page = 1
                activity.isLoaded = false
                activity.adapter.items.clear()
                // The adapter is notified right after the clear, so the emptied list is shown
                // while the first page is fetched.
                activity.adapter.notifyDataSetChanged()
                activity.viewModel.fetchPage(activity.page, activity.token)
            }
            17 -> {
                val activity = target as ArsipDikoreksiActivity
                activity.page = 1
                activity.isLoaded = false
                activity.adapter.items.clear()
                activity.adapter.notifyDataSetChanged()
                activity.viewModel.fetchPage(activity.page, activity.token)
            }
            18 -> {
                val activity = target as ArsipDisetujuiActivity
                activity.page = 1
                activity.isLoaded = false
                activity.adapter.items.clear()
                activity.adapter.notifyDataSetChanged()
                activity.viewModel.fetchPage(activity.page, activity.token)
            }
            19 -> {
                val activity = target as ArsipDisposisiActivity
                activity.page = 1
                activity.isLoaded = false
                activity.adapter.items.clear()
                activity.adapter.notifyDataSetChanged()
                activity.viewModel.fetchPage(activity.page, activity.token)
            }
            20 -> {
                val activity = target as ArsipDitelaahActivity
                activity.page = 1
                activity.isLoaded = false
                activity.adapter.items.clear()
                activity.adapter.notifyDataSetChanged()
                activity.viewModel.fetchPage(activity.page, activity.token)
            }
            // These two screens reset a `loading` flag, where the branches above reset `isLoaded`.
            21 -> {
                val activity = target as ArsipDitindaklanjutiActivity
                activity.page = 1
                activity.loading = false
                activity.adapter.items.clear()
                activity.adapter.notifyDataSetChanged()
                activity.viewModel.fetchPage(activity.page, activity.token)
            }
            else -> {
                val activity = target as ArsipLainActivity
                activity.page = 1
                activity.loading = false
                activity.adapter.items.clear()
                activity.adapter.notifyDataSetChanged()
                activity.viewModel.fetchPage(activity.page, activity.token)
            }
        }
    }


    /**
     * Every branch runs inside a transaction: setTransactionSuccessful is called only after all
     * statements succeed, so an exception skips it and endTransaction rolls the work back.
     */
    override fun execute(): Any? {
        return when (kind) {
            3 -> {
                val eventStore = (target as EventHolder).store as EventStore
                val db = eventStore.getDatabase()
                db.beginTransaction()
                try {
                    // Clears every dropped-event count and records the current clock time as the
                    // last metrics upload, both in the same transaction, so the two changes commit
                    // together or not at all.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                null
            }
            4 -> {
                val store = target as EventStore
                // The holder starts empty, apart from an empty list and an empty string. The
                // callback fills it, together with the map, from the cursor rows, and the result
                // of tryWithCursor is cast to DroppedEventsStats.
                val builder = FieldHolder()
                builder.first = null
                builder.third = ArrayList<Any>()
                builder.second = null
                builder.fourth = ""
                val map = HashMap<Any, Any>()
                val sqlite = store.getDatabase()
                sqlite.beginTransaction()
                try {
                    val stats = EventStore.tryWithCursor(
                        sqlite.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf()),
                        MetricsQueryCallback(store, map, builder, 3)
                    ) as DroppedEventsStats
                    sqlite.setTransactionSuccessful()
                    stats
                } finally {
                    sqlite.endTransaction()
                }
            }
            5 -> {
                val store = target as EventStore
                // Cutoff = now minus the clean-up age. For example, with a clock of 900,000,000 ms
                // and an age of 600,000,000 ms, the cutoff is 300,000,000, and only events stamped
                // before that count as old.
                val cutoffMs = store.clock.getTime() - store.config.eventCleanUpAgeMs
                val db = store.getDatabase()
                db.beginTransaction()
                try {
                    val args = arrayOf(cutoffMs.toString())
                    // Counts old events per transport name. Each group is recorded as dropped with
                    // MESSAGE_TOO_OLD before the delete below, in the same transaction, so the
                    // counts and the deletion commit together.
                    val cursor = db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            store.recordLogEventDropped(cursor.getInt(0), Reason.MESSAGE_TOO_OLD, cursor.getString(1))
                        }
                    } finally {
                        cursor.close()
                    }
                    // The same `args` array is reused, so the delete removes exactly the rows that
                    // were counted. Its row count becomes the return value of `execute`.
                    val deleted = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    deleted
                } finally {
                    db.endTransaction()
                }
            }
            else -> {
                // Fallback branch: it finds every transport context that still has stored events
                // and schedules each one.
                val batch = target as EventBatch
                val db = (batch.store as EventStore).getDatabase()
                db.beginTransaction()
                val contexts = try {
                    // The join returns only contexts with at least one event, and `distinct` keeps
                    // a context with many events from appearing more than once.
                    val found = db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf()
                    ).use { cursor ->
                        val list = ArrayList<TransportContext>()
                        while (cursor.moveToNext()) {
                            list.add(
                                TransportContext.builder().apply {
                                    // Column indexes follow the SELECT order: 0 is `_id` (not read
                                    // here), 1 the backend name, 2 the priority and 3 the Base64
                                    // extras.
                                    setBackendName(cursor.getString(1))
                                    setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                                    // A null extras column leaves the extras null instead of
                                    // decoding an empty array.
                                    setExtras(cursor.getString(3)?.let { Base64.decode(it, 0) })
                                }.build()
                            )
                        }
                        list
                    }
                    db.setTransactionSuccessful()
                    found
                } finally {
                    db.endTransaction()
                }
                // Scheduling happens after the transaction has ended, so no scheduler call runs
                // while the database transaction is open.
                for (context in contexts) {
                    batch.scheduler.schedule(context, 1, false)
                }
                null
            }
        }
    }

    /**
     * Ignores `kind`. It returns a BackendResponse holding a status code, a redirect URL or null,
     * and a wait time in milliseconds; failures before the response map to 500 or 400 with a wait
     * of 0.
     */
    @Throws(IOException::class)
    fun postRequest(request: HttpRequest): BackendResponse {
        val binding = target as BackendConfig
        val url = request.url as URL
        Logging.tagFor("CctTransportBackend").let { tag ->
            if (Log.isLoggable(tag, 4)) {
                Log.i(tag, String.format("Making request to: %s", url))
            }
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend config.
        connection.connectTimeout = 30000
        connection.readTimeout = binding.readTimeout
        connection.doOutput = true
        // Redirects are not followed automatically; a 301, 302 or 307 is handed back below with
        // its Location URL instead.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        (request.extra as String?)?.let {
            connection.setRequestProperty("X-Goog-Api-Key", it)
        }

        try {
            // The batch is written as JSON through a gzip stream. Closing the gzip stream first
            // writes the gzip trailer before the connection output is closed, matching the
            // Content-Encoding header set above.
            connection.outputStream.use { output ->
                GZIPOutputStream(output).use { gzipOutput ->
                    binding.encoder.encode(
                        request.payload as BatchedLogRequest,
                        BufferedWriter(OutputStreamWriter(gzipOutput))
                    )
                }
            }
        } catch (e: ConnectException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }

        // Reading the status waits for the server's reply. An IOException here is not caught and
        // reaches the caller, as the @Throws declaration allows.
        val responseCode = connection.responseCode
        Logging.tagFor("CctTransportBackend").let { tag ->
            if (Log.isLoggable(tag, 4)) {
                Log.i(tag, String.format("Status Code: %d", responseCode))
            }
        }
        Logging.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))

        // A redirect returns its status and the Location header as a URL, without reading the
        // body.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return BackendResponse(responseCode, URL(location), 0L)
        }
        // Any other status, including other 2xx codes, returns without parsing the body and with a
        // wait of 0.
        if (responseCode != 200) {
            return BackendResponse(responseCode, null, 0L)
        }

        // The body is decompressed only when the response declares gzip encoding; otherwise the
        // raw stream is parsed.
        connection.inputStream.use { raw ->
            val input = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(raw)
            } else {
                raw
            }
            input.use { stream ->
                val parsed = LogResponse.fromJson(BufferedReader(InputStreamReader(stream)))
                // The only value kept from the parsed JSON is `nextRequestWaitMillis`, which
                // becomes the third field of the response.
                return BackendResponse(responseCode, null, parsed.nextRequestWaitMillis)
            }
        }
    }

    /**
     * On API 25 and up, when bit 0 of `i` is set, read permission for the content is requested
     * first, and the content info is put into a copy of the extras. A failed request returns false
     * before anything is delivered.
     */
    fun commitContent(t: TypedHolder, i: Int, bundle: Bundle?): Boolean {
        val extras = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (i and 1) != 0) {
            try {
                (t.target as InputContentInfoImpl).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val payload = (t.target as InputContentInfoImpl).getInputContentInfo() as Parcelable
            // Copying the bundle keeps the caller's bundle unchanged; a null bundle gives a fresh
            // empty one.
            val add = bundle?.let { Bundle(it) } ?: Bundle()
            add.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", payload)
            add
        } else {
            bundle
        }

        val contentInfo = t.target as InputContentInfoImpl
        // API 31 and up uses BuilderCompat31Impl, older versions the legacy builder. Both get the same
        // clip and source.
        val committer: BuilderCompat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            BuilderCompat31Impl(ClipData(contentInfo.getDescription(), ClipData.Item(contentInfo.getContentUri())), 2)
        } else {
            BuilderCompatImpl().apply {
                clip = ClipData(contentInfo.getDescription(), ClipData.Item(contentInfo.getContentUri()))
                source = 2
            }
        }
        // The link URI and the extras chosen above go onto whichever builder was created.
        committer.setLinkUri(contentInfo.getLinkUri())
        committer.setExtras(extras)
        val payload = committer.build()
        // performReceiveContent returns the part of the payload the view did not handle, so the
        // method returns true only when the view consumed all of it.
        return ViewCompat.performReceiveContent(target as View, payload) == null
    }

    /**
     * `kind` 7 hands the provider to the CrashlyticsNativeComponentDeferredProxy target; any other
     * value hands it to the RemoteConfigDeferredProxy member with the listener target.
     */
    override fun handle(deferredRemoteConfigProvider: Provider<Any>) {
        when (kind) {
            7 -> {
                CrashlyticsNativeComponentDeferredProxy.b(
                    target as CrashlyticsNativeComponentDeferredProxy,
                    deferredRemoteConfigProvider
                )
            }
            else -> {
                RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, deferredRemoteConfigProvider)
            }
        }
    }

    /**
     * `kind` picks the screen: 25 image preview, 26 PDF preview, 28 performance list, anything
     * else performance detail. Returning false leaves an unrecognised item to other handlers.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            25 -> {
                // The `return false` inside each nested `when` leaves the whole method, so the
                // `true` after it is reached only for handled items.
                when (item.itemId) {
                    R.id.menu_save -> {
                        val activity = target as PreviewImageActivity
                        activity.downloadUtils.downloadFile(activity.urlImg, activity.nameImg)
                    }
                    else -> return false
                }
                true
            }
            26 -> {
                when (item.itemId) {
                    R.id.menu_save -> {
                        val activity = target as PreviewPdfActivity
                        activity.downloadUtils.downloadFile(activity.urlDoc, activity.nameDoc)
                    }
                    // Only the PDF preview also offers opening the document with `viewInGdrive`.
                    R.id.menu_viewGdrive -> {
                        (target as PreviewPdfActivity).viewInGdrive()
                    }
                    else -> return false
                }
                true
            }
            28 -> {
                if (item.itemId == R.id.menu_verify) {
                    Toast.makeText(target as PerformanceActivity, "Verify", Toast.LENGTH_SHORT).show()
                    true
                } else {
                    false
                }
            }
            else -> {
                val activity = target as PerformanceDetailActivity
                when (item.itemId) {
                    R.id.menu_cancel -> {
                        // Builds a confirmation dialog from an inflated layout. The back button
                        // gets a DismissOnClickListener for the dialog, and the action button gets
                        // an ActionClickListener with the activity and the dialog.
                        val binding = DialogConfirmBinding.inflate(LayoutInflater.from(activity))
                        val builder = AlertDialog.Builder(activity)
                        builder.setView(binding.root as ConstraintLayout)
                        val dialog = builder.create()
                        binding.titleText.text = activity.getString(R.string.text_canceled)
                        binding.messageText.text = activity.getString(R.string.text_cancel_msg)
                        val backButton = binding.dismissButton
                        backButton.text = activity.getString(R.string.text_back)
                        backButton.setOnClickListener(DismissOnClickListener(dialog, 6))
                        val cancelButton = binding.actionButton
                        cancelButton.text = activity.getString(R.string.text_cancel_performance)
                        cancelButton.setOnClickListener(ActionClickListener(6, activity, dialog))
                        // With a cancelable dialog, back or an outside tap closes it without
                        // running the action button's listener.
                        dialog.setCancelable(true)
                        dialog.show()
                        // The window background is set after `show`, to a fully transparent
                        // ColorDrawable, so only the layout's own background is visible.
                        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                    }
                    R.id.menu_edit -> {
                        // Editing reuses the add/update screen, passing the current record's id
                        // and `isEdit` = true.
                        val intent = Intent(activity, AddUpdatePerformanceActivity::class.java)
                        intent.putExtra("idPerformance", activity.idDataKinerja)
                        intent.putExtra("isEdit", true)
                        activity.startActivity(intent)
                    }
                    else -> return false
                }
                true
            }
        }
    }

    /**
     * Ignores `kind` and passes every successful result straight to the MainResultHandler target.
     */
    override fun onSuccess(result: Any) {
        (target as MainResultHandler).invoke(result)
    }

    /**
     * The value returned here becomes the result of the continuation task. `kind` 9, 10 and 11
     * pick a coordinator, a CountDownLatch or a Runnable target; any other value expects a
     * SuccessContinuation target.
     */
    override fun then(task: Task<Any>): Any? {
        return when (kind) {
            9 -> {
                val c = target as SessionReportingCoordinator
                SessionReportingCoordinator.b(c, task)
            }
            10 -> {
                Utils.a(target as CountDownLatch, task)
            }
            11 -> {
                CrashlyticsWorker.d(target as Runnable, task)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                CrashlyticsWorker.e(target as SuccessContinuation<Any, Any>, task)
            }
        }
    }

}
