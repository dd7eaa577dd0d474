package app.adapter

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemRecipientBinding

/**
 * A disposition recipient row of SwitchableListAdapter.
 */
class RecipientViewHolder(val binding: ItemRecipientBinding) : RecyclerView.ViewHolder(binding.root)
