// Points the shrunk Room schema names at androidx.room.util.TableInfo's Column (a_2), ForeignKey (b_2) and Index (d_2); stand-ins for its private ForeignKeyWithSequence (c_2) and for a table's columns/keys/indices without the name (e_2).
package x0

typealias a_2 = androidx.room.util.TableInfo.Column

typealias b_2 = androidx.room.util.TableInfo.ForeignKey

typealias d_2 = androidx.room.util.TableInfo.Index

class c_2(@JvmField val f: Int, @JvmField val g: Int, @JvmField val h: String, @JvmField val i: String)

data class e_2(val columns: Map<String, a_2>, val foreignKeys: Set<b_2>, val indices: Set<d_2>?) {
    override fun equals(other: Any?): Boolean {
        if (other !is e_2) return false
        if (columns != other.columns || foreignKeys != other.foreignKeys) return false
        return indices == null || other.indices == null || indices == other.indices
    }

    override fun hashCode(): Int = 31 * columns.hashCode() + foreignKeys.hashCode()
}
