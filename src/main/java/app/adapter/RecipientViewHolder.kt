package app.adapter

import androidx.recyclerview.widget.RecyclerView
import binding.DetailItemBinding

/**
 * A disposition recipient row of SwitchableListAdapter.
 */
class RecipientViewHolder(val binding: DetailItemBinding) : RecyclerView.ViewHolder(binding.root)
