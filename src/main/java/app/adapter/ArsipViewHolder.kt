package app.adapter

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.ItemArsipBinding

/** One row of ArchiveAdapter, whatever the archive list: the adapter and the row's views. */
class ArsipViewHolder(val adapter: ArchiveAdapter, val binding: ItemArsipBinding) : RecyclerView.ViewHolder(binding.root)
