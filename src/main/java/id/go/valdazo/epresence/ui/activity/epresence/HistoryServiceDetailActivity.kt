package id.go.valdazo.epresence.ui.activity.epresence

import L1.HistoryServiceDetailBinding as ActivityPerformanceBinding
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

/**
 * Detail screen for one service history item, which is passed in through the intent extra.
 */
class HistoryServiceDetailActivity : AppCompatActivity() {

    lateinit var binding: ActivityPerformanceBinding
    lateinit var name: String
    var descType: String = ""
    lateinit var type: String
    lateinit var date: String
    lateinit var desc: String
    lateinit var document: String
    lateinit var fileName: String
    lateinit var statusService: String
    lateinit var navigator: TaggedDispatcher

    /** navigator under the name HistoryClickListener downloads with. */
    val downloadUtils: TaggedDispatcher get() = navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        val view = layoutInflater.inflate(2131558446, null, false)
        // Finds a required child view, failing the same way as a generated view binding
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        requireChild<AppBarLayout>(2131361896)
        val viewText = requireChild<TextView>(2131361932)
        val downloadText = requireChild<TextView>(2131361940)
        requireChild<TextView>(2131362231)
        requireChild<TextView>(2131362233)
        requireChild<TextView>(2131362242)
        requireChild<TextView>(2131362261)
        requireChild<TextView>(2131362272)
        requireChild<TextView>(2131362283)
        val rootLayout = view as ConstraintLayout
        requireChild<NestedScrollView>(2131362393)
        val dateText = requireChild<TextView>(2131362581)
        val descText = requireChild<TextView>(2131362582)
        val fileNameText = requireChild<TextView>(2131362584)
        val nameText = requireChild<TextView>(2131362593)
        val statusText = requireChild<TextView>(2131362604)
        val typeText = requireChild<TextView>(2131362610)
        val toolbarView = requireChild<Toolbar>(2131362637)
        requireChild<View>(2131362669)
        requireChild<View>(2131362671)
        requireChild<View>(2131362672)
        requireChild<View>(2131362673)
        requireChild<View>(2131362674)
        requireChild<View>(2131362675)
        binding = ActivityPerformanceBinding(
            rootLayout, viewText, downloadText, dateText, descText,
            fileNameText, nameText, statusText, typeText, toolbarView
        )
        setContentView(rootLayout)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // The dispatcher is created before the click listeners that may use it are attached.
        navigator = TaggedDispatcher(this, 3)
        binding.toolbar.setNavigationOnClickListener(HistoryClickListener(this, 2))

        @Suppress("DEPRECATION")
        val pdt = intent.getParcelableExtra<HistoryServiceItem>("extra_history_service")
        pdt?.let {
            // Only the name is trimmed. Other fields keep their surrounding whitespace.
            name = it.nama.toString().trim()
            type = it.jenisjaldinKd.toString()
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

        // Keeps the last path segment. For example, "files/bukti.pdf" gives "bukti.pdf". A path
        // with no slash is kept whole, and a trailing slash gives "".
        fileName = document.split("/").last()

        binding.name.text = name
        binding.typeLabel.text = descType
        binding.date.text = date
        binding.description.text = desc
        binding.fileName.text = fileName
        val statusView = binding.statusService
        // Statuses are matched exactly and case-sensitively. Any other value leaves the layout's
        // default text and color.
        when (statusService) {
            "dikembalikan" -> {
                statusView.setTextColor(ContextCompat.getColor(this, 2131100433))
                statusView.text = "Dikembalikan"
            }
            "diverifikasi" -> {
                statusView.setTextColor(ContextCompat.getColor(this, 2131099762))
                statusView.text = "Diverifikasi"
            }
            "menunggu verifikasi" -> {
                statusView.setTextColor(ContextCompat.getColor(this, 2131100454))
                statusView.text = "Menunggu"
            }
            "ditolak" -> {
                statusView.setTextColor(ContextCompat.getColor(this, 2131100434))
                statusView.text = "Ditolak"
            }
        }
        binding.downloadButton.setOnClickListener(HistoryClickListener(this, 0))
        binding.viewButton.setOnClickListener(HistoryClickListener(this, 1))
    }

    companion object {
        val DEFAULT_FLAGS = 0
    }
}
