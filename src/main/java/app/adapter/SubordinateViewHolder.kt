package app.adapter

import androidx.recyclerview.widget.RecyclerView
import itembinding.RecyclerItemBawahanBinding

/**
 * A subordinate row of SubordinateAdapter.
 */
class SubordinateViewHolder(val binding: RecyclerItemBawahanBinding) : RecyclerView.ViewHolder(binding.root)
