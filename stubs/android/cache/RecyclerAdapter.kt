// Stand-in for RecyclerView.Adapter under the shrunk names the list adapters extend: RecyclerAdapter is an Adapter whose onCreateViewHolder takes only the parent (each adapter instance shows one row kind); ItemViewHolder is RecyclerView.ViewHolder.
package cache

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

typealias ItemViewHolder = RecyclerView.ViewHolder

abstract class RecyclerAdapter : RecyclerView.Adapter<ItemViewHolder>() {

    abstract fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder = onCreateViewHolder(parent)
}
