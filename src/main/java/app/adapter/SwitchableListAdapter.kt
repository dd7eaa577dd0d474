/*
 * Shows either disposition recipients or change-log entries, depending on which public constructor
 * is called. The private constructor stores a fixed mode and keeps the list as List<Any>.
 * onCreateViewHolder inflates the matching layout and builds its binding by hand, and
 * onBindViewHolder casts each element back to the mode's model type. Any mode other than
 * MODE_RECIPIENT is handled as the change-log case.
 */
package app.adapter

import android.view.View
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.listener.ChangeLogViewHolder
import id.go.valdazo.epresence.databinding.ItemChangeLogBinding
import id.go.valdazo.epresence.databinding.ItemRecipientBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.ChangeLog
import id.go.valdazo.epresence.model.velletra.DataItemPenerimaDispo

class SwitchableListAdapter private constructor(
    val mode: Int,
    val items: List<Any>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Selects MODE_RECIPIENT, so rows use item_recipient and bind the DataItemPenerimaDispo name
     * and job title.
     */
    constructor(context: Context, items: List<DataItemPenerimaDispo>?)
            : this(MODE_RECIPIENT, items)

    /**
     * Selects MODE_CHANGELOG; for example, SwitchableListAdapter(logs) takes every else branch
     * below.
     */
    constructor(items: List<ChangeLog>?) : this(MODE_CHANGELOG, items)

    override fun getItemCount(): Int {
        // Both modes count the list directly, so a null items list throws NullPointerException
        // here.
        return when(mode) {
            MODE_RECIPIENT -> items!!.size
            else -> items!!.size
        }

    }

    /**
     * The holder must come from onCreateViewHolder of this same adapter. A mode that does not match the holder type
     * fails on the cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(mode) {
            MODE_RECIPIENT -> {
                val recipienhtHolder = (holder as RecipientViewHolder)
                val recipient = items!![position] as DataItemPenerimaDispo
                val binding = recipienhtHolder.binding
                binding.namaText.text = recipient.nama
                binding.jabatanText.text = recipient.jabatan
            }
            else -> {
                val changeLogHolder = (holder as ChangeLogViewHolder)
                val changeLog = items!![position] as ChangeLog
                // released is shown as the card title and desc as its body text.
                val title = changeLog.released
                val desc = changeLog.desc
                val binding = changeLogHolder.binding
                binding.changeLogTitle.text = title
                binding.changeLogDesc.text = desc
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(mode) {
            MODE_RECIPIENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recipient, parent, false)
                // The root must be a RelativeLayout. The cast runs before any child lookup, so a
                // wrong root throws ClassCastException rather than the missing-view error.
                val layout = view as RelativeLayout
                // Holds the id of the child view that is checked for presence
                var missingId = R.id.recipient_image
                // The image is only checked for presence and is not kept in the binding.
                if ((view.findViewById<View>(R.id.recipient_image) as ImageView?) != null) {
                    missingId = R.id.nama_text
                    val titleView = view.findViewById<View>(R.id.nama_text) as TextView?
                    if (titleView != null) {
                        missingId = R.id.jabatan_text
                        val descView = view.findViewById<View>(R.id.jabatan_text) as TextView?
                        if (descView != null) {
                            return RecipientViewHolder(
                                ItemRecipientBinding(layout, titleView, descView)
                            )
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_change_log, parent, false)
                val card = view as CardView
                // Tracks the first absent child the same way as the recipient branch, so the
                // exception names change_log_title when both children are missing.
                var missingId = R.id.change_log_title
                val titleView = view.findViewById<View>(R.id.change_log_title) as TextView?
                if (titleView != null) {
                    missingId = R.id.change_log_desc
                    val descView = view.findViewById<View>(R.id.change_log_desc) as TextView?
                    if (descView != null) {
                        return ChangeLogViewHolder(
                            ItemChangeLogBinding(card, titleView, descView)
                        )
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * Private, so only this class's constructors can pick a mode value.
     */
    private companion object {
        const val MODE_RECIPIENT = 0
        const val MODE_CHANGELOG = 1
    }

}
