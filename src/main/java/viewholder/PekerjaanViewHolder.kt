package viewholder

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemOptionBinding

/** A job to pick (PresenceAdapter type 3). */
class PekerjaanViewHolder(val binding: ItemOptionBinding) : RecyclerView.ViewHolder(binding.root)
