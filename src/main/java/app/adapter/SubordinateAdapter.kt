/*
 * Shows DataItemBawahan rows with name and job title, paints selected rows cyan, and narrows the
 * list through SubordinateFilter. Three list fields share state: allItems is the unfiltered
 * source, and filteredItems is what each row's ItemClickListener indexes into. items is what
 * getItemCount and onBindViewHolder read. All three start as the constructor's list, and a
 * completed filter pass points filteredItems and items at the same result list, which keeps bind
 * and click positions aligned.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.DataItemBawahan
import id.go.valdazo.epresence.databinding.ItemSubordinateBinding
import androidx.recyclerview.widget.RecyclerView

class SubordinateAdapter(
    var items: ArrayList<DataItemBawahan>?,
    var activity: DisposisiCallback?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
	
	var filteredItems = items
	/**
	 * Fixed at construction, so filtering always starts from the full list even after items has
	 * been replaced.
	 */
	val allItems = items

	override fun getItemCount(): Int {
		return items!!.size
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val bawahanHolder = (holder as SubordinateViewHolder)
		val item = items!![position] as DataItemBawahan


		val bawahan = items!![position] as DataItemBawahan


		val binding = bawahanHolder.binding
		binding.namaText.text = item.nama
		binding.jabatanText.text = item.jabatan
		// The checkbox is always reset to unchecked. Selection is shown only through the row
		// background: CYAN when selected, WHITE otherwise.
		binding.checkboxSelect.isChecked = false
		val isSelected = bawahan.isSelected
		val row: View = binding.root
		row.setBackgroundColor(if (isSelected) Color.CYAN else Color.WHITE)
		// The listener keeps the bind-time position and resolves the item from
		// subordinateAdapter.filteredItems.
		row.setOnClickListener(ItemClickListener(this, position,0))
	}

	/**
	 * missingId tracks the child being looked up so the exception names the first absent one. The
	 * LinearLayout is only checked for presence.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_subordinate, parent, false)
		// Holds the id of the child view that is checked for presence
		var missingId = R.id.checkbox_select
		val checkBox = view.findViewById<View>(R.id.checkbox_select) as CheckBox?
		if (checkBox != null) {
			// The inflated root must be a RelativeLayout, or this cast throws ClassCastException
			// instead of the missing-view error.
			val layout = view as RelativeLayout
			missingId = R.id.nama_text
			val nameText = view.findViewById<View>(R.id.nama_text) as TextView?
			if (nameText != null) {
				missingId = R.id.jabatan_text
				val jobTitleText = view.findViewById<View>(R.id.jabatan_text) as TextView?
				if (jobTitleText != null) {
					missingId = R.id.subordinate_layout
					if ((view.findViewById<View>(R.id.subordinate_layout) as LinearLayout?) != null) {
						return SubordinateViewHolder(
							ItemSubordinateBinding(layout, checkBox, nameText, jobTitleText)
						)
					}
				}
			}
		}
		val resourceName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}

	override fun getFilter(): Filter = SubordinateFilter(this)
}
