/*
 * Binds each action to a recycled CheckBox. The box's checked state is read from and written to
 * the activity's tindakanList, so the list, not the views, holds the selection while scrolling.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.DataItemTindakan
import id.go.valdazo.epresence.ui.activity.velletra.DisposisiLanjutanActivity

/**
 * The disposition actions of DisposisiLanjutanActivity, one check box each; checking an action
 * adds it to the activity's tindakanList, unchecking takes it out.
 */
class TindakanAdapter(
    val context: Context,
    val items: List<DataItemTindakan>,
    val activity: DisposisiLanjutanActivity
) : RecyclerView.Adapter<TindakanAdapter.TindakanViewHolder>() {

    class TindakanViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    /**
     * The item_tindakan layout's root must be a CheckBox, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TindakanViewHolder =
        TindakanViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tindakan, parent, false) as CheckBox)

    override fun onBindViewHolder(holder: TindakanViewHolder, position: Int) {
        val item = items[position]
        /**
         * Detaching the old listener first stops the isChecked assignment below from firing the
         * previous row's listener on this row's item.
         */
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.tindakan
        /**
         * Uses DataItemTindakan equality. The listener fires only on a change, so an item is added
         * once per check.
         */
        holder.checkBox.isChecked = activity.tindakanList.contains(item)
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            if (checked) activity.tindakanList.add(item) else activity.tindakanList.remove(item)
        }
    }

    override fun getItemCount(): Int = items.size
}
