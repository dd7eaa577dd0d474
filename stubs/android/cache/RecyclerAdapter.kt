// Stand-in for RecyclerView.Adapter and RecyclerView.ViewHolder under the shrunk names ArchiveAdapter uses (RecyclerAdapter, ItemViewHolder).
package cache

import androidx.recyclerview.widget.RecyclerView

typealias RecyclerAdapter = RecyclerView.Adapter<RecyclerView.ViewHolder>

typealias ItemViewHolder = RecyclerView.ViewHolder
