/*
 * Fills the rows of a RecyclerView list from records of several kinds, all through one adapter. A
 * constructor overload sets type once, and the caller then fills items with objects of the one
 * class that type expects. onCreateViewHolder builds the same ArsipViewHolder around a newly
 * inflated ItemArsipBinding in every case. onBindViewHolder switches on type, casts the item at
 * the position, and writes its title, status, relative time and avatar into the binding. It also
 * attaches two ArsipClickListener instances to each row.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.DataItemArsip
import id.go.valdazo.epresence.model.velletra.DataItemArsipDiajukan
import id.go.valdazo.epresence.model.velletra.DataItemArsipDikoreksi
import id.go.valdazo.epresence.model.velletra.DataItemArsipDisetujui
import id.go.valdazo.epresence.model.velletra.DataItemArsipDisposisi
import id.go.valdazo.epresence.model.velletra.DataItemArsipDitelaah
import id.go.valdazo.epresence.databinding.ItemArsipBinding
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.velletra.arsip.ArsipCallbackHandler
import app.velletra.arsip.ResponseHandler
import app.holder.TypedHolder
import app.velletra.arsip.ArsipDetailOpener

/**
 * One adapter serves seven row kinds. The constructor overload fixes type, and type picks both the
 * holder class and the item class the list must hold. Every holder inflates the same
 * ItemArsipBinding, so each bind branch decides which of its views are filled or hidden.
 */
class ArchiveAdapter : RecyclerView.Adapter<ViewHolder> {

    // Selects which kind of archive item this adapter shows
    val type: Int
    /**
     * Passed to Glide as the request context for the full-size avatar load in every bind branch.
     * Thumbnail requests use the item view's context instead.
     */
    val context: Context
    /**
     * Holds whatever object was passed to the chosen constructor. It is typed Any? so that all
     * four overload families can store their differently typed argument in the same field.
     */
    val source: Any?
    val items: ArrayList<Any> = ArrayList()

    /**
     * ArsipDetailOpener without a flag gives type 1 (DataItemArsipDiajukan rows). With a flag it gives
     * type 4 (DataItemArsipDisposisi rows).
     */
    constructor(context: Context, source: ArsipDetailOpener?) : super() {
        type = 1
        this.context = context
        this.source = source
    }

    // The extra parameter only tells this overload apart from the one above
    constructor(context: Context, source: ArsipDetailOpener?, flag: Byte) : super() {
        type = 4
        this.context = context
        this.source = source
    }

    /**
     * ArsipCallbackHandler without a flag gives type 2, so items must hold DataItemArsipDikoreksi
     * objects.
     */
    constructor(context: Context, source: ArsipCallbackHandler?) : super() {
        type = 2
        this.context = context
        this.source = source
    }

    /**
     * The flag's value is never read; only its presence selects type 5, whose rows must be
     * DataItemArsipDitelaah objects.
     */
    constructor(context: Context, source: ArsipCallbackHandler?, flag: Byte) : super() {
        type = 5
        this.context = context
        this.source = source
    }

    /**
     * TypedHolder without a flag gives type 3 (DataItemArsipDisetujui rows). With a flag it gives
     * type 6, which binds DataItemArsip rows too.
     */
    constructor(context: Context, source: TypedHolder?) : super() {
        type = 3
        this.context = context
        this.source = source
    }

    constructor(context: Context, source: TypedHolder?, flag: Byte) : super() {
        type = 6
        this.context = context
        this.source = source
    }

    /**
     * ResponseHandler has a single overload, giving type 0, which binds DataItemArsip rows.
     */
    constructor(context: Context, source: ResponseHandler?) : super() {
        type = 0
        this.context = context
        this.source = source
    }

