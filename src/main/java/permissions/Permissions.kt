package permissions

import F2.CoroutineUtil
import android.content.Context

/** true when the camera permission is granted. */
fun hasCameraPermissions(context: Context): Boolean = CoroutineUtil.hasCameraPermission(context)
