package app.helpers

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.room.Room
import dao.LogsDao
import id.go.valdazo.epresence.database.Logs
import id.go.valdazo.epresence.database.LogsRoomDatabase

/**
 * The presence logs kept on the device, for LogsViewModel. The database is built once, on first
 * use, and kept in LogsRoomDatabase.INSTANCE.
 */
class LogsRepository(application: Application) {
    private val logsDao: LogsDao = database(application).logsDao()

    fun queryLogs(month: String?, year: String): LiveData<List<Logs>> = logsDao.queryLogs(month, year)

    suspend fun insert(logs: Logs) = logsDao.insert(logs)

    companion object {
        private fun database(application: Application): LogsRoomDatabase =
            LogsRoomDatabase.INSTANCE ?: synchronized(LogsRoomDatabase::class.java) {
                LogsRoomDatabase.INSTANCE ?: Room.databaseBuilder(application, LogsRoomDatabase::class.java, "logs_database")
                    // A raised version drops and rebuilds the table (see LogsRoomDatabase).
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { LogsRoomDatabase.INSTANCE = it }
            }
    }
}
