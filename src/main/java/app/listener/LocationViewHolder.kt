package app.listener

import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.DeviceLayoutBinding

/**
 * A location row of VelletraAdapter (type 4).
 */
class LocationViewHolder(val binding: DeviceLayoutBinding) : RecyclerView.ViewHolder(binding.root)
