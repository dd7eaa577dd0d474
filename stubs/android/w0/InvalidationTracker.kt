// Stand-ins for Room's InvalidationTracker (j_2: database a, pending flag f, cleanup statement h, observer map k, ensureInitialization b) and its ObserverWrapper (h: notifyByTableInvalidStatus a).
package w0

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class j_2(@JvmField val a: Database, @JvmField val k: Iterable<Any?>) {
    @JvmField val f: AtomicBoolean = AtomicBoolean(false)
    @JvmField var h: Statement? = null

    abstract fun b(): Boolean

    class Statement(@JvmField val g: SupportSQLiteStatement)

    abstract class Database {
        @JvmField val g: ReentrantReadWriteLock = ReentrantReadWriteLock()

        abstract fun f(): OpenHelper

        abstract fun k(query: SupportSQLiteQuery): Cursor
    }

    interface OpenHelper {
        fun z(): WritableDatabase
    }

    interface WritableDatabase {
        fun s(): Boolean

        fun e()

        fun D()

        fun k()
    }
}

interface h {
    fun a(tableIds: Set<*>)
}
