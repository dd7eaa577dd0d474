package app.listener

import androidx.recyclerview.widget.RecyclerView
import binding.DetailItemBinding

/**
 * A change-log card of SwitchableListAdapter.
 */
class ChangeLogViewHolder(val binding: DetailItemBinding) : RecyclerView.ViewHolder(binding.root)
