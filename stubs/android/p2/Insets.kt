// Stand-ins for Material's ViewUtils.OnApplyWindowInsetsListener (q_2, onApplyWindowInsets as k) and points r_2 at ViewUtils.RelativePadding.
package p2

import android.view.View
import androidx.core.view.WindowInsetsCompat

interface q_2 {
    fun k(view: View, n0: WindowInsetsCompat, padding: r_2): WindowInsetsCompat
}

typealias r_2 = com.google.android.material.internal.ViewUtils.RelativePadding
