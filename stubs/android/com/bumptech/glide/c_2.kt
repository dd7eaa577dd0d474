// Stand-in for a shrunk bag of library statics the copies call as com.bumptech.glide.c_2: j = MaterialColors.getColor(view, attr); A / B = Room's TableInfo readers of foreign-key mappings and of one index.
package com.bumptech.glide

import android.database.Cursor
import android.view.View
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.material.color.MaterialColors

object c_2 {
    @JvmStatic
    fun j(view: View, attr: Int): Int = MaterialColors.getColor(view, attr)

    /** The (id, seq, from, to) rows of a PRAGMA foreign_key_list cursor. */
    @JvmStatic
    fun A(cursor: Cursor): List<x0.c_2> {
        val id = cursor.getColumnIndex("id")
        val seq = cursor.getColumnIndex("seq")
        val from = cursor.getColumnIndex("from")
        val to = cursor.getColumnIndex("to")
        val result = ArrayList<x0.c_2>()
        while (cursor.moveToNext()) {
            result.add(x0.c_2(cursor.getInt(id), cursor.getInt(seq), cursor.getString(from), cursor.getString(to)))
        }
        return result.sortedWith(compareBy({ it.f }, { it.g }))
    }

    /** The index [name] as PRAGMA index_xinfo describes it, or null when it cannot be read. */
    @JvmStatic
    fun B(db: SupportSQLiteDatabase, name: String, unique: Boolean): TableInfo.Index? =
        db.query("PRAGMA index_xinfo(`$name`)").use { cursor ->
            val seqno = cursor.getColumnIndex("seqno")
            val cid = cursor.getColumnIndex("cid")
            val column = cursor.getColumnIndex("name")
            val desc = cursor.getColumnIndex("desc")
            if (seqno == -1 || cid == -1 || column == -1 || desc == -1) return@use null
            val columns = sortedMapOf<Int, String>()
            val orders = sortedMapOf<Int, String>()
            while (cursor.moveToNext()) {
                if (cursor.getInt(cid) < 0) continue
                columns[cursor.getInt(seqno)] = cursor.getString(column)
                orders[cursor.getInt(seqno)] = if (cursor.getInt(desc) > 0) "DESC" else "ASC"
            }
            TableInfo.Index(name, unique, columns.values.toList(), orders.values.toList())
        }
}