    /**
     * The row count is the size of items. Items added or removed from outside only show once
     * RecyclerView is told of the change through one of its notify calls.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * viewType is ignored and every branch of the when builds the same holder from the same
     * layout, so the holder never differs between types. The branches differ only in what
     * onBindViewHolder writes into it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (type) {
            0 -> ArsipViewHolder(this, ItemArsipBinding.inflate(inflater, parent))
            1 -> ArsipViewHolder(this, ItemArsipBinding.inflate(inflater, parent))
            2 -> ArsipViewHolder(this, ItemArsipBinding.inflate(inflater, parent))
            3 -> ArsipViewHolder(this, ItemArsipBinding.inflate(inflater, parent))
            4 -> ArsipViewHolder(this, ItemArsipBinding.inflate(inflater, parent))
            5 -> ArsipViewHolder(this, ItemArsipBinding.inflate(inflater, parent))
            else -> ArsipViewHolder(this, ItemArsipBinding.inflate(inflater, parent))
        }
    }

    /**
     * Because type is fixed per adapter, every row in one list takes the same branch. Any view a
     * branch never touches therefore keeps its layout default on every row. Each branch casts the
     * item at position to its expected class. An object of another class in items throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        when (type) {

            0 -> {

                val viewHolder: ArsipViewHolder = holder as ArsipViewHolder

                // Type 0 rows show the sender as title and a combined status line, and this branch
                // does not fill the message view.
                val item: DataItemArsip = items.get(position) as DataItemArsip

                val title: String? = item.getFrom()
                val timestamp: String? = item.getTimestamp()

                viewHolder.binding.title.text = title

                // String templates turn nulls into text. For example, getStatus() "Baru" with
                // getSubject() null shows "Baru : null".
                val status: String? = "${item.getStatus()} : ${item.getSubject()}"

                viewHolder.binding.status.text = status

                val now: Long = System.currentTimeMillis()

                // The pattern needs the timestamp text to begin with something like
                // year-month-day, a space, then hours:minutes:seconds. Otherwise parse throws
                // ParseException. The pattern is read in the device's default time zone.
                val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                // A null timestamp becomes the text "null" through toString(), which the pattern
                // cannot parse.
                val date: Date? = sdf.parse(timestamp.toString())

                // Takes the first character of the title and upper-cases it, so "surat" gives "S".
                // The title must be non-null and at least one character long, or this line throws.
                val initial: String = title!!.substring(0, 1).uppercase(Locale.ROOT)

                viewHolder.binding.initial.text = initial

                // The span compares the parsed time with now at one-second resolution, so a record
                // 30 seconds old is described in seconds rather than rounded to a minute.
                val ago: CharSequence = DateUtils.getRelativeTimeSpanString(date!!.time, now, DateUtils.SECOND_IN_MILLIS)
                viewHolder.binding.time.text = ago

                val isActivated: Boolean? = viewHolder.itemView.isActivated

                // The container gets a listener built with the code 1, while the whole row view
                // gets another with the code 0 further down. Both receive the same adapter,
                // position and item.
                val listener: View.OnClickListener? = ArsipClickListener(viewHolder.adapter, position, item, 1)
                viewHolder.binding.container.setOnClickListener(listener)

                // Rows with a picture URL load it as a circular avatar and hide the letter. Rows
                // without one show a tinted placeholder icon with the letter on top.
                if (!TextUtils.isEmpty(item.getPicture())) {

                    // A second request at half the target size is loaded alongside the main one
                    // and shown until the full image arrives.
                    val thumbnailRequest = Glide
                        .with(viewHolder.itemView.context)
                        .asDrawable()
                        .sizeMultiplier(0.5f) as RequestBuilder<Drawable>

                    val mTransformation: CircleCrop = CircleCrop()

                    // CircleCrop crops the image to a circle after loading. DiskCacheStrategy.ALL
                    // keeps both the downloaded source and the transformed result on disk, so
                    // rebinding a row can reuse either.
                    Glide
                        .with(viewHolder.adapter.context)
                        .load(item.getPicture())
                        .thumbnail(thumbnailRequest)
                        .transform(mTransformation)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.binding.picture)

                    // Clears the tint the placeholder branch may have left on this recycled view,
                    // so the loaded photo is not coloured.
                    viewHolder.binding.picture.colorFilter = null
                    viewHolder.binding.initial.visibility = View.GONE
                }
                else {

                    // Sets the icon, the tint and the letter's visibility together, because a
                    // reused holder may still carry the photo state from an earlier row.
                    viewHolder.binding.picture.setImageResource(R.drawable.ic_account)
                    viewHolder.binding.picture.setColorFilter(Color.parseColor("#039be5"))
                    viewHolder.binding.initial.visibility = View.VISIBLE

                }

                // This listener is set last and covers the whole row view, while the container
                // listener above covers only the container.
                val rootListener: View.OnClickListener? = ArsipClickListener(this, position, item, 0)
                viewHolder.itemView.setOnClickListener(rootListener)


                return
            }

            // Type 4 fills the same fields as type 0 and also writes getMessage() into the message
            // view. Its avatar load has no half-size thumbnail request.
            4 -> {

                val viewHolder: ArsipViewHolder = holder as ArsipViewHolder

                val item: DataItemArsipDisposisi = items.get(position) as DataItemArsipDisposisi

                val title: String? = item.getFrom()
                val timestamp: String? = item.getTimestamp()

                viewHolder.binding.title.text = title

                val status: String? = "${item.getStatus()} : ${item.getSubject()}"

                viewHolder.binding.status.text = status

                viewHolder.binding.message.text = item.getMessage()

                val now: Long = System.currentTimeMillis()

                val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                // The same timestamp pattern applies here, and a text that does not match makes
                // parse throw.
                val date = sdf.parse(timestamp)

                val initial: String = title!!.substring(0, 1).uppercase(Locale.ROOT)

                viewHolder.binding.initial.text = initial

                // date is used directly here with no null assertion, unlike the type 0 branch.
                val ago: CharSequence = DateUtils.getRelativeTimeSpanString(date.time, now, DateUtils.SECOND_IN_MILLIS)

                viewHolder.binding.time.text = ago

                val isActivated: Boolean? = viewHolder.itemView.isActivated

                val listener: View.OnClickListener? = ArsipClickListener(viewHolder.adapter, position, item, 1)

                viewHolder.binding.container.setOnClickListener(listener)

                if (!TextUtils.isEmpty(item.getPicture())) {

                    val mTransformation: CircleCrop = CircleCrop()

                    Glide
                        .with(viewHolder.adapter.context)
                        .load(item.getPicture())
                        .H()
                        .transform(mTransformation)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.binding.picture)

                    viewHolder.binding.picture.colorFilter = null
                    viewHolder.binding.initial.visibility = View.GONE
                }
                else {

                    viewHolder.binding.picture.setImageResource(R.drawable.ic_account)
                    viewHolder.binding.picture.setColorFilter(Color.parseColor("#039be5"))
                    viewHolder.binding.initial.visibility = View.VISIBLE
                }

                val rootListener: View.OnClickListener? = ArsipClickListener(this, position, item, 0)

                viewHolder.itemView.setOnClickListener(rootListener)


                return
            }

            // Type 1 uses the subject as the title and the item number as the status line. It also
            // shows a correction counter that the sender-based branches lack.
            1 -> {

                val viewHolder: ArsipViewHolder = holder as ArsipViewHolder

                val item: DataItemArsipDiajukan = items.get(position) as DataItemArsipDiajukan

                val title: String? = item.getSubject()
                val timestamp: String? = item.getTimestamp()

                viewHolder.binding.title.text = title

                // A plain concatenation, so getNomor() returning "12" shows "Nomor: 12" and a null
                // shows "Nomor: null".
                val status: String? = "Nomor: " + item.getNomor()

                viewHolder.binding.status.text = status

                viewHolder.binding.message.text = item.getMessage()

                val now: Long = System.currentTimeMillis()

                val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                val date = sdf.parse(timestamp)

                val initial: String = title!!.substring(0, 1).uppercase(Locale.ROOT)

                viewHolder.binding.initial.text = initial

                // Builds the counter label from getKoreksi(), for example "2" gives "dikoreksi 2
                // kali".
                val koreksi: String = "dikoreksi ${item.getKoreksi()} kali"

                val koreksiView: TextView = viewHolder.binding.koreksi

                koreksiView.setText(koreksi)
                // Visibility is reset to VISIBLE on every bind before the check below. Without
                // this, a recycled view hidden for a zero-count row would stay hidden for a row
                // with corrections.
                koreksiView.visibility = View.VISIBLE

                // Only the exact text "0" hides the counter. "00", a blank value or null (for
                // which the nullable equals gives false) leave it visible.
                if (item.getKoreksi().equals("0", false)) {
                    koreksiView.visibility = View.GONE
                }

                val ago: CharSequence? = DateUtils.getRelativeTimeSpanString(date.time, now, DateUtils.SECOND_IN_MILLIS)

                viewHolder.binding.time.text = ago

                val isActivated: Boolean? = viewHolder.itemView.isActivated

                val listener: View.OnClickListener? = ArsipClickListener(viewHolder.adapter, position, item, 1)

                viewHolder.binding.container.setOnClickListener(listener)

                if (!TextUtils.isEmpty(item.getPicture())) {

                    val mTransformation: CircleCrop = CircleCrop()

                    Glide
                        .with(viewHolder.adapter.context)
                        .load(item.getPicture())
                        .H()
                        .transform(mTransformation)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.binding.picture)

                    viewHolder.binding.picture.colorFilter = null
                    viewHolder.binding.initial.visibility = View.GONE
                }
                else {
                    viewHolder.binding.picture.setImageResource(R.drawable.ic_account)
                    viewHolder.binding.picture.setColorFilter(Color.parseColor("#039be5"))
                    viewHolder.binding.initial.visibility = View.VISIBLE
                }

                val rootListener: View.OnClickListener? = ArsipClickListener(this, position, item, 0)

                viewHolder.itemView.setOnClickListener(rootListener)


                return
            }

            // Type 3 shows only the subject, time and avatar. The status line is hidden and no
            // message is written.
            3 -> {

                val viewHolder: ArsipViewHolder = holder as ArsipViewHolder

                val item: DataItemArsipDisetujui = items.get(position) as DataItemArsipDisetujui

                val title: String? = item.getSubject()
                val timestamp: String? = item.getTimestamp()

                viewHolder.binding.title.text = title

                // Nothing in this adapter sets status back to VISIBLE. This holds because every
                // row in a type 3 adapter takes this same branch.
                viewHolder.binding.status.visibility = View.GONE

                val now: Long = System.currentTimeMillis()

                val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                val date: Date? = sdf.parse(timestamp.toString())

                val initial: String = title!!.substring(0, 1).uppercase(Locale.ROOT)

                viewHolder.binding.initial.text = initial

                // The !! here turns a null parse result into an exception rather than passing it
                // on.
                val ago: CharSequence? = DateUtils.getRelativeTimeSpanString(date!!.time, now, DateUtils.SECOND_IN_MILLIS)

                viewHolder.binding.time.text = ago

                val isActivated: Boolean? = viewHolder.itemView.isActivated

                val listener: View.OnClickListener? = ArsipClickListener(viewHolder.adapter, position, item, 1)

                viewHolder.binding.container.setOnClickListener(listener)

                if (!TextUtils.isEmpty(item.getPicture())) {

                    val thumbnailRequest = Glide
                        .with(viewHolder.itemView.context)
                        .asDrawable()
                        .sizeMultiplier(0.5f) as RequestBuilder<Drawable>

                    val mTransformation: CircleCrop = CircleCrop()

                    Glide
                        .with(viewHolder.adapter.context)
                        .load(item.getPicture())
                        .thumbnail(thumbnailRequest)
                        .transform(mTransformation)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.binding.picture)

                    viewHolder.binding.picture.colorFilter = null
                    viewHolder.binding.initial.visibility = View.GONE
                }
                else {

                    viewHolder.binding.picture.setImageResource(R.drawable.ic_account)
                    viewHolder.binding.picture.setColorFilter(Color.parseColor("#039be5"))
                    viewHolder.binding.initial.visibility = View.VISIBLE
                }

                val rootListener: View.OnClickListener? = ArsipClickListener(this, position, item, 0)
                viewHolder.itemView.setOnClickListener(rootListener)


                return
            }

            // Type 5 writes the subject and message but leaves the status view and correction
            // counter as inflated.
            5 -> {

                val viewHolder: ArsipViewHolder = holder as ArsipViewHolder

                val item: DataItemArsipDitelaah = items.get(position) as DataItemArsipDitelaah

                val title: String? = item.getSubject()
                val timestamp: String? = item.getTimestamp()

                viewHolder.binding.title.text = title

                viewHolder.binding.message.text = item.getMessage()

                val now: Long = System.currentTimeMillis()

                val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                // The timestamp must match the same pattern as in the other branches or parse
                // throws.
                val date = sdf.parse(timestamp)

                val initial: String = title!!.substring(0, 1).uppercase(Locale.ROOT)

                viewHolder.binding.initial.text = initial

                val ago: CharSequence? = DateUtils.getRelativeTimeSpanString(date.time, now, DateUtils.SECOND_IN_MILLIS)

                viewHolder.binding.time.text = ago

                val isActivated: Boolean? = viewHolder.itemView.isActivated

                val listener: View.OnClickListener? = ArsipClickListener(viewHolder.adapter, position, item, 1)

                viewHolder.binding.container.setOnClickListener(listener)

                if (!TextUtils.isEmpty(item.getPicture())) {

                    val mTransformation: CircleCrop = CircleCrop()

                    Glide
                        .with(viewHolder.adapter.context)
                        .load(item.getPicture())
                        .H()
                        .transform(mTransformation)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.binding.picture)

                    viewHolder.binding.picture.colorFilter = null
                    viewHolder.binding.initial.visibility = View.GONE
                }
                else {

                    viewHolder.binding.picture.setImageResource(R.drawable.ic_account)
                    viewHolder.binding.picture.setColorFilter(Color.parseColor("#039be5"))
                    viewHolder.binding.initial.visibility = View.VISIBLE
                }

                val rootListener: View.OnClickListener? = ArsipClickListener(this, position, item, 0)
                viewHolder.itemView.setOnClickListener(rootListener)


                return
            }

            // Type 2 uses the subject as the title and follows the type 1 layout, including the
            // correction counter. Its status line is built from status and message instead of the
            // number.
            2 -> {
                val viewHolder: ArsipViewHolder = holder as ArsipViewHolder

                val item: DataItemArsipDikoreksi = items.get(position) as DataItemArsipDikoreksi

                val title: String? = item.getSubject()
                val timestamp: String? = item.getTimestamp()

                viewHolder.binding.title.text = title

                // getStatus() "Revisi" with getMessage() "cek lampiran" shows "Revisi : cek
                // lampiran". The same message also goes into the message view on the next step.
                val status: String? = "${item.getStatus()} : ${item.getMessage()}"

                viewHolder.binding.status.text = status

                viewHolder.binding.message.text = item.getMessage()

                val now: Long = System.currentTimeMillis()

                val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                val date = sdf.parse(timestamp)

                val initial: String = title!!.substring(0, 1).uppercase(Locale.ROOT)

                viewHolder.binding.initial.text = initial

                val koreksi: String = "dikoreksi ${item.getKoreksi()} kali"

                val koreksiView: TextView = viewHolder.binding.koreksi

                koreksiView.setText(koreksi)
                koreksiView.visibility = View.VISIBLE

                // As in type 1, only the exact text "0" hides the counter after it was made
                // visible above.
                if (item.getKoreksi().equals("0", false)) {
                    koreksiView.visibility = View.GONE
                }

                val ago: CharSequence? = DateUtils.getRelativeTimeSpanString(date.time, now, DateUtils.SECOND_IN_MILLIS)

                viewHolder.binding.time.text = ago

                val isActivated: Boolean? = viewHolder.itemView.isActivated

                val listener: View.OnClickListener? = ArsipClickListener(viewHolder.adapter, position, item, 1)

                viewHolder.binding.container.setOnClickListener(listener)

                if (!TextUtils.isEmpty(item.getPicture())) {

                    val mTransformation: CircleCrop = CircleCrop()

                    Glide
                        .with(viewHolder.adapter.context)
                        .load(item.getPicture())
                        .H()
                        .transform(mTransformation)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.binding.picture)

                    viewHolder.binding.picture.colorFilter = null
                    viewHolder.binding.initial.visibility = View.GONE
                }
                else {

                    viewHolder.binding.picture.setImageResource(R.drawable.ic_account)
                    viewHolder.binding.picture.setColorFilter(Color.parseColor("#039be5"))
                    viewHolder.binding.initial.visibility = View.VISIBLE
                }

                val rootListener: View.OnClickListener? = ArsipClickListener(this, position, item, 0)
                viewHolder.itemView.setOnClickListener(rootListener)


                return
            }

            else -> {

                // Binds like type 0, using the same DataItemArsip fields and thumbnail setup.
                val viewHolder: ArsipViewHolder = holder as ArsipViewHolder

                // Reached for type 6 and for any value not matched above. Its items must be
                // DataItemArsip, or the cast throws.
                val item: DataItemArsip = items.get(position) as DataItemArsip

                val title: String? = item.getFrom()
                val timestamp: String? = item.getTimestamp()

                viewHolder.binding.title.text = title

                val status: String? = "${item.getStatus()} : ${item.getSubject()}"

                viewHolder.binding.status.text = status

                val now: Long = System.currentTimeMillis()

                val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                val date: Date? = sdf.parse(timestamp.toString())

                // Same precondition as the other branches: the sender text must be non-null and
                // non-empty for the first letter to be taken.
                val initial: String = title!!.substring(0, 1).uppercase(Locale.ROOT)

                viewHolder.binding.initial.text = initial

                val ago: CharSequence = DateUtils.getRelativeTimeSpanString(date!!.time, now, DateUtils.SECOND_IN_MILLIS)
                viewHolder.binding.time.text = ago

                val isActivated: Boolean? = viewHolder.itemView.isActivated

                val listener: View.OnClickListener? = ArsipClickListener(viewHolder.adapter, position, item, 1)
                viewHolder.binding.container.setOnClickListener(listener)

                if (!TextUtils.isEmpty(item.getPicture())) {

                    val thumbnailRequest = Glide
                        .with(viewHolder.itemView.context)
                        .asDrawable()
                        .sizeMultiplier(0.5f) as RequestBuilder<Drawable>

                    val mTransformation: CircleCrop = CircleCrop()

                    Glide
                        .with(viewHolder.adapter.context)
                        .load(item.getPicture())
                        .thumbnail(thumbnailRequest)
                        .transform(mTransformation)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(viewHolder.binding.picture)

                    // Same reset of a leftover placeholder tint before the loaded photo is shown
                    // on a reused holder.
                    viewHolder.binding.picture.colorFilter = null
                    viewHolder.binding.initial.visibility = View.GONE
                }
                else {

                    viewHolder.binding.picture.setImageResource(R.drawable.ic_account)
                    viewHolder.binding.picture.setColorFilter(Color.parseColor("#039be5"))
                    viewHolder.binding.initial.visibility = View.VISIBLE

                }

                // As in every branch, the row-wide listener uses code 0 and is created with this
                // adapter, the bound position and the item.
                val rootListener: View.OnClickListener? = ArsipClickListener(this, position, item, 0)
                viewHolder.itemView.setOnClickListener(rootListener)


                return
            }

        }
    }


}
