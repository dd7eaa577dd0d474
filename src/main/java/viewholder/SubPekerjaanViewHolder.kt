package viewholder

import androidx.recyclerview.widget.RecyclerView
import detail.DetailItemBinding

/** A standard duration of a job to pick (PresenceAdapter type 2). */
class SubPekerjaanViewHolder(val binding: DetailItemBinding) : RecyclerView.ViewHolder(binding.root)
