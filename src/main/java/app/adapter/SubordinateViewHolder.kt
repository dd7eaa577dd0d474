package app.adapter

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemSubordinateBinding

/**
 * A subordinate row of SubordinateAdapter.
 */
class SubordinateViewHolder(val binding: ItemSubordinateBinding) : RecyclerView.ViewHolder(binding.root)
