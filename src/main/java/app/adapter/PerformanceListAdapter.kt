/*
 * Adapts one RecyclerView list whose row layout is fixed by the constructor's viewType rather than
 * by each item, so every row in one adapter instance uses the same layout and model type.
 * onCreateViewHolder inflates the layout for that viewType, checks that each required child view
 * exists, and wraps the found views in a binding and a matching holder. onBindViewHolder then
 * casts both the holder and the item at the position to the types for the same viewType and fills
 * the binding's views. Letter-history rows form a timeline whose connector lines depend on the
 * row's place in the list. Service and performance rows also get a click listener built from the
 * adapter and the row position.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout


import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.HistoryServiceItem
import id.go.valdazo.epresence.model.velletra.DetailkhususItem
import id.go.valdazo.epresence.model.velletra.Histori
import id.go.valdazo.epresence.model.performance.PerformanceItem

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import id.go.valdazo.epresence.databinding.ItemLetterHistoryBinding
import id.go.valdazo.epresence.databinding.ItemDetailRowBinding
import id.go.valdazo.epresence.databinding.ItemServiceHistoryBinding
import app.listener.ServiceViewHolder
import kinerja.PerformanceViewHolder
import id.go.valdazo.epresence.databinding.ItemPerformanceBinding
import util.DateFormatUtils

// viewType picks the list shown: 0 letter history, 1 letter details, 2 service history, else performance items
class PerformanceListAdapter(val viewType: Int, val items: List<Any?>) : RecyclerView.Adapter<ViewHolder>(){

    /**
     * Every branch returns the size of items, so the count is the same whatever the viewType.
     */
    override fun getItemCount(): Int {
        return when(viewType){
            0 -> items!!.size
            1 -> items!!.size
            2 -> items!!.size
            else -> items!!.size
        }
    }

    /**
     * The itemViewType argument is not used; the layout comes from the adapter's viewType. Each
     * layout is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): ViewHolder {
        when(viewType){
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_letter_history, parent, false)
                // id of the view looked up last, named in the error when it is missing
                var id = R.id.bottom_line
                // Each lookup is preceded by an update to id, so when a check fails, id still
                // names the view that was missing. For example, if message_text is absent, id
                // holds R.id.message_text when the exception below is built.
                val bottomLine = view.findViewById<View>(R.id.bottom_line)
                if (bottomLine != null) {
                    id = R.id.message_text
                    val messageText = view.findViewById<View>(R.id.message_text) as TextView?
                    if (messageText != null) {
                        id = R.id.status_icon
                        val statusIcon = view.findViewById<View>(R.id.status_icon) as ImageView?
                        if (statusIcon != null) {
                            id = R.id.top_line
                            val topLine = view.findViewById<View>(R.id.top_line)
                            if (topLine != null) {
                                id = R.id.flow_text
                                val flowText = view.findViewById<View>(R.id.flow_text) as TextView?
                                if (flowText != null) {
                                    id = R.id.history_date_text
                                    val dateText = view.findViewById<View>(R.id.history_date_text) as TextView?
                                    if (dateText != null) {
                                        id = R.id.sender_text
                                        val senderText = view.findViewById<View>(R.id.sender_text) as TextView?
                                        if (senderText != null) {
                                            id = R.id.time_text
                                            val timeText = view.findViewById<View>(R.id.time_text) as TextView?
                                            if (timeText != null) {
                                                // The root is cast to LinearLayout, so a layout with
                                                // another root type throws ClassCastException here
                                                // instead of the missing-view error.
                                                val binding = ItemLetterHistoryBinding(view as LinearLayout, bottomLine, messageText, statusIcon,
                                                        topLine, flowText, dateText, senderText, timeText)
                                                return HistoriViewHolder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This point is reached only when one of the lookups above returned null.
                // getResourceName returns the full resource name of the id, which goes into the
                // error message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail_row, parent, false)
                var id = R.id.label_text
                val labelText = view.findViewById<View>(R.id.label_text) as TextView?
                if (labelText != null) {
                    id = R.id.separator_text
                    // separator_text is only checked for presence; it is not passed to the
                    // binding.
                    if ((view.findViewById<View>(R.id.separator_text) as TextView?) != null) {
                        id = R.id.value_text
                        val valueText = view.findViewById<View>(R.id.value_text) as TextView?
                        if (valueText != null) {
                            val binding = ItemDetailRowBinding(view as LinearLayout, labelText, valueText)
                            return DetailViewHolder(binding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_service_history, parent, false)
                // The cast happens before any lookup, so a root that is not a ConstraintLayout
                // fails with ClassCastException before any view is checked.
                val layout = view as ConstraintLayout
                var id = R.id.date_text
                val dateText = view.findViewById<View>(R.id.date_text) as TextView?
                if (dateText != null) {
                    id = R.id.type_text
                    val typeText = view.findViewById<View>(R.id.type_text) as TextView?
                    if (typeText != null) {
                        id = R.id.divider_view
                        // divider_view must exist, but it is not stored in the binding.
                        if (view.findViewById<View>(R.id.divider_view) != null) {
                            val binding = ItemServiceHistoryBinding(layout, dateText, typeText)
                            return ServiceViewHolder(binding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_performance, parent, false)
                val layout = view as ConstraintLayout
                var id = R.id.date_text
                val dateText = view.findViewById<View>(R.id.date_text) as TextView?
                if (dateText != null) {
                    id = R.id.description_text
                    val descriptionText = view.findViewById<View>(R.id.description_text) as TextView?
                    if (descriptionText != null) {
                        id = R.id.name_text
                        val nameText = view.findViewById<View>(R.id.name_text) as TextView?
                        if (nameText != null) {
                            id = R.id.divider_view
                            // As with the service row, divider_view is required but left out of
                            // the binding.
                            if (view.findViewById<View>(R.id.divider_view) != null) {
                                val binding = ItemPerformanceBinding(layout, dateText, descriptionText, nameText)
                                return PerformanceViewHolder(binding)
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

        /**
         * Each cast relies on the holder having been created by onCreateViewHolder with the same
         * viewType, so holder types always line up. An item of another model type in items throws
         * ClassCastException.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when(viewType){
                0 -> {
                    holder as HistoriViewHolder
                    (items!![position] as Histori).let { data->
                        items.size.let { cnt->
                            holder.binding.messageText.text = data.pesan
                            // When the timestamp does not match this pattern, the ParseException
                            // is printed and date stays null, so the date text is set to an empty
                            // string. On a successful parse it shows the day and abbreviated
                            // month, using the default locale.
                            val inputPattern = "yyyy-MM-dd HH:mm:ss"
                            val sdf: SimpleDateFormat = SimpleDateFormat(inputPattern)
                            var date: Date? = null
                            try {
                                date = sdf.parse(data.timestamp)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            var d = ""
                            if (date != null) d = SimpleDateFormat("d MMM").format(date)
                            holder.binding.historyDateText.text = d
                            // The same timestamp is parsed a second time to get the hour and
                            // minute. For example, a time of 14:05:30 becomes "14:05", and a
                            // failed parse leaves the time text empty.
                            val inputPattern2 = "yyyy-MM-dd HH:mm:ss"
                            val sdf2 = SimpleDateFormat(inputPattern2)
                            var date2: Date? = null
                            var hasil = ""
                            try {
                                date2 = sdf2.parse(data.timestamp)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            if (date2 != null) hasil = SimpleDateFormat("HH:mm").format(date2)
                            holder.binding.timeText.text = hasil
                            holder.binding.flowText.text = data.alur
                            holder.binding.senderText.text = "Dari "+data.pengirim +"\n\nKepada "+ data.penerima
                            // These lines draw the timeline connectors: the first row hides its
                            // top line and the last row hides its bottom line. INVISIBLE keeps the
                            // space the line takes up. With three items, row 0 hides its top line,
                            // row 2 hides its bottom line, and row 1 shows both. A single item
                            // hides both.
                            if (position == 0) {
                                holder.binding.topLine.visibility = View.INVISIBLE
                            } else holder.binding.topLine.visibility = View.VISIBLE
                            val i = cnt-1
                            if (position == i) {
                                holder.binding.bottomLine.visibility = View.INVISIBLE
                            } else holder.binding.bottomLine.visibility = View.VISIBLE
                            // The !! throws NullPointerException when alur is null, even though
                            // flowText above already accepted the value.
                            val str = data.alur!!
                            // The icon is cleared first because holders are reused; otherwise a
                            // row whose text matches neither substring would keep the previous
                            // row's icon. Both checks are case-sensitive. When both substrings
                            // occur, the second check runs last, so ic_paraf is shown.
                            holder.binding.statusIcon.setImageDrawable(null)
                            if (str.contains("koreksi")) {
                                holder.binding.statusIcon.setImageResource(R.drawable.ic_correct)
                            }
                            if (str.contains("setuju")) {
                                holder.binding.statusIcon.setImageResource(R.drawable.ic_paraf)
                            }
                        }
                    }
                }
                1 -> {
                    holder as DetailViewHolder
                    (items!![position] as DetailkhususItem).let { data->
                        holder.binding.labelText.text = data.label
                        holder.binding.valueText.text = data.value
                    }
                }
                2 -> {
                    holder as ServiceViewHolder
                    (items!![position] as HistoryServiceItem).let { data->
                        val tgl = data.tanggal
                        val jenis = data.jenisjaldinKd
                        var vjns = ""
                        // Only the codes "dd" and "dl" map to a label. Any other code, including
                        // null, leaves the type text empty.
                        if(jenis == "dd"){
                            vjns = "Dinas Dalam Daerah"
                        } else if(jenis == "dl"){
                            vjns = "Dinas Luar Daerah"
                        }
                        // The date is converted with toString before it is passed to
                        // DateFormatUtils.formatDate, which produces the displayed text.
                        holder.binding.dateText.text = DateFormatUtils.formatDate(tgl.toString())
                        holder.binding.typeText.text = vjns

                        // A new listener replaces the previous one on every bind. It captures the
                        // position at bind time, along with the constant 5, which differs from the
                        // 6 used for performance rows.
                        holder.binding.root.setOnClickListener(ItemClickListener(this, position, 5))
                    }
                }
                else -> {
                    holder as PerformanceViewHolder
                    (items!![position] as PerformanceItem).let { data->
                        val tgl = data.tglKinerja
                        val nama = data.namaPekerjaan
                        val uraian = data.uraianPekerjaan
                        holder.binding.dateText.text = DateFormatUtils.formatDate(tgl.toString())
                        // nameText gets the string form of namaPekerjaan, while descriptionText
                        // below receives uraianPekerjaan directly.
                        holder.binding.nameText.text = nama.toString()
                        holder.binding.descriptionText.text = uraian

                        // As with service rows, the listener is rebuilt on each bind with this
                        // adapter, the bound position and the constant 6.
                        holder.binding.root.setOnClickListener(ItemClickListener(this, position, 6))
                    }
                }
            }
        }
}
