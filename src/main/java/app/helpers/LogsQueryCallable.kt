/*
 * Turns the rows of one prepared query into a list of Logs entries when run as a Callable. call()
 * runs the statement through the callback's database, maps each cursor row by column name and
 * closes the cursor before returning. Once the object is collected, finalize() returns the
 * statement to RoomQuery's shared pool under a lock.
 */
package app.helpers

import id.go.valdazo.epresence.database.Logs
import id.go.valdazo.epresence.database.LogsRoomDatabase_Impl
import java.util.ArrayList
import java.util.concurrent.Callable
import room.RoomQuery
import support.CoroutineUtil

class LogsQueryCallable(
    val callback: LogsDaoImpl,
    val statement: RoomQuery
): Callable<List<Logs?>> {
    // hands the statement back to the shared pool and trims the pool once it holds more than 15 entries
    protected fun finalize() {
        val queryPool = RoomQuery.queryPool
        // Locking the pool keeps the store and the trim together, so other threads using the same
        // pool cannot interleave with them.
        synchronized(queryPool) {
            // The statement always goes under key 2 and replaces whatever that key held before.
            queryPool[2] = this.statement
            if (queryPool.size > 15) {
                // Trims to ten entries. With 16 entries, 16 - 10 = 6 are removed, highest keys
                // first via the descending key set, so the ten lowest keys stay.
                var toRemove = queryPool.size - 10
                val iterator = queryPool.descendingKeySet().iterator()
                while (toRemove-- > 0) {
                    iterator.next()
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Builds one Logs per row in cursor order. An empty result gives an empty list, never null.
     */
    override fun call(): List<Logs?> {
        (this.callback.database as LogsRoomDatabase_Impl).run {
            this.query(this@LogsQueryCallable.statement)
                .run {
                    try {
                        // Columns are looked up by name once, before the loop, so the row mapping
                        // does not depend on the query's column order.
                        val i = CoroutineUtil.columnIndex(this, "id")
                        val i2 = CoroutineUtil.columnIndex(this, "uri_face")
                        val i3 = CoroutineUtil.columnIndex(this, "name")
                        val i4 = CoroutineUtil.columnIndex(this, "date")
                        val i5 = CoroutineUtil.columnIndex(this, "time")
                        val i6 = CoroutineUtil.columnIndex(this, "capture_time")
                        val i7 = CoroutineUtil.columnIndex(this, "latitude")
                        val i8 = CoroutineUtil.columnIndex(this, "longitude")
                        val i9 = CoroutineUtil.columnIndex(this, "distance")
                        val i10 = CoroutineUtil.columnIndex(this, "description")
                        val i11 = CoroutineUtil.columnIndex(this, "type")
                        val i12 = CoroutineUtil.columnIndex(this,"isUploaded")
                        val arrayList = ArrayList<Logs?>(this.count)
                        while (this.moveToNext()) {
                              // SQL NULL stays null in every text column, and only id is read
                              // unconditionally with getInt.
                              arrayList.add(
                                         Logs(
                                                 this.getInt(i),
                                                 if (this.isNull(i2)) null else this.getString(i2),
                                                 if (this.isNull(i3)) null else this.getString(i3),
                                                 if (this.isNull(i4)) null else this.getString(i4),
                                                 if (this.isNull(i5)) null else this.getString(i5),
                                                 if (this.isNull(i6)) null else this.getString(i6),
                                                 if (this.isNull(i7)) null else this.getString(i7),
                                                 if (this.isNull(i8)) null else this.getString(i8),
                                                 if (this.isNull(i9)) null else this.getString(i9),
                                                 if (this.isNull(i10)) null else this.getString(i10),
                                                 if (this.isNull(i11)) null else this.getString(i11),
                                                 (if (this.isNull(i12)) null  else this.getInt(i12))?.let {
                                                     // isUploaded is stored as an integer. 0 becomes
                                                     // false, any other value such as 1 becomes true, and
                                                     // NULL stays null.
                                                     it != 0
                                                 }
                                         )
                        )
                        }
                        return arrayList
                    }
                    finally {
                        // Closing in finally releases the cursor even when a lookup or a row
                        // mapping throws.
                        this.close()
                    }
                }
        }

    }
}
