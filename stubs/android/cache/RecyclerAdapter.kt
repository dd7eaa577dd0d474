// Stand-in for RecyclerView.Adapter and RecyclerView.ViewHolder under the shrunk names the list adapters extend (RecyclerAdapter, ItemViewHolder): an adapter either overrides the usual onCreateViewHolder(parent, viewType) (ArchiveAdapter) or the one that takes only the parent, when each instance shows one row kind (PerformanceListAdapter).
package cache

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

typealias ItemViewHolder = RecyclerView.ViewHolder

abstract class RecyclerAdapter : RecyclerView.Adapter<ItemViewHolder>() {

    open fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder =
        throw UnsupportedOperationException("onCreateViewHolder")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = onCreateViewHolder(parent)
}
