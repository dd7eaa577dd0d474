package app.adapter

import androidx.recyclerview.widget.RecyclerView
import binding.ActivityPerformanceBinding

/** One row of ArchiveAdapter, whatever the archive list: the adapter and the row's views. */
class ArsipViewHolder(val adapter: ArchiveAdapter, val binding: ActivityPerformanceBinding) : RecyclerView.ViewHolder(binding.root)
