package app.listener

import androidx.recyclerview.widget.RecyclerView
import service.ActivityBinding

/** A business-travel history row of PerformanceListAdapter. */
class ServiceViewHolder(val binding: ActivityBinding) : RecyclerView.ViewHolder(binding.root)
