// Stand-in for androidx.core's ActivityRecreator: the reflected ActivityThread members it relaunches through and the main handler.
package relaunch

import android.app.Activity
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Field
import java.lang.reflect.Method

object ActivityRelauncher {
    @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())

    private val activityThread: Class<*>? = runCatching { Class.forName("android.app.ActivityThread") }.getOrNull()

    /**
     * Throws during object initialisation when the field is missing, unlike ActivityRecreator,
     * which catches the failure and leaves the field null.
     */
    @JvmField val mainThreadField: Field = Activity::class.java.getDeclaredField("mMainThread").apply { isAccessible = true }

    @JvmField val tokenField: Field = Activity::class.java.getDeclaredField("mToken").apply { isAccessible = true }

    @JvmField val performStopCompatMethod: Method? = method("performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!, String::class.java)

    @JvmField val performStopMethod: Method? = method("performStopActivity", android.os.IBinder::class.java, Boolean::class.javaPrimitiveType!!)

    /**
     * Looked up on every API level, while ActivityRecreator looks it up only on API 26 and 27 and
     * leaves it null otherwise.
     */
    @JvmField val relaunchMethod: Method? = method(
        "requestRelaunchActivity", android.os.IBinder::class.java, List::class.java, List::class.java,
        Int::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, android.content.res.Configuration::class.java,
        android.content.res.Configuration::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!
    )

    private fun method(name: String, vararg types: Class<*>): Method? =
        runCatching { activityThread?.getDeclaredMethod(name, *types)?.apply { isAccessible = true } }.getOrNull()
}
