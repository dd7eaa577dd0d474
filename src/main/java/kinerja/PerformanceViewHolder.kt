package kinerja

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemPerformanceBinding

/** A work-log row of PerformanceListAdapter. */
class PerformanceViewHolder(val binding: ItemPerformanceBinding) : RecyclerView.ViewHolder(binding.root)
