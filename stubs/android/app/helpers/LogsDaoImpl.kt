// Stand-in for Room's generated LogsDao_Impl: the database its queries run on.
package app.helpers

import androidx.room.RoomDatabase

open class LogsDaoImpl(@JvmField val database: RoomDatabase)
