package app.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.SummaryBinding

/**
 * A draft row of VelletraAdapter.
 */
class KonsepViewHolder(val binding: SummaryBinding) : RecyclerView.ViewHolder(binding.root)
