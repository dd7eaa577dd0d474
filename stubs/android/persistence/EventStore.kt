// Stand-in for datatransport's SQLiteEventStore: its database, clock, config, dropped-event record and cursor helper.
package persistence

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

abstract class EventStore(@JvmField val clock: Clock, @JvmField val config: Config) {
    abstract fun getDatabase(): SQLiteDatabase

    abstract fun recordLogEventDropped(count: Int, reason: LogEventDropped.Reason, logSource: String)

    fun interface Clock {
        fun getTime(): Long
    }

    /**
     * Carries only the clean-up age, while datatransport's EventStoreConfig also holds storage,
     * batch, blob and timeout limits.
     */
    class Config(@JvmField val eventCleanUpAgeMs: Long)

    companion object {
        @JvmStatic
        fun tryWithCursor(cursor: Cursor, function: (Cursor) -> Any?): Any? =
            try {
                function(cursor)
            } finally {
                cursor.close()
            }
    }
}
