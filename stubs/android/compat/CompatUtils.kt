// Stand-in for androidx.core's TraceCompat.beginSection and TypefaceCompatUtil.mmap under the names the emoji copy calls.
package compat

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.os.TraceCompat
import java.nio.ByteBuffer

object CompatUtils {
    @JvmStatic
    fun beginTraceSection(name: String) = TraceCompat.beginSection(name)

    @JvmStatic
    fun mapFontFile(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}
