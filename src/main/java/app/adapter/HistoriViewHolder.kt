package app.adapter

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemLetterHistoryBinding

/**
 * A letter-history row of PerformanceListAdapter (mode 0).
 */
class HistoriViewHolder(val binding: ItemLetterHistoryBinding) : RecyclerView.ViewHolder(binding.root)
