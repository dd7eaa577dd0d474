package id.go.valdazo.epresence.ui.activity.velletra

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import id.go.valdazo.epresence.databinding.ActivityAksiSuratBinding
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.velletra.DataItemSuratKonsep

/**
 * What AksiInputPenomoranScan, AksiPromosi and MasukanAlurSurat have in common: DetailKonsep opens
 * them for a draft with "data_surat" (DataItemSuratKonsep), "role" (the user's position) and
 * "status" ("input", "ttd", "paraf", or 0 from the scan path). The letters server has no call for
 * numbering, promotion or flow input, so the screens show what they were given and send nothing.
 */
abstract class AksiSurat(private val title: Int) : AppCompatActivity() {
    lateinit var binding: ActivityAksiSuratBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAksiSuratBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(title)

        val surat = intent.getParcelableExtra<DataItemSuratKonsep>("data_surat")
        binding.subjectText.text = surat?.subject
        binding.infoTextAksi.text = getString(
            R.string.aksi_surat_info,
            surat?.from.orEmpty(),
            surat?.status.orEmpty(),
            intent.getStringExtra("role").orEmpty(),
            intent.extras?.get("status")?.toString().orEmpty()
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
