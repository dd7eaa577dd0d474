/*
 * Shows one service history entry that arrives in the intent under extra_history_service: its
 * name, type label, formatted date, description, evidence file name and a coloured status.
 * onCreate builds the binding by hand and copies the parcel's fields into activity fields. It then
 * derives the type label and the file name and fills the text views. Toolbar navigation and the
 * action and view-file texts go to HistoryClickListener, told apart by its second argument, and a
 * TaggedDispatcher is kept in downloadUtils.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import id.go.valdazo.epresence.databinding.ActivityHistoryServiceDetailBinding
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.HistoryServiceItem
import dispatch.TaggedDispatcher
import app.attendance.handlers.HistoryClickListener
import util.DateFormatUtils

class HistoryServiceDetailActivity : AppCompatActivity() {

    lateinit var binding: ActivityHistoryServiceDetailBinding
    /**
     * Set only from the intent's parcel in onCreate; without that parcel they stay unset, and
     * reading them throws.
     */
    lateinit var name: String
    var descType: String = ""
    lateinit var type: String
    lateinit var date: String
    lateinit var desc: String
    lateinit var document: String
    lateinit var fileName: String
    lateinit var statusService: String
    /**
     * Created in onCreate before any listener is attached.
     */
    lateinit var downloadUtils: TaggedDispatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        val view = layoutInflater.inflate(R.layout.activity_history_service_detail, null, false)
        // Finds a required child view, failing the same way as a generated view binding
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Labels, the scroll view and the dividers are looked up only so that a layout missing any
        // of them fails at startup.
        requireChild<AppBarLayout>(R.id.app_bar_layout)
        val viewFileText = requireChild<TextView>(R.id.view_file_text)
        val actionText = requireChild<TextView>(R.id.action_text)
        requireChild<TextView>(R.id.label_service_date)
        requireChild<TextView>(R.id.label_service_desc)
        requireChild<TextView>(R.id.label_service_file)
        requireChild<TextView>(R.id.label_service_name)
        requireChild<TextView>(R.id.label_service_status)
        requireChild<TextView>(R.id.label_service_type)
        val rootLayout = view as ConstraintLayout
        requireChild<NestedScrollView>(R.id.scroll_view)
        val dateText = requireChild<TextView>(R.id.date_text)
        val descText = requireChild<TextView>(R.id.description_text)
        val fileNameText = requireChild<TextView>(R.id.file_name_text)
        val nameText = requireChild<TextView>(R.id.tv_name)
        val statusText = requireChild<TextView>(R.id.status_text)
        val typeText = requireChild<TextView>(R.id.type_text)
        val toolbarView = requireChild<Toolbar>(R.id.toolbar)
        requireChild<View>(R.id.divider_view)
        requireChild<View>(R.id.divider_view_1)
        requireChild<View>(R.id.divider_view_2)
        requireChild<View>(R.id.divider_view_3)
        requireChild<View>(R.id.divider_view_4)
        requireChild<View>(R.id.divider_view_5)
        binding = ActivityHistoryServiceDetailBinding(
            rootLayout, viewFileText, actionText, dateText, descText,
            fileNameText, nameText, statusText, typeText, toolbarView
        )
        setContentView(rootLayout)
        // Edge-to-edge drawing puts content under the system bars, so the view with id main is
        // padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        downloadUtils = TaggedDispatcher(this, 3)
        binding.toolbar.setNavigationOnClickListener(HistoryClickListener(this, 2))

        @Suppress("DEPRECATION")
        val item = intent.getParcelableExtra<HistoryServiceItem>("extra_history_service")
        item?.let {
            // Each nullable parcel field goes through toString, so a null shows as the text
            // "null"; only the name is trimmed.
            name = it.nama.toString().trim()
            type = it.jenisjaldinKd.toString()
            // The raw tanggal text is passed to DateFormatUtils.formatDate, and its result is
            // shown as it is.
            date = DateFormatUtils.formatDate(it.tanggal.toString())
            desc = it.keterangan.toString()
            document = it.fileBukti.toString()
            statusService = it.status.toString()

            // type must be "dd" or "dl". Any other value leaves descType empty, as the history
            // list shows it.
            if (type == "dd") {
                descType = "Dinas Dalam Daerah"
            } else if (type == "dl") {
                descType = "Dinas Luar Daerah"
            }
        }

        // Keeps the text after the last slash, for example "files/bukti/surat.pdf" gives
        // "surat.pdf". A value without a slash is kept whole, and a null document gives "null".
        fileName = document.split("/").last()

        binding.tvName.text = name
        binding.typeText.text = descType
        binding.dateText.text = date
        binding.descriptionText.text = desc
        binding.fileNameText.text = fileName
        val statusView = binding.statusText
        // Matching is exact and case-sensitive on four values, and any other status leaves the
        // text and colour that the layout sets. "menunggu verifikasi" is shown shortened to
        // "Menunggu", and the two rejected states use different reds.
        when (statusService) {
            "dikembalikan" -> {
                statusView.setTextColor(ContextCompat.getColor(this, R.color.red))
                statusView.text = "Dikembalikan"
            }
            "diverifikasi" -> {
                statusView.setTextColor(ContextCompat.getColor(this, R.color.green))
                statusView.text = "Diverifikasi"
            }
            "menunggu verifikasi" -> {
                statusView.setTextColor(ContextCompat.getColor(this, R.color.yellow))
                statusView.text = "Menunggu"
            }
            "ditolak" -> {
                statusView.setTextColor(ContextCompat.getColor(this, R.color.red_500))
                statusView.text = "Ditolak"
            }
        }
        // Attached after every field has been filled, so a click never meets an unset lateinit
        // field when the parcel was present.
        binding.actionText.setOnClickListener(HistoryClickListener(this, 0))
        binding.viewFileText.setOnClickListener(HistoryClickListener(this, 1))
    }
}
