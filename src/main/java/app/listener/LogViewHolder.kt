package app.listener

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemPresenceLogBinding

/** A presence log kept on the device (PresenceAdapter type 1). */
class LogViewHolder(val binding: ItemPresenceLogBinding) : RecyclerView.ViewHolder(binding.root)
