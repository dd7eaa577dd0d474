/*
 * Shows the confirmation after a presence is recorded. It reads the type, date, time and detail
 * extras, chooses a label and a title from type and detail, and writes a one-line summary. The
 * close and primary buttons finish every activity of this task affinity, while the secondary
 * button opens the submission list.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import util.ApiClient
import id.go.valdazo.epresence.R
import util.DateFormatUtils
import id.go.valdazo.epresence.databinding.ActivitySuccessfulPresenceBinding

class SuccessfulPresenceActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySuccessfulPresenceBinding
    private lateinit var type: String
    private lateinit var presenceType: String
    private lateinit var date: String
    private lateinit var time: String
    private lateinit var detail: String



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySuccessfulPresenceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.editLayout)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBars.top)
            insets
        }

        ApiClient.setup(this)

        binding.closeButton.setOnClickListener {
            // finishAffinity closes this activity and the ones below it that share its affinity,
            // not just this screen.
            finishAffinity()
        }

        binding.primaryButton.setOnClickListener {
            finishAffinity()
        }

        binding.secondaryButton.setOnClickListener {
            val intent = listSubmissionPage()
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }




        // A missing extra becomes the text "null", which matches none of the branches below.
        type = "${intent.getStringExtra("type")}"
        date = "${intent.getStringExtra("date")}"
        time = "${intent.getStringExtra("time")}"
        detail = "${intent.getStringExtra("detail")}"

        // Branches are checked in order, so the "service" cases must come before the plain ones.
        // For example, type "in" with detail "service" gives "Mulai", not "Masuk".
        when {


            type == "in" && detail == "service" -> {
                presenceType = "Mulai"
                binding.titleText.text = getString(R.string.succPresenceIn)
            }

            type == "out" && detail == "service" -> {
                presenceType = "Selesai"
                binding.titleText.text = getString(R.string.succPresenceOut)
            }


            type == "in" -> {
                presenceType = "Masuk"
                binding.titleText.text = getString(R.string.succPresenceIn)
            }

            type == "out" -> {
                presenceType = "Pulang"
                binding.titleText.text = getString(R.string.succPresenceOut)
            }
        }


        // For example, type "out" and time "17:00:00" give "Pulang · " followed by the formatted
        // date and " · 17:00:00 WIB".
        binding.summaryText.text = "$presenceType · ${DateFormatUtils.formatDate(date)} · $time WIB"


    }

}
