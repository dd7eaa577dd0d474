// Stand-in for SQLiteEventStore's loadClientMetrics cursor lambda: counts dropped events per log source and reason.
package queries

import android.database.Cursor
import holder.FieldHolder
import metrics.DroppedEventsStats
import persistence.EventStore

class MetricsQueryCallback(
    @JvmField val store: EventStore,
    @JvmField val map: MutableMap<Any, Any>,
    @JvmField val builder: FieldHolder,
    @JvmField val kind: Int,
) : (Cursor) -> Any? {
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            val source = cursor.getString(0)
            @Suppress("UNCHECKED_CAST")
            val perReason = map.getOrPut(source) { LinkedHashMap<Int, Long>() } as MutableMap<Int, Long>
            // Stores the raw reason code, while the library converts it to a
            // LogEventDropped.Reason and builds a full ClientMetrics.
            perReason[cursor.getInt(1)] = cursor.getLong(2)
        }
        builder.second = map
        return DroppedEventsStats(map)
    }
}
