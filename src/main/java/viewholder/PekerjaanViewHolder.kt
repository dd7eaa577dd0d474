package viewholder

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemJobBinding

/** A job row of the job picker (PresenceAdapter). */
class PekerjaanViewHolder(val binding: ItemJobBinding) : RecyclerView.ViewHolder(binding.root)
