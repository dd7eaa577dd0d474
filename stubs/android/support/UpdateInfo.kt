// Stand-in for the Play in-app-update library's internal view of an update (its pending intent and "used" flag), which the app's copy of the update flow (ClickActionListener 3) reads: AppUpdateInfo's own package-private members, reached by reflection.
package support

import android.app.PendingIntent
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

/** The intent that starts the immediate update flow, or null when that flow is not allowed. */
val AppUpdateInfo.pendingIntent: PendingIntent?
    get() = AppUpdateInfo::class.java.getDeclaredMethod("zza", AppUpdateOptions::class.java)
        .apply { isAccessible = true }.invoke(this, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)) as PendingIntent?

/** An update flow can be started once per info. */
var AppUpdateInfo.used: Boolean
    get() = AppUpdateInfo::class.java.getDeclaredMethod("zzd").apply { isAccessible = true }.invoke(this) as Boolean
    set(value) {
        if (value) AppUpdateInfo::class.java.getDeclaredMethod("zzc").apply { isAccessible = true }.invoke(this)
    }
