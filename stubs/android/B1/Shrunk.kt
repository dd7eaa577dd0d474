// Stand-ins for B1.a_2 = AccessibilityViewCommand as ViewPager2's copy implements it (perform as c), and B1.b_2 = InputContentInfoCompat's base impl (uri, description, link uri).
package B1

import android.content.ClipDescription
import android.net.Uri
import android.view.View

interface a_2 {
    fun c(view: View?): Boolean
}

class b_2(@JvmField val uri: Uri, @JvmField val description: ClipDescription, @JvmField val linkUri: Uri?, mask: Int, marker: Boolean)
