package app.adapter

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemDetailRowBinding

/** A label and value row of PerformanceListAdapter. */
class DetailViewHolder(val binding: ItemDetailRowBinding) : RecyclerView.ViewHolder(binding.root)
