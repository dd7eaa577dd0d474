package app.adapter

import androidx.recyclerview.widget.RecyclerView
import detail.DetailItemBinding

/** A label and value row of PerformanceListAdapter. */
class DetailViewHolder(val binding: DetailItemBinding) : RecyclerView.ViewHolder(binding.root)
