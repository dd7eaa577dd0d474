/*
 * Feeds a RecyclerView from an untyped list whose element class is set by a single adapter-wide
 * viewType chosen through the constructor. Values 0, 1 and 2 bind three kinds of letter items into
 * summary layouts, 3 binds Distance rows, and any other value binds LocationsItem rows.
 * onCreateViewHolder picks the layout and holder from that field alone, and onBindViewHolder casts
 * both the holder and the element to the matching classes, so the list contents must agree with
 * the constructor used. Letter rows turn a parsed timestamp into relative time and attach an
 * ItemClickListener, while location rows attach a ClickActionListener to their action text.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import ui.binding.SummaryBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.Distance
import id.go.valdazo.epresence.model.LocationsItem
import id.go.valdazo.epresence.model.velletra.DataItemKonsepKhusus
import id.go.valdazo.epresence.model.velletra.DataItemSuratKonsep
import id.go.valdazo.epresence.model.velletra.DataItemSuratMasuk
import id.go.valdazo.epresence.ui.activity.epresence.PersonalInformationActivity
import java.text.SimpleDateFormat
import java.util.Date
import app.listener.ClickActionListener
import app.listener.DistanceViewHolder
import app.listener.LocationViewHolder
import androidx.recyclerview.widget.RecyclerView
import id.go.valdazo.epresence.databinding.DeviceLayoutBinding
import id.go.valdazo.epresence.databinding.DeviceLayoutDistanceBinding

class VelletraAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 0 konsep, 1 khusus, 2 masuk, 3 distance, 4 location
    val viewType: Int
    /**
     * Star-projected, so nothing checks element types when the adapter is built; each bind casts
     * items[position], and a mismatched element throws ClassCastException only when that row is
     * displayed.
     */
    val items : List<*>
    /**
     * Left null by the first constructor; the Distance bind casts it to Context, so viewType 3
     * needs a constructor that sets it or the cast fails.
     */
    var context : Any? = null

    /**
     * Takes the view type as given, so any value outside 0 to 3 falls into the location branches
     * of both create and bind.
     */
    constructor(items: List<*>, viewType: Int) : super(){
        this.items = items
        this.viewType = viewType
    }
    /**
     * Fixes the view type at 3 and keeps the Context that the Distance bind needs to resolve
     * colours, dimensions and theme attributes.
     */
    constructor(context: Context, items: List<*>) : super(){
        this.items = items
        this.viewType = 3
        this.context = context
    }

    /**
     * Fixes the view type at 4, which reaches the location branches, and stores the activity in
     * context.
     */
    constructor(locationList: List<*>, act: PersonalInformationActivity) : super(){
        this.items = locationList
        this.viewType = 4
        this.context = act
    }


    /**
     * The type argument is not read; layout and holder depend only on the adapter's viewType, so
     * every row in one adapter shares a layout. For example, an adapter built with viewType 1
     * inflates summary_khusus_layout and returns a KhususViewHolder for each row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, type: Int) : RecyclerView.ViewHolder {
        val inflated  = if (viewType == 0 || viewType == 1 || viewType == 2) {
            when (viewType) {
                0-> {
                     LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.summary_layout, parent, false)
                }
                1-> {
                     LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.summary_khusus_layout, parent, false)
                }
                else-> {
                     LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.summary_masuk_layout, parent, false)
                }
            }
        } else {
            if (this.viewType == 3) {
                 LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.device_layout_distance, parent, false)
            } else {
                 LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.device_layout, parent, false)
            }
        }

        // Kinds 0 to 2 all bind through SummaryBinding and differ only in the holder class, which
        // onBindViewHolder later casts back to.
        return  when (viewType) {
            0 -> KonsepViewHolder(SummaryBinding.bind(inflated))
            1 -> KhususViewHolder(SummaryBinding.bind(inflated))
            2 -> MasukViewHolder(SummaryBinding.bind(inflated))
            3 -> {
                // look up the required child views; a missing one is reported by its resource name
                val card = inflated as CardView
                // missingId always holds the ID being looked up, so the exception names the first
                // child that is absent.
                var missingId = R.id.distance_value_text
                val valueView = inflated.findViewById<View>(R.id.distance_value_text) as TextView?
                if (valueView != null) {
                    missingId = R.id.device_info_text
                    val infoView = inflated.findViewById<View>(R.id.device_info_text) as TextView?
                    if (infoView != null) {
                        return DistanceViewHolder(DeviceLayoutDistanceBinding(card, valueView, infoView))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(missingId))
            }
            else -> {
                // Works like the distance case but with three children. Once action_text is found,
                // missingId is moved to whichever later child is absent: if action_text and
                // device_value_text exist but device_info_text does not, the message names
                // device_info_text.
                var missingId = R.id.action_text
                val actionView = inflated.findViewById<View>(R.id.action_text) as TextView?
                if (actionView != null) {
                    // The layout root must be a CardView because the binding takes the card as its
                    // root; any other root throws ClassCastException here.
                    val card = inflated as CardView
                    val valueView = inflated.findViewById<View>(R.id.device_value_text) as TextView?
                    if (valueView != null) {
                        val infoView = inflated.findViewById<View>(R.id.device_info_text) as TextView?
                        if (infoView != null) {
                            return LocationViewHolder(DeviceLayoutBinding(card, actionView, valueView, infoView))
                        }
                        missingId = R.id.device_info_text
                    } else {
                        missingId = R.id.device_value_text
                    }
                }
                throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(missingId))
            }
        }
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            //velletra konsep
            0 -> {

                val bh: KonsepViewHolder = holder as KonsepViewHolder
                val summaryBinding = bh.binding
                val item = items.get(position) as DataItemSuratKonsep
                val oldname = item.from
                val timestamp = item.timestamp

                val now = System.currentTimeMillis()

                // A new formatter is built on each bind. The pattern has no zone, so the timestamp
                // is read in the device's default time zone, and text that does not match the
                // pattern throws ParseException out of the bind.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val strDate: Date = sdf.parse(timestamp)

                val time = strDate.time

                summaryBinding.labelOne.setText(oldname)
                summaryBinding.valueTwo.setText(item.status + " : " + item.subject)
                summaryBinding.valueThree.setText(item.message)
                // Uses the first character of from, upper-cased, as the initial; a null from
                // throws at the !! and an empty one throws from substring.
                summaryBinding.labelTwo.setText(oldname!!.substring(0, 1).uppercase())
                // The correction label is made visible first, so a reused row that hid it stays
                // correct. It is hidden only when koreksi equals "0" exactly, compared
                // case-sensitively because ignoreCase is false.
                summaryBinding.labelThree.setText("dikoreksi " + item.koreksi + " kali")
                summaryBinding.labelThree.visibility = View.VISIBLE;
                if (item.koreksi.equals("0", false))
                    summaryBinding.labelThree.visibility = View.GONE


                // A minResolution of 1000 ms keeps seconds as the finest unit: a timestamp 30
                // seconds before now reads as 30 seconds ago, while one 2 hours earlier is phrased
                // in hours.
                val relativeTime =
                    DateUtils.getRelativeTimeSpanString(time, now, 1000)
                summaryBinding.valueOne.setText(
                    relativeTime
                )
                if (holder.itemView.isActivated) {

                }

                // The listener captures the bound position and the tag 1; the khusus and masuk
                // branches pass 2 and 3, so one listener class can tell the three kinds apart.
                summaryBinding.footerLayout.setOnClickListener(
                    ItemClickListener(this, position, 1)
                )
            }

            //khusus
            1 -> {
                val bh: KhususViewHolder = holder as KhususViewHolder
                val summaryBinding = bh.binding
                val item = items.get(position) as DataItemKonsepKhusus
                // Khusus items use appName as the sender and createdAt as the timestamp, with the
                // same date pattern and the same null and empty rules for the initial.
                val oldname = item.appName
                val timestamp = item.createdAt

                val now = System.currentTimeMillis()

                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val strDate: Date = sdf.parse(timestamp)
                val time = strDate.time

                summaryBinding.labelOne.setText(oldname)
                summaryBinding.valueTwo.setText(item.title)
                summaryBinding.valueThree.setText(item.title2)
                summaryBinding.labelTwo.setText(oldname!!.substring(0, 1).uppercase())
                // labelThree ends up hidden on every khusus row, whatever id holds.
                summaryBinding.labelThree.visibility = View.GONE
                if (item.id.equals("0", false))
                    summaryBinding.labelThree.visibility = View.GONE

                val relativeTime =
                    DateUtils.getRelativeTimeSpanString(time, now, 1000)
                summaryBinding.valueOne.setText(
                    relativeTime
                )
                if (holder.itemView.isActivated) {

                }

                summaryBinding.footerLayout.setOnClickListener(
                    ItemClickListener(this, position, 2)
                )
            }

            //masuk
            2 -> {


                val bh: MasukViewHolder = holder as MasukViewHolder
                val summaryBinding = bh.binding
                val item = items.get(position) as DataItemSuratMasuk
                val oldname = item.from
                val timestamp = item.timestamp

                val now = System.currentTimeMillis()

                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val strDate: Date = sdf.parse(timestamp)
                val time = strDate.time

                // Masuk rows show status and subject like konsep rows but have no correction
                // count; labelThree is used for jenisTujuan instead.
                summaryBinding.labelOne.setText(oldname)
                summaryBinding.valueTwo.setText(item.status + " : " + item.subject)
                summaryBinding.valueThree.setText(item.message)
                summaryBinding.labelTwo.setText(oldname!!.substring(0, 1).uppercase())


                val relativeTime =
                    DateUtils.getRelativeTimeSpanString(time, now, 1000)
                summaryBinding.valueOne.setText(
                    relativeTime
                )
                if (holder.itemView.isActivated) {

                }

                // A reused row may still show an earlier row's label, so it is hidden first.
                summaryBinding.labelThree.visibility = View.GONE
                // labelThree shows jenisTujuan only when the equals check against "tembusan"
                // passes.
                if (item.jenisTujuan.equals("tembusan", false)) {
                    val tujuan = item.jenisTujuan
                    summaryBinding.labelThree.setText(tujuan)
                    summaryBinding.labelThree.visibility = View.VISIBLE

                }

                summaryBinding.footerLayout.setOnClickListener(
                    ItemClickListener(this, position, 3)
                )
            }
            3 -> {

                val bh: DistanceViewHolder = holder as DistanceViewHolder


                // Distance rows expect Distance elements, and the distance is shown with a KM
                // suffix built by a string template.
                val item = items.get(position) as Distance

                val binding = bh.binding;
                val distance = item.distance

                val info = item.info

                binding.deviceInfoText.text = info
                binding.distanceValueText.text = "$distance KM"

                // Only the first row is highlighted, with a blue card, no elevation and white
                // text. Holders are recycled, so the else branch must reset every property changed
                // here, or a reused holder would keep the highlight.
                if (position == 0) {
                    binding.root.setCardBackgroundColor(Color.parseColor("#389AFF"))
                    binding.root.setCardElevation(0f)
                    binding.distanceValueText.setTextColor(
                        ContextCompat.getColor(
                            context as Context,
                            R.color.white
                        )
                    );
                    binding.deviceInfoText.setTextColor(
                        ContextCompat.getColor(
                            context as Context,
                            R.color.white
                        )
                    );
                    binding.distanceValueText.setText("$distance KM")
                } else {
                    // A holder that showed row 0 gets the layout's card and text colours back.
                    val ctx = context as Context
                    binding.root.setCardBackgroundColor(
                        ContextCompat.getColor(ctx, androidx.cardview.R.color.cardview_light_background)
                    )
                    binding.root.setCardElevation(
                        ctx.resources.getDimension(androidx.cardview.R.dimen.cardview_default_elevation)
                    )
                    // Reads textColorSecondary from the context's theme as a ColorStateList. The
                    // read has to happen before recycle, which hands the TypedArray back after a
                    // single use.
                    val attrs = ctx.obtainStyledAttributes(intArrayOf(android.R.attr.textColorSecondary))
                    val textColors = attrs.getColorStateList(0)
                    attrs.recycle()
                    binding.distanceValueText.setTextColor(textColors)
                    binding.deviceInfoText.setTextColor(textColors)
                }


            }

            //others
            else -> {
                // Location rows cast the element to LocationsItem and show its coordinates as lat,
                // long.
                val bh: LocationViewHolder = holder as LocationViewHolder
                val item = (items.get(position)) as LocationsItem

                val lat = item.lat
                val longe = item.long
                val info = item.info

                val binding = bh.binding;
                binding.deviceInfoText.text = info
                binding.deviceValueText.text = "$lat, $longe"

                // ClickActionListener receives the coordinates, this adapter and 0. It is rebuilt
                // on each bind, so a recycled row does not keep a previous item's coordinates.
                binding.actionText.setOnClickListener(
                    ClickActionListener(
                        lat,
                        longe,
                        this@VelletraAdapter,
                        0
                    )
                )
            }
        }
    }

    /**
     * Every branch returns items.size, so the count is the list size whatever the view type; an
     * empty list shows no rows and onBindViewHolder is not called.
     */
    override fun getItemCount(): Int {
        return when (this.viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            3 -> items.size
            else -> items.size
        }
    }



}
