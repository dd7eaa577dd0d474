/*
 * Narrows a SubordinateAdapter to the items whose nama, unitKerja or jabatan contains the query,
 * ignoring case, and an empty query restores the full list. performFiltering writes
 * adapter.filteredItems directly, then publishResults copies the same list into adapter.items and
 * refreshes every row.
 */
package app.adapter

import android.util.Log
import android.widget.Filter
import id.go.valdazo.epresence.model.velletra.DataItemBawahan
import java.util.Locale

class SubordinateFilter(val adapter: SubordinateAdapter) : Filter() {

    override fun performFiltering(charSequence: CharSequence): FilterResults {
        val text = charSequence.toString()

        if (text.isEmpty()) {
            adapter.filteredItems = adapter.allItems
        } else {
            val filter = arrayListOf<DataItemBawahan>()
            for (item in adapter.allItems!!) {
                // Both sides are lowercased with Locale.ROOT, so "SEKSI" matches a jabatan of
                // "Kepala Seksi". A null in any of the three fields throws NullPointerException.
                if (item.nama!!.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))
                    ||
                    item.unitKerja!!.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))
                    ||
                    item.jabatan!!.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))
                ) {
                    Log.e("Filter", "${item.nama}/${item.unitKerja}/${text}")
                    filter.add(item)
                }
            }
            adapter.filteredItems = filter
        }

        val results = FilterResults()
        results.values = adapter.filteredItems
        return results
    }

    override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
        adapter.apply {
            items = filterResults.values as ArrayList<DataItemBawahan>
            notifyDataSetChanged()
        }
    }
}
