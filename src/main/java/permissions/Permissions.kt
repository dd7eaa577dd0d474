package permissions

import permissions.DeviceChecks
import android.content.Context

/** true when the camera permission is granted. */
fun hasCameraPermissions(context: Context): Boolean = DeviceChecks.hasCameraPermission(context)
