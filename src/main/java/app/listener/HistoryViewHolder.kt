package app.listener

import androidx.recyclerview.widget.RecyclerView
import ui.binding.HistoryItemBinding

/** An attendance day of the presence records (PresenceAdapter type 0). */
class HistoryViewHolder(val binding: HistoryItemBinding) : RecyclerView.ViewHolder(binding.root)
