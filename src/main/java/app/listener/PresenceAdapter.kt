/*
 * RecyclerView adapter that shows one row kind for its whole life, fixed by the type a constructor
 * sets: history entries, presence logs, or one of two option lists built on ItemOptionBinding.
 * onCreateViewHolder looks up that type's views and wraps them in a holder. onBindViewHolder casts
 * items[position] to the matching model, fills the views and attaches a click object per row.
 * submitList runs a diff of the current items against a new list, refills the same items list in
 * place, then walks the diff from its end and sends batched changes to a callback built around
 * this adapter. All three paths share items, so it must hold only the model class the type
 * expects.
 */
package app.listener

import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.ItemClickListener
import app.dispatch.ClickDispatcher
import app.velletra.arsip.ArsipCallbackHandler
import cache.LogsDiffCallback
import id.go.valdazo.epresence.databinding.ItemOptionBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.database.Logs
import id.go.valdazo.epresence.model.HistoryItem
import id.go.valdazo.epresence.model.performance.PekerjaanItem
import id.go.valdazo.epresence.model.performance.SubPekerjaanItem
import id.go.valdazo.epresence.databinding.ItemPresenceLogBinding
import id.go.valdazo.epresence.databinding.ItemPresenceHistoryBinding
import util.DateFormatUtils
import androidx.recyclerview.widget.RecyclerView
import cache.b_2
import cache.k_2
import cache.l_2
import cache.m_2
import cache.n_2
import cache.o_2
import cache.p
import viewholder.PekerjaanViewHolder
import viewholder.SubPekerjaanViewHolder
import java.util.ArrayDeque
import java.util.Collections

class PresenceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every override switches on this value rather than on viewType: 0 gives history rows, 1 log
     * rows, 2 SubPekerjaanItem rows and any other value PekerjaanItem rows.
     */
    val type: Int
    /**
     * Holds Any?, and each bind casts items[position] without a check, so an element of the wrong
     * class for type throws ClassCastException when its row is bound.
     */
    var items: ArrayList<Any?>
    /**
     * Nullable, but the color, font and drawable lookups in onBindViewHolder use context!!, so
     * binding history or log rows with a null context throws.
     */
    val context: Context?

    constructor(items: ArrayList<Any?>, context: Context?, type: Int) {
        this.type = type
        this.items = items
        this.context = context
    }

    /**
     * Fixes the type to 0, so the list is expected to hold HistoryItem objects.
     */
    constructor(historyList: ArrayList<Any?>, context: Context?) {
        this.type = 0
        this.items = historyList
        this.context = context
    }

    /**
     * Type 1 with an empty list: log rows appear only after submitList fills items.
     */
    constructor(context: Context?) {
        this.type = 1
        this.context = context
        this.items = ArrayList<Any?>()
    }

    /**
     * Every branch returns items.size, so the count is the list size whatever the type.
     */
    override fun getItemCount(): Int {
        return when (type) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            else -> items.size
        }
    }

    /**
     * The branch comes from the adapter-wide type, and viewType is never read, so all holders made
     * by one adapter share a class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_presence_history, parent, false)
                // Bind the views; the id of the first missing one is reported
                var missingId = R.id.card_date
                // missingId is set before each lookup, so when a lookup gives null and return@run
                // leaves the block, it still holds that view's id. For example, if card_date,
                // card_time and card_info exist but card_late does not, the exception reports
                // card_late. The plain return inside the block returns the holder from
                // onCreateViewHolder itself.
                run {
                    if (view.findViewById<CardView>(R.id.card_date) == null) return@run
                    missingId = R.id.card_time
                    if (view.findViewById<CardView>(R.id.card_time) == null) return@run
                    missingId = R.id.card_info
                    val cardInfo = view.findViewById<CardView>(R.id.card_info) ?: return@run
                    missingId = R.id.card_late
                    // Some views, like this card, are only checked for presence and are never
                    // passed to the binding.
                    if (view.findViewById<CardView>(R.id.card_late) == null) return@run
                    missingId = R.id.card_leave_early
                    if (view.findViewById<CardView>(R.id.card_leave_early) == null) return@run
                    missingId = R.id.expandable_layout
                    val expandableLayout = view.findViewById<ConstraintLayout>(R.id.expandable_layout) ?: return@run
                    // The root cast has no check, so a root that is not a ConstraintLayout throws
                    // ClassCastException instead of the missing-view error.
                    val rootLayout = view as ConstraintLayout
                    missingId = R.id.expand_icon
                    val expandIcon = view.findViewById<ImageView>(R.id.expand_icon) ?: return@run
                    missingId = R.id.iv_status
                    val statusIcon = view.findViewById<ImageView>(R.id.iv_status) ?: return@run
                    missingId = R.id.label_jam_datang
                    if (view.findViewById<TextView>(R.id.label_jam_datang) == null) return@run
                    missingId = R.id.label_jam_pulang
                    if (view.findViewById<TextView>(R.id.label_jam_pulang) == null) return@run
                    missingId = R.id.label_mendahului
                    if (view.findViewById<TextView>(R.id.label_mendahului) == null) return@run
                    missingId = R.id.label_terlambat
                    if (view.findViewById<TextView>(R.id.label_terlambat) == null) return@run
                    missingId = R.id.jam_datang_text
                    val jamDatangText = view.findViewById<TextView>(R.id.jam_datang_text) ?: return@run
                    missingId = R.id.jam_pulang_text
                    val jamPulangText = view.findViewById<TextView>(R.id.jam_pulang_text) ?: return@run
                    missingId = R.id.date_text
                    val tanggalText = view.findViewById<TextView>(R.id.date_text) ?: return@run
                    missingId = R.id.info_text
                    val infoText = view.findViewById<TextView>(R.id.info_text) ?: return@run
                    missingId = R.id.terlambat_text
                    val terlambatText = view.findViewById<TextView>(R.id.terlambat_text) ?: return@run
                    missingId = R.id.mendahului_text
                    val mendahuluiText = view.findViewById<TextView>(R.id.mendahului_text) ?: return@run
                    missingId = R.id.status_text
                    val statusText = view.findViewById<TextView>(R.id.status_text) ?: return@run
                    missingId = R.id.divider_view
                    if (view.findViewById<View>(R.id.divider_view) == null) return@run
                    val binding = ItemPresenceHistoryBinding(
                        rootLayout, cardInfo, expandableLayout, expandIcon, statusIcon,
                        jamDatangText, jamPulangText, tanggalText, infoText, terlambatText,
                        mendahuluiText, statusText
                    )
                    return HistoryViewHolder(binding)
                }
                // Reached only when the block above exited early; the id is turned into its
                // resource name for the message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_presence_log, parent, false)
                // Here the root is cast before any lookup, so a wrong root type fails before the
                // view checks run.
                val layout = view as ConstraintLayout
                // Bind the views; the id of the first missing one is reported
                var missingId = R.id.iv_status
                run {
                    val statusIcon = view.findViewById<ImageView>(R.id.iv_status) ?: return@run
                    missingId = R.id.date_text
                    val dateText = view.findViewById<TextView>(R.id.date_text) ?: return@run
                    missingId = R.id.description_text
                    val descriptionText = view.findViewById<TextView>(R.id.description_text) ?: return@run
                    missingId = R.id.title_text
                    val titleText = view.findViewById<TextView>(R.id.title_text) ?: return@run
                    missingId = R.id.divider_view
                    if (view.findViewById<View>(R.id.divider_view) == null) return@run
                    val binding = ItemPresenceLogBinding(layout, statusIcon, dateText, descriptionText, titleText)
                    return LogViewHolder(binding)
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            2 -> {
                // Types 2 and above share the ItemOptionBinding layout and differ only in the
                // holder class wrapped around it.
                val binding = ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent)
                SubPekerjaanViewHolder(binding)
            }

            else -> {
                val binding = ItemOptionBinding.inflate(LayoutInflater.from(parent.context), parent)
                PekerjaanViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val viewHolder = holder as HistoryViewHolder
                // For type 0 the list must hold HistoryItem objects; anything else fails this
                // cast.
                val item = items[position] as HistoryItem
                val tanggal = item.tanggal
                val jamDatang = item.jamDatang
                val jamPulang = item.jamPulang
                val mntTerlambat = item.mntTerlambat
                val mntMendahului = item.mntMendahului
                val info = item.info
                val infoMessage = info?.info
                val infoStatus = info?.status

                val formattedDate: String = DateFormatUtils.formatDate(tanggal.toString())
                viewHolder.binding.dateText.text = formattedDate

                // The date turns black only when both minute counts are zero or below, and orange
                // when either is positive. For example, 0 late and 5 early gives orange. When
                // either count is null the color is not set here.
                if (mntTerlambat != null && mntMendahului != null) {
                    if (mntTerlambat <= 0 && mntMendahului <= 0) {
                        viewHolder.binding.dateText.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                    } else {
                        viewHolder.binding.dateText.setTextColor(ContextCompat.getColor(context!!, R.color.orange))
                    }
                }

                // Runs after the black/orange choice, so a day with both times empty and no info
                // message is red whatever the minute counts are.
                if (jamDatang == "" && jamPulang == "" && (infoMessage == null || infoMessage.isEmpty())) {
                    viewHolder.binding.dateText.setTextColor(ContextCompat.getColor(context!!, R.color.red_500))
                }

                // An empty time shows as "-", one slot at a time, so a day with only a departure
                // time shows "-" for arrival.
                if (jamDatang == "" && jamPulang == "") {
                    viewHolder.binding.jamDatangText.text = "-"
                    viewHolder.binding.jamPulangText.text = "-"
                } else if (jamDatang == "") {
                    viewHolder.binding.jamDatangText.text = "-"
                    viewHolder.binding.jamPulangText.text = jamPulang
                } else if (jamPulang == "") {
                    viewHolder.binding.jamDatangText.text = jamDatang
                    viewHolder.binding.jamPulangText.text = "-"
                } else {
                    viewHolder.binding.jamDatangText.text = jamDatang
                    viewHolder.binding.jamPulangText.text = jamPulang
                }

                viewHolder.binding.infoText.text = infoMessage
                viewHolder.binding.terlambatText.text = "$mntTerlambat menit"
                viewHolder.binding.mendahuluiText.text = "$mntMendahului menit"
                // ignoreCase is false, so matching is exact: "Diverifikasi" with a capital D fits
                // none of these branches, and neither does a null status.
                if (infoStatus.equals("diverifikasi", false)) {
                    viewHolder.binding.ivStatus.setImageResource(R.drawable.ic_status_verified)
                    viewHolder.binding.statusText.text = "Diverifikasi"
                } else if (infoStatus.equals("menunggu verifikasi", false)) {
                    viewHolder.binding.ivStatus.setImageResource(R.drawable.ic_status_waiting)
                    viewHolder.binding.statusText.text = "Menunggu"
                } else if (infoStatus.equals("ditolak", false)) {
                    viewHolder.binding.ivStatus.setImageResource(R.drawable.ic_status_rejected)
                    viewHolder.binding.statusText.text = "Ditolak"
                } else if (infoStatus.equals("dikembalikan", false)) {
                    viewHolder.binding.ivStatus.setImageResource(R.drawable.ic_status_returned)
                    viewHolder.binding.statusText.text = "Dikembalikan"
                }

                // This uses isBlank while the red-date check above uses isEmpty. A message of only
                // spaces therefore hides the card without making the date red.
                if (infoMessage != null && !infoMessage.isBlank()) {
                    viewHolder.binding.cardInfo.visibility = View.VISIBLE
                } else {
                    viewHolder.binding.cardInfo.visibility = View.GONE
                }

                // The expanded state is read from the item on each bind, so the open or closed
                // look follows the model, not the recycled view.
                val isExpandable = item.isExpandable
                if (isExpandable) {
                    viewHolder.binding.expandableLayout.visibility = View.VISIBLE
                    viewHolder.binding.expandIcon.setImageResource(R.drawable.ic_expand_less)
                } else {
                    viewHolder.binding.expandableLayout.visibility = View.GONE
                    viewHolder.binding.expandIcon.setImageResource(R.drawable.ic_expand_more)
                }

                // The listener gets this adapter and the position as it was at bind time.
                viewHolder.binding.root.setOnClickListener(ItemClickListener(this, position, 4))
            }

            1 -> {
                val viewHolder = holder as LogViewHolder
                val logs = items[position] as Logs
                val time = logs.time
                val date = logs.date
                val description = logs.description
                val isUploaded = logs.isUploaded
                val formattedDate: String = DateFormatUtils.formatDate(date.toString())
                viewHolder.binding.titleText.text = time
                viewHolder.binding.dateText.text = formattedDate
                viewHolder.binding.descriptionText.text = description
                // A null isUploaded fails the == false test and takes the else branch, like an
                // uploaded log.
                if (isUploaded == false) {
                    // Not-uploaded logs get a bold font on all three texts, a pending-upload
                    // drawable to the right of the description and a visible status icon.
                    val font = ResourcesCompat.getFont(context!!, R.font.font_bold)
                    viewHolder.binding.titleText.typeface = font
                    viewHolder.binding.dateText.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                    viewHolder.binding.dateText.typeface = font
                    viewHolder.binding.descriptionText.typeface = font
                    viewHolder.binding.descriptionText.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(context!!, R.drawable.ic_upload_pending), null
                    )
                    viewHolder.binding.ivStatus.setImageResource(R.drawable.ic_status_not_uploaded)
                    viewHolder.binding.ivStatus.visibility = View.VISIBLE
                } else {
                    viewHolder.binding.ivStatus.visibility = View.GONE
                }

                // This dispatcher gets the Logs object itself, not its position.
                viewHolder.binding.root.setOnClickListener(ClickDispatcher(logs, 3))
            }
            2 -> {
                val viewHolder = holder as SubPekerjaanViewHolder
                val subPekerjaanItem = items[position] as SubPekerjaanItem
                val idsubpekerjaan = subPekerjaanItem.idsubpekerjaan
                // The label is the time standard with " menit" added, e.g. 30 becomes "30 menit".
                // The same string is passed to the click listener.
                val standarwaktu = subPekerjaanItem.standarwaktu.toString() + " menit"
                viewHolder.binding.nameText.text = standarwaktu
                viewHolder.binding.root.setOnClickListener(
                    ClickActionListener(idsubpekerjaan, standarwaktu, 1, this)
                )
            }
            else -> {
                val viewHolder = holder as PekerjaanViewHolder
                // Any type other than 0, 1 or 2 expects PekerjaanItem elements.
                val pekerjaanItem = items[position] as PekerjaanItem
                val idpekerjaan = pekerjaanItem.idpekerjaan
                val namapekerjaan = pekerjaanItem.namapekerjaan
                viewHolder.binding.nameText.text = namapekerjaan
                viewHolder.binding.root.setOnClickListener(
                    ClickActionListener(idpekerjaan, namapekerjaan, 2, this)
                )
            }
        }
    }

    /**
     * The diff is computed in full against the old contents before items is refilled. The update
     * walk then uses only the diff result and postponedUpdates.
     */
    fun submitList(logsList: List<Any?>) {
        val currentItems = items
        val diffCallback = LogsDiffCallback(currentItems, logsList)
        val oldSize = currentItems.size
        val newSize = logsList.size

        // Myers diff: split the ranges at their middle snakes and collect the diagonals
        val diagonals = ArrayList<k_2>()
        val ranges = ArrayList<n_2>()
        val firstRange = n_2()
        firstRange.a = 0
        firstRange.b = oldSize
        firstRange.c = 0
        firstRange.d = newSize
        ranges.add(firstRange)
        // The arrays need one slot for each diagonal index k that a search can touch. For 3 old
        // and 4 new items, max is 8/2*2+1 = 9 and mid is 4, so indices 0 to 8 cover k from -4 to
        // 4.
        val max = (oldSize + newSize + 1) / 2 * 2 + 1
        val forward = IntArray(max)
        val mid = max / 2
        val backward = IntArray(max)
        // Ranges that yield no snake are parked here, and the split below takes them back, so
        // range objects are reused instead of allocated.
        val rangePool = ArrayList<n_2>()
        while (ranges.isNotEmpty()) {
            // Ranges are taken from the end, so the left part pushed by a split waits until the
            // right part and everything split from it are done.
            val range = ranges.removeAt(ranges.size - 1)
            var snake: o_2? = null
            if (range.b() >= 1 && range.a() >= 1) {
                val maxD = (range.a() + range.b() + 1) / 2
                // Seeding slot 1 + mid lets the d = 0 step, which reads index k + 1 + mid with k =
                // 0, start the forward path at range.a and the backward path at range.b.
                forward[1 + mid] = range.a
                backward[1 + mid] = range.b
                for (d in 0 until maxD) {
                    // Forward pass
                    val checkInForward = Math.abs(range.b() - range.a()) % 2 == 1
                    val forwardDelta = range.b() - range.a()
                    var k = -d
                    while (k <= d) {
                        val startX: Int
                        var x: Int
                        // The path reaches diagonal k either from k-1 by one step in x (x + 1) or
                        // from k+1 with x unchanged. The step from k-1 is taken when k is the top
                        // diagonal, or when it reaches at least as far as k+1, and never when k is
                        // -d.
                        if (k != -d && (k == d || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                            startX = forward[k - 1 + mid]
                            x = startX + 1
                        } else {
                            startX = forward[k + 1 + mid]
                            x = startX
                        }
                        // On diagonal k, (x - range.a) - (y - range.c) equals k. For example, with
                        // a = c = 0, k = 1 and x = 3, y is 2.
                        var y = x - range.a + range.c - k
                        // When x did not change, the step was in y, so the snake's start lies one
                        // y before the current point.
                        val startY = if (d != 0 && x == startX) y - 1 else y
                        // Matching items are followed along the diagonal as far as the range
                        // allows, and forward[k + mid] keeps the furthest x reached.
                        while (x < range.b && y < range.d && diffCallback.areItemsTheSame(x, y)) {
                            x++
                            y++
                        }
                        forward[k + mid] = x
                        if (checkInForward) {
                            // The backward path on diagonal forwardDelta - k has reached an x no
                            // greater than this one, so the two paths overlap and this snake
                            // becomes the split point.
                            val backwardK = forwardDelta - k
                            if (backwardK >= -d + 1 && backwardK <= d - 1 && backward[backwardK + mid] <= x) {
                                val found = o_2()
                                found.a = startX
                                found.b = startY
                                found.c = x
                                found.d = y
                                found.e = false
                                snake = found
                                break
                            }
                        }
                        k += 2
                    }
                    if (snake != null) {
                        break
                    }

                    // Backward pass
                    val checkInBackward = (range.b() - range.a()) % 2 == 0
                    val backwardDelta = range.b() - range.a()
                    k = -d
                    while (k <= d) {
                        val startX: Int
                        var x: Int
                        if (k != -d && (k == d || backward[k + 1 + mid] >= backward[k - 1 + mid])) {
                            startX = backward[k - 1 + mid]
                            x = startX - 1
                        } else {
                            startX = backward[k + 1 + mid]
                            x = startX
                        }
                        // Mirror of the forward formula, measured from the range's end corner:
                        // with range.b = 5, range.d = 6, k = 0 and x = 4, y is 5.
                        var y = range.d - (range.b - x - k)
                        val startY = if (d != 0 && x == startX) y + 1 else y
                        while (x > range.a && y > range.c && diffCallback.areItemsTheSame(x - 1, y - 1)) {
                            x--
                            y--
                        }
                        backward[k + mid] = x
                        if (checkInBackward) {
                            val forwardK = backwardDelta - k
                            if (forwardK >= -d && forwardK <= d && forward[forwardK + mid] >= x) {
                                val found = o_2()
                                found.a = x
                                found.b = y
                                found.c = startX
                                found.d = startY
                                // A backward snake is stored with its matched run first and its
                                // start at (startX, startY), and it is flagged so the diagonal
                                // step below uses its start as is.
                                found.e = true
                                snake = found
                                break
                            }
                        }
                        k += 2
                    }
                    if (snake != null) {
                        break
                    }
                }
            }
            if (snake != null) {
                if (snake.a() > 0) {
                    // A snake whose x and y spans differ holds one extra step in y or x before its
                    // matches, so for a forward snake the diagonal begins one past it. For
                    // example, from (2,3) to (5,7) the y span 4 exceeds the x span 3, so the
                    // diagonal starts at (2,4).
                    val yDiff = snake.d - snake.b
                    val xDiff = snake.c - snake.a
                    diagonals.add(
                        if (yDiff != xDiff) {
                            if (snake.e) {
                                k_2(snake.a, snake.b, snake.a())
                            } else if (yDiff > xDiff) {
                                k_2(snake.a, snake.b + 1, snake.a())
                            } else {
                                k_2(snake.a + 1, snake.b, snake.a())
                            }
                        } else {
                            k_2(snake.a, snake.b, xDiff)
                        }
                    )
                }
                // The left range runs from the current range's start to the snake's start. The
                // current object is then reused for the part after the snake's end.
                val left = if (rangePool.isEmpty()) n_2() else rangePool.removeAt(rangePool.size - 1)
                left.a = range.a
                left.c = range.c
                left.b = snake.a
                left.d = snake.b
                ranges.add(left)
                range.b = range.b
                range.d = range.d
                range.a = snake.c
                range.c = snake.d
                ranges.add(range)
            } else {
                // No snake was found for this range, so nothing is split and the object returns to
                // the pool.
                rangePool.add(range)
            }
        }
        Collections.sort(diagonals, p.a)
        val diffResult = l_2(diffCallback, diagonals, forward, backward)

        // items and currentItems are the same list, so this refills the adapter's data in place;
        // the search loop has already finished with the old contents.
        currentItems.clear()
        currentItems.addAll(logsList)

        // Dispatch the updates in batches, walking the diagonals from the end
        val callback = b_2(ArsipCallbackHandler(this, 14))
        val postponedUpdates = ArrayDeque<m_2>()
        // Diagonals are walked from last to first, so the positions handled at each step lie after
        // all positions still waiting, and earlier positions are not shifted by changes already
        // sent.
        var diagonalIndex = diagonals.size - 1
        var currentListSize = diffResult.d
        var posY = diffResult.e
        var posX = currentListSize
        while (diagonalIndex >= 0) {
            val diagonal = diagonals[diagonalIndex]
            val size = diagonal.c
            val endX = diagonal.a + size
            val endY = diagonal.b + size
            // Old positions between the last handled diagonal and the end of this one have no
            // match on a diagonal; each is either a removal or takes the postponed-update path.
            while (posX > endX) {
                posX--
                val status = diffResult.a[posX]
                // A nonzero result of status and 0xc sends the entry to the postponed queue, keyed
                // by status shr 4; a queued partner found there is used at once.
                if ((status and 0xc) != 0) {
                    val update = l_2.a(postponedUpdates, status shr 4, false)
                    if (update != null) {
                        // Converts the partner's stored value back into a position counted from
                        // the current list size, which changes as removals and insertions are
                        // applied.
                        val updatedNewPos = currentListSize - update.b - 1
                        callback.c(posX, updatedNewPos)
                        if ((status and 4) != 0) {
                            callback.b(updatedNewPos, 1)
                        }
                    } else {
                        // Without a partner yet, the entry is queued with its distance from the
                        // list end, so later size changes do not spoil it.
                        postponedUpdates.add(m_2(posX, true, currentListSize - posX - 1))
                    }
                } else {
                    // Removal, merged into the pending batch when adjacent
                    val lastPos = callback.c
                    // Positions are visited in falling order, so a removal at posX touches a batch
                    // starting at posX or posX + 1. For example, a batch at 5 with count 1
                    // followed by posX 4 becomes a batch at 4 with count 2.
                    if (callback.b == 2 && lastPos >= posX && lastPos <= posX + 1) {
                        callback.d++
                        callback.c = posX
                    } else {
                        callback.a()
                        callback.c = posX
                        callback.d = 1
                        callback.b = 2
                    }
                    // Each removal shrinks the tracked list size used by the position conversions.
                    currentListSize--
                }
            }
            // New positions past this diagonal's end either have a queued partner or count as
            // insertions at the current posX.
            while (posY > endY) {
                posY--
                val status = diffResult.b[posY]
                if ((status and 0xc) != 0) {
                    val update = l_2.a(postponedUpdates, status shr 4, true)
                    if (update == null) {
                        postponedUpdates.add(m_2(posY, false, currentListSize - posX))
                        continue
                    }
                    callback.c(currentListSize - update.b - 1, posX)
                    if ((status and 4) != 0) {
                        callback.b(posX, 1)
                    }
                    continue
                }
                // Insertion, merged into the pending batch when adjacent
                val lastPos = callback.c
                val lastCount = callback.d
                // posX stays fixed while new positions are visited, so consecutive insertions fall
                // inside the batch's span. For example, a batch at 2 with count 1 grows to count 2
                // and then 3, keeping position 2.
                if (callback.b == 1 && posX >= lastPos && posX <= lastPos + lastCount) {
                    callback.d = lastCount + 1
                    callback.c = Math.min(posX, lastPos)
                } else {
                    callback.a()
                    callback.c = posX
                    callback.d = 1
                    callback.b = 1
                }
                currentListSize++
            }
            // After the gaps, the walk moves to this diagonal's start, and the next iteration
            // handles the gaps before it.
            posX = diagonal.a
            var x = posX
            // Matched entries whose low four bits equal 2 are reported through callback.b at their
            // old position, one item at a time.
            for (i in 0 until size) {
                if ((diffResult.a[x] and 0xf) == 2) {
                    callback.b(x, 1)
                }
                x++
            }
            diagonalIndex--
            posY = diagonal.b
        }
        // callback.a() runs each time a new batch replaces the pending one; this final call
        // handles the last batch the same way.
        callback.a()
    }
}
