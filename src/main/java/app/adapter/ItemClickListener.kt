/*
 * Turns a tap on a list row into an action picked by mode. Each mode casts owner to one adapter
 * type, so pairing a mode with the wrong adapter throws ClassCastException. Mode 0 toggles a
 * subordinate's selection in DisposisiActivity, and modes 1 to 3 open letter detail screens from a
 * VelletraAdapter whose context is a fragment. Mode 4 expands or collapses a presence history row,
 * and every other value opens a performance screen. position is the index captured when the
 * listener was built.
 */
package app.adapter

import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.View
import app.velletra.callback.IncomingLetterFragment
import app.velletra.callback.KonsepSuratFragment
import app.listener.PresenceAdapter
import id.go.valdazo.epresence.model.HistoryItem
import id.go.valdazo.epresence.model.velletra.DataItemKonsepKhusus
import id.go.valdazo.epresence.model.velletra.DataItemSuratKonsep
import id.go.valdazo.epresence.model.velletra.DataItemSuratMasuk
import id.go.valdazo.epresence.ui.activity.velletra.DetailKonsep
import id.go.valdazo.epresence.ui.activity.velletra.DetailKonsepKhusus
import id.go.valdazo.epresence.ui.activity.velletra.DetailSuratMasuk
import id.go.valdazo.epresence.ui.activity.velletra.DisposisiActivity
import id.go.valdazo.epresence.ui.activity.epresence.HistoryServiceDetailActivity
import id.go.valdazo.epresence.ui.activity.performance.PerformanceDetailActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * position indexes subordinateAdapter.filteredItems of the DisposisiActivity in mode 0, and
 * owner.items in every other mode.
 */
class ItemClickListener(
    val owner: RecyclerView.Adapter<*>,
    val position: Int,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            // Toggles the row's selection and keeps activity.items in step: the item is added when
            // absent and removed when present. position indexes subordinateAdapter.filteredItems, so it
            // follows the current filter.
            0 -> {
                owner as SubordinateAdapter
                val activity = owner.activity!! as DisposisiActivity
                val item = activity.subordinateAdapter!!.filteredItems!![position]
                if (item.isSelected) item.isSelected = false else item.isSelected = true
                Log.d("message row cliked", item.nama!!)

                if (activity.items.contains(item)) {
                    activity.items.remove(item)
                } else {
                    activity.items.add(item)
                }
                // Rebinding this row repaints its background from the new isSelected value.
                activity.subordinateAdapter!!.notifyItemChanged(position)
                Log.d("Bawahan Adapter",position.toString())
            }
            1 -> {
                owner as VelletraAdapter
                val fragment = owner.context as KonsepSuratFragment
                // Modes 1 and 2 share the extra_konsep key but expect different item classes, so
                // mode must match the element type or the cast throws.
                val item = owner.items[position] as DataItemSuratKonsep
                val intent = Intent(fragment.requireContext(),
                    DetailKonsep::class.java).apply {
                    putExtra("extra_konsep", item)
                    putExtra("arsip","")
                }
                fragment.context?.startActivity(intent)
            }
            2 -> {
                owner as VelletraAdapter
                val fragment = owner.context as KonsepSuratFragment
                val item = owner.items[position] as DataItemKonsepKhusus
                val intent = Intent(fragment.requireContext(),
                    DetailKonsepKhusus::class.java).apply {
                    putExtra("extra_konsep", item)
                    putExtra("arsip","")
                }
                fragment.context?.startActivity(intent)
            }
            3 -> {
                owner as VelletraAdapter
                val fragment = owner.context as IncomingLetterFragment
                val item = owner.items[position] as DataItemSuratMasuk
                // The item is passed under two keys, with the fragment's position and the item's
                // jenisTujuan alongside.
                val intent = Intent(fragment.requireContext(),
                    DetailSuratMasuk::class.java).apply {
                    putExtra("extra_detailmasuk", item)
                    putExtra("object", item)
                    putExtra("position",fragment.position)
                    putExtra("jenis_tujuan",item.jenisTujuan)
                    putExtra("arsip","")
                }
                fragment.context?.startActivity(intent)
            }
            4 -> {
                owner as PresenceAdapter
                val history = owner.items[position] as HistoryItem
                // For example, ItemClickListener(adapter, 3, 4) expands row 3 on one tap and
                // collapses it on the next, and notifyDataSetChanged redraws every row.
                history.isExpandable = !history.isExpandable
                owner.notifyDataSetChanged()
            }
            5 -> {
                val intent = Intent(v!!.context, HistoryServiceDetailActivity::class.java).apply {
                    // Casting to Parcelable picks that putExtra overload, so the element must
                    // implement Parcelable.
                    val insentif = (owner as PerformanceListAdapter).items!![position] as Parcelable
                    putExtra("extra_history_service", insentif)
                }
                v.context.startActivity(intent)
            }
            else -> {
                // Any unmatched mode, such as 6 or -1, lands here. Like mode 5, it takes the
                // clicked view's context, so v must not be null.
                val intent = Intent(v!!.context, PerformanceDetailActivity::class.java).apply {
                    val perform = (owner as PerformanceListAdapter).items[position] as Parcelable
                    putExtra("extra_performance", perform)

                }
                v.context.startActivity(intent)
            }

        }

    }
}
