// Stand-in for Room's CursorUtil under its shrunk name: columnIndex = getColumnIndexOrThrow.
package support

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

object CoroutineUtil {
    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
