package app.listener

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemPresenceHistoryBinding

/** An attendance day of the presence records (PresenceAdapter type 0). */
class HistoryViewHolder(val binding: ItemPresenceHistoryBinding) : RecyclerView.ViewHolder(binding.root)
