package F2

import android.content.Context
import android.provider.Settings

object CoroutineUtil {
    /**
     * true when the device setting that allows mock locations is switched on.
     */
    fun isMockLocation(context: Context): Boolean =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION) == "1"
}
