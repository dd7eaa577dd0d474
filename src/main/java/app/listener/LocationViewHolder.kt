package app.listener

import androidx.recyclerview.widget.RecyclerView
import views.ActivityBinding

/**
 * A location row of VelletraAdapter (type 4).
 */
class LocationViewHolder(val binding: ActivityBinding) : RecyclerView.ViewHolder(binding.root)
