package app.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.SummaryBinding

/**
 * A special-draft row of VelletraAdapter.
 */
class KhususViewHolder(val binding: SummaryBinding) : RecyclerView.ViewHolder(binding.root)
