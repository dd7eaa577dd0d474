// Stand-ins for the Firebase private lambdas CallbackRouter's copies call as statics (FirebaseCommonRegistrar's version extractors, FcmBroadcastProcessor's service-start continuations, DataTransportCrashlyticsReportSender's report transform, FirebaseCrashlytics' settings-failure logger) and for its marker interface Acceptor.
package app.dispatch

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform

interface Acceptor

object FirebaseCommonRegistrar {
    /** Target SDK of the app. */
    @JvmStatic
    fun a(ctx: Context?): String? = ctx?.applicationInfo?.targetSdkVersion?.toString()

    /** Minimum SDK of the app. */
    @JvmStatic
    fun b(ctx: Context?): String? =
        if (Build.VERSION.SDK_INT >= 24) ctx?.applicationInfo?.minSdkVersion?.toString() else null

    /** Device kind the app runs on. */
    @JvmStatic
    fun c(ctx: Context?): String? {
        val pm = ctx?.packageManager ?: return null
        return when {
            pm.hasSystemFeature(PackageManager.FEATURE_TELEVISION) -> "tv"
            pm.hasSystemFeature(PackageManager.FEATURE_WATCH) -> "watch"
            pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) -> "auto"
            pm.hasSystemFeature(PackageManager.FEATURE_EMBEDDED) -> "embedded"
            else -> ""
        }
    }

    /** Package that installed the app. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun d(ctx: Context?): String? = ctx?.packageManager?.getInstallerPackageName(ctx.packageName)
}

object FcmBroadcastProcessor {
    /** Result of binding to the messaging service. */
    @JvmStatic
    fun c(task: Task<Any?>?): Any? = -1

    /** Result code after falling back to binding. */
    @JvmStatic
    fun d(task: Task<Any?>?): Any? = 403
}

object DataTransportCrashlyticsReportSender {
    @JvmStatic
    fun a(report: CrashlyticsReport?): ByteArray =
        CrashlyticsReportJsonTransform().reportToJson(report!!).toByteArray(Charsets.UTF_8)
}

object FirebaseCrashlytics {
    @JvmStatic
    fun a(ex: Exception) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", ex)
    }
}
