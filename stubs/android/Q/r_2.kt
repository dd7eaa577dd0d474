// Stand-in for ContentInfoCompat.Compat (private in androidx.core): wrapped ContentInfo (p), flags (m), source (s), clip (a).
package Q

import android.content.ClipData
import android.view.ContentInfo

interface r_2 {
    fun p(): ContentInfo

    fun m(): Int

    fun s(): Int

    fun a(): ClipData
}
