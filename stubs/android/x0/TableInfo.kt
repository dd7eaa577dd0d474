// Stand-ins for androidx.room.util.TableInfo's private ForeignKeyWithSequence (c_2) and for a table's columns/keys/indices without the name (e_2).
package x0

import androidx.room.util.TableInfo

class c_2(@JvmField val f: Int, @JvmField val g: Int, @JvmField val h: String, @JvmField val i: String)

data class e_2(val columns: Map<String, TableInfo.Column>, val foreignKeys: Set<TableInfo.ForeignKey>, val indices: Set<TableInfo.Index>?) {
    override fun equals(other: Any?): Boolean {
        if (other !is e_2) return false
        if (columns != other.columns || foreignKeys != other.foreignKeys) return false
        return indices == null || other.indices == null || indices == other.indices
    }

    override fun hashCode(): Int = 31 * columns.hashCode() + foreignKeys.hashCode()
}
