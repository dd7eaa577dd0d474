package app.listener

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemChangeLogBinding

/**
 * A change-log card of SwitchableListAdapter.
 */
class ChangeLogViewHolder(val binding: ItemChangeLogBinding) : RecyclerView.ViewHolder(binding.root)
