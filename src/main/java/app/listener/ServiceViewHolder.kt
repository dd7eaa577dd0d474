package app.listener

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemServiceHistoryBinding

/** A business-travel submission of the service history (PerformanceListAdapter mode 2). */
class ServiceViewHolder(val binding: ItemServiceHistoryBinding) : RecyclerView.ViewHolder(binding.root)
