package app.listener

import androidx.recyclerview.widget.RecyclerView
import views.ActivityBinding

/**
 * A distance row of VelletraAdapter (type 3).
 */
class DistanceViewHolder(val binding: ActivityBinding) : RecyclerView.ViewHolder(binding.root)
