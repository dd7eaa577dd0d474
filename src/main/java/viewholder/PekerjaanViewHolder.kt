package viewholder

import androidx.recyclerview.widget.RecyclerView
import detail.DetailItemBinding

/** A job to pick (PresenceAdapter type 3). */
class PekerjaanViewHolder(val binding: DetailItemBinding) : RecyclerView.ViewHolder(binding.root)
