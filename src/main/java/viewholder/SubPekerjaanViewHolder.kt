package viewholder

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemOptionBinding

/** A standard duration of a job to pick (PresenceAdapter type 2). */
class SubPekerjaanViewHolder(val binding: ItemOptionBinding) : RecyclerView.ViewHolder(binding.root)
