package app.listener

import androidx.recyclerview.widget.RecyclerView
import ui.binding.LogItemBinding

/** A presence log kept on the device (PresenceAdapter type 1). */
class LogViewHolder(val binding: LogItemBinding) : RecyclerView.ViewHolder(binding.root)
