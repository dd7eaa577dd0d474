// Stand-in for Room's generated LogsDao_Impl under its shrunk name: the database its queries run on.
package app.helpers

import androidx.room.RoomDatabase

open class KonsepCallback(@JvmField val database: RoomDatabase)
