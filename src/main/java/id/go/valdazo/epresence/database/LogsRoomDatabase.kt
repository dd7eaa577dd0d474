/*
 * Declares the Room database at schema version 3 with only the Logs table, exposing LogsDao and a
 * shared INSTANCE slot.
 */
package id.go.valdazo.epresence.database

import androidx.room.Database
import androidx.room.RoomDatabase

import dao.LogsDao

@Database(entities = arrayOf(Logs::class), version = 3, exportSchema = false)
abstract class LogsRoomDatabase: RoomDatabase() {

    abstract fun logsDao(): LogsDao

    companion object{
        @Volatile
        @JvmField
        var INSTANCE: LogsRoomDatabase? = null

    }

}
