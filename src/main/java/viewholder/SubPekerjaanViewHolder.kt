package viewholder

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemJobBinding

/** A duration row of the duration picker (PresenceAdapter). */
class SubPekerjaanViewHolder(val binding: ItemJobBinding) : RecyclerView.ViewHolder(binding.root)
