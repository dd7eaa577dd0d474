package kinerja

import androidx.recyclerview.widget.RecyclerView
import performance.PerformanceItemBinding

/** A work-log row of PerformanceListAdapter. */
class PerformanceViewHolder(val binding: PerformanceItemBinding) : RecyclerView.ViewHolder(binding.root)
