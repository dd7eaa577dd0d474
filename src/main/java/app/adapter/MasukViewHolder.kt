package app.adapter

import androidx.recyclerview.widget.RecyclerView
import ui.binding.SummaryBinding

/**
 * An incoming-letter row of VelletraAdapter.
 */
class MasukViewHolder(val binding: SummaryBinding) : RecyclerView.ViewHolder(binding.root)
