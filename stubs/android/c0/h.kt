// Stand-in for the shrunk appcompat helper built around a TextView (kind 17 of TypedHolder).
package c0

import android.widget.TextView

class h(@JvmField val view: TextView)
