package app.listener

import androidx.recyclerview.widget.RecyclerView
import service.ActivityBinding

/** A business-travel submission of the service history (PerformanceListAdapter mode 2). */
class ServiceViewHolder(val binding: ActivityBinding) : RecyclerView.ViewHolder(binding.root)
