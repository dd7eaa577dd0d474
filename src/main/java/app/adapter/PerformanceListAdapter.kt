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

import timeline.ActivityPerformanceBinding
import detail.DetailItemBinding
import service.ActivityBinding
import app.listener.ServiceViewHolder
import kinerja.PerformanceViewHolder
import performance.PerformanceItemBinding
import dates.DateFormatUtils
import text.StringUtils

// viewType picks the list shown: 0 letter history, 1 letter details, 2 service history, else performance items
class PerformanceListAdapter(val viewType: Int, val items: ArrayList<*>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Every mode needs a non-null items list, because a null list throws NullPointerException
     * here. The count is the list size whatever viewType is.
     */
    override fun getItemCount(): Int {
        return when(viewType){
            0 -> items!!.size
            1 -> items!!.size
            2 -> items!!.size
            else -> items!!.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        when(viewType){
            0 -> {
                // Child views are checked in a fixed order. The first one that is missing stops
                // the checks, and the thrown error names the id held at that moment.
                val view = LayoutInflater.from(parent.context).inflate(2131558505, parent, false)
                // id of the view looked up last, named in the error when it is missing
                var id = 2131362118
                val bottomLine = view.findViewById<View>(2131362118)
                if (bottomLine != null) {
                    id = 2131362440
                    val messageText = view.findViewById<View>(2131362440) as TextView?
                    if (messageText != null) {
                        id = 2131362442
                        val statusIcon = view.findViewById<View>(2131362442) as ImageView?
                        if (statusIcon != null) {
                            id = 2131362546
                            val topLine = view.findViewById<View>(2131362546)
                            if (topLine != null) {
                                id = 2131362549
                                val flowText = view.findViewById<View>(2131362549) as TextView?
                                if (flowText != null) {
                                    id = 2131362574
                                    val dateText = view.findViewById<View>(2131362574) as TextView?
                                    if (dateText != null) {
                                        id = 2131362665
                                        val senderText = view.findViewById<View>(2131362665) as TextView?
                                        if (senderText != null) {
                                            id = 2131362687
                                            val timeText = view.findViewById<View>(2131362687) as TextView?
                                            if (timeText != null) {
                                                val binding = ActivityPerformanceBinding(view as LinearLayout, bottomLine, messageText, statusIcon,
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
                // getResourceName turns the last id tried into its resource name, so the message
                // names the missing view. No holder is returned on this path.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558480, parent, false)
                var id = 2131362274
                val labelText = view.findViewById<View>(2131362274) as TextView?
                if (labelText != null) {
                    id = 2131362632
                    // This view must exist, but it is not kept in the binding.
                    if ((view.findViewById<View>(2131362632) as TextView?) != null) {
                        id = 2131362666
                        val valueText = view.findViewById<View>(2131362666) as TextView?
                        if (valueText != null) {
                            val binding = DetailItemBinding(view as LinearLayout, labelText, valueText, 15, false)
                            return DetailViewHolder(binding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558507, parent, false)
                // The root is cast before any child check, so a root of another type throws
                // ClassCastException before any missing view is reported.
                val layout = view as ConstraintLayout
                var id = 2131362581
                val dateText = view.findViewById<View>(2131362581) as TextView?
                if (dateText != null) {
                    id = 2131362610
                    val typeText = view.findViewById<View>(2131362610) as TextView?
                    if (typeText != null) {
                        id = 2131362669
                        // This view must exist, but it is not kept. The root is passed twice, as
                        // the layout and as the clickable container.
                        if (view.findViewById<View>(2131362669) != null) {
                            val binding = ActivityBinding(layout, layout, dateText, typeText)
                            return ServiceViewHolder(binding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(2131558513, parent, false)
                val layout = view as ConstraintLayout
                var id = 2131362581
                val dateText = view.findViewById<View>(2131362581) as TextView?
                if (dateText != null) {
                    id = 2131362582
                    val descriptionText = view.findViewById<View>(2131362582) as TextView?
                    if (descriptionText != null) {
                        id = 2131362607
                        val nameText = view.findViewById<View>(2131362607) as TextView?
                        if (nameText != null) {
                            id = 2131362669
                            if (view.findViewById<View>(2131362669) != null) {
                                val binding = PerformanceItemBinding(layout, layout, dateText, descriptionText, nameText)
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

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when(viewType){
                0 -> {
                    // The cast holds only because this adapter creates holders from the same
                    // viewType it binds with. A different holder type would throw
                    // ClassCastException.
                    holder as HistoriViewHolder
                    (items!![position] as Histori).let { data->
                        items.size.let { cnt->
                            holder.binding.messageText.text = data.pesan
                            val inputPattern = "yyyy-MM-dd HH:mm:ss"
                            val sdf: SimpleDateFormat = SimpleDateFormat(inputPattern)
                            var date: Date? = null
                            try {
                                // A timestamp that does not match the pattern leaves date null.
                                // The stack trace is only printed, and the date text is set empty.
                                date = sdf.parse(data.timestamp)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            var d = ""
                            // "d MMM" gives the day with no leading zero and the short month name
                            // in the default locale.
                            if (date != null) d = SimpleDateFormat("d MMM").format(date)
                            holder.binding.dateText.text = d
                            val inputPattern2 = "yyyy-MM-dd HH:mm:ss"
                            val sdf2 = SimpleDateFormat(inputPattern2)
                            var date2: Date? = null
                            var hasil = ""
                            try {
                                // The same timestamp is parsed a second time for the time text,
                                // and a failure here leaves that text empty.
                                date2 = sdf2.parse(data.timestamp)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            if (date2 != null) hasil = SimpleDateFormat("HH:mm").format(date2)
                            holder.binding.timeText.text = hasil
                            holder.binding.flowText.text = data.alur
                            holder.binding.senderText.text = "Dari "+data.pengirim +"\n\nKepada "+ data.penerima
                            // The connector above the first row and the one below the last row are
                            // hidden, so the timeline does not run past its ends. With one item,
                            // both are hidden.
                            if (position == 0) {
                                holder.binding.topLine.visibility = View.INVISIBLE
                            }
                            val i = cnt-1
                            if (position == i) {
                                holder.binding.bottomLine.visibility = View.INVISIBLE
                            }
                            // alur must not be null here, or the !! throws.
                            val str = data.alur!!
                            if (StringUtils.containsText(str, "koreksi")) {
                                holder.binding.statusIcon.setImageResource(R.drawable.ic_correct)
                            }
                            // This check runs after the "koreksi" check, so when alur contains
                            // both words this icon wins. When it contains neither, the icon is not
                            // set here.
                            if (StringUtils.containsText(data.alur, "setuju")) {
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
                        // Any code other than "dd" or "dl" leaves the type text empty.
                        if(jenis == "dd"){
                            vjns = "Dinas Dalam Daerah"
                        } else if(jenis == "dl"){
                            vjns = "Dinas Luar Daerah"
                        }
                        holder.binding.dateText.text = DateFormatUtils.formatDate(tgl.toString())
                        holder.binding.typeText.text = vjns

                        // The last argument is 5 for service rows and 6 for performance rows, so
                        // clicks from the two lists reach the listener with different values.
                        holder.binding.container.setOnClickListener(ItemClickListener(this, position, 5))
                    }
                }
                else -> {
                    holder as PerformanceViewHolder
                    (items!![position] as PerformanceItem).let { data->
                        val tgl = data.tglKinerja
                        val nama = data.namaPekerjaan
                        val uraian = data.uraianPekerjaan
                        holder.binding.dateText.text = DateFormatUtils.formatDate(tgl.toString())
                        holder.binding.nameText.text = nama.toString()
                        holder.binding.descriptionText.text = uraian

                        holder.binding.container.setOnClickListener(ItemClickListener(this, position, 6))
                    }
                }
            }
        }
}
