// Stand-in for InputContentInfoCompat's impl interface (package-private in androidx.core): permission, wrapped info, description, uris.
package inputinfo

import android.content.ClipDescription
import android.net.Uri

interface InputContentInfoImpl {
    fun requestPermission()

    fun getInputContentInfo(): Any?

    fun getDescription(): ClipDescription

    fun getContentUri(): Uri

    fun getLinkUri(): Uri?
}
