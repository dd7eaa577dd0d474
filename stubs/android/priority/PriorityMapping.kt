// Stand-in for datatransport's PriorityMapping under the name the copy calls: fromInt = valueOf.
package priority

import com.google.android.datatransport.Priority

object PriorityMapping {
    @JvmStatic
    fun fromInt(value: Int): Priority = com.google.android.datatransport.runtime.util.PriorityMapping.valueOf(value)
}
