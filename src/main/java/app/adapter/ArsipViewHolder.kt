package app.adapter

import androidx.recyclerview.widget.RecyclerView
import binding.ActivityPerformanceBinding

/** One row of ArchiveAdapter, whatever the archive list: the adapter and the row's views. */
class ArsipViewHolder(val adapter: ArchiveAdapter, val binding: ActivityPerformanceBinding) : RecyclerView.ViewHolder(binding.root)

// ArchiveAdapter's names for the holder of each list; every list's row is the same.
typealias DiajukanViewHolder = ArsipViewHolder
typealias DikoreksiViewHolder = ArsipViewHolder
typealias DisetujuiViewHolder = ArsipViewHolder
typealias DisposisiViewHolder = ArsipViewHolder
typealias DitelaahViewHolder = ArsipViewHolder
typealias ArsipAltViewHolder = ArsipViewHolder
