package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import id.go.valdazo.epresence.database.Logs

/**
 * The presence logs kept on the device. date is stored as yyyy-MM-dd; month is two digits
 * ("01".."12").
 */
@Dao
interface LogsDao {
    @Query("SELECT * FROM logs WHERE date LIKE :year || '-' || :month || '-%' ORDER BY id DESC")
    fun queryLogs(month: String?, year: String): LiveData<List<Logs>>

    @Insert
    suspend fun insert(logs: Logs)
}
