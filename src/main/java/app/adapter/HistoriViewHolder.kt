package app.adapter

import androidx.recyclerview.widget.RecyclerView
import timeline.ActivityPerformanceBinding

/**
 * A letter-history row of PerformanceListAdapter (mode 0).
 */
class HistoriViewHolder(val binding: ActivityPerformanceBinding) : RecyclerView.ViewHolder(binding.root)
