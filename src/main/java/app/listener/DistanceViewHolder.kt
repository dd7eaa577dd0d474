package app.listener

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.DeviceLayoutDistanceBinding

/**
 * A distance row of VelletraAdapter (type 3).
 */
class DistanceViewHolder(val binding: DeviceLayoutDistanceBinding) : RecyclerView.ViewHolder(binding.root)
