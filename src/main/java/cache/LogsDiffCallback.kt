package cache

import androidx.recyclerview.widget.DiffUtil
import id.go.valdazo.epresence.database.Logs

/**
 * Compares the presence-log list before and after a reload: rows are the same log when their ids
 * match, and unchanged when every field matches.
 */
class LogsDiffCallback(val oldList: List<Any?>, val newList: List<Any?>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return if (old is Logs && new is Logs) old.id == new.id else old == new
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
