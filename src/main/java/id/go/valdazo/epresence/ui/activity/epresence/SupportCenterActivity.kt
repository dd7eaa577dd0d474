/*
 * Shows a support screen with three contact rows for WhatsApp, an office address and a Q&A list.
 * onCreate reads the stored user and copies the name, unit and NIP into fields. It then fills each
 * row's icon, title and subtitle. Each row's button gets a SupportCenterClickListener with its own
 * number, 1, 2 or 3. The user fields are filled before any listener is attached, so a click never
 * finds them unset.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import id.go.valdazo.epresence.databinding.ActivitySupportCenterBinding
import com.orhanobut.hawk.Hawk
import util.ApiClient
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.base.ActivityHost
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.model.UserResponse
import app.attendance.handlers.SupportCenterClickListener

class SupportCenterActivity : ActivityHost() {

    /**
     * Set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySupportCenterBinding
    /** The greeting's time of day, set by SupportCenterClickListener kind 1. */
    lateinit var partOfDay : String
    /**
     * These come from the stored user via toString on a nullable value, so a missing value becomes
     * the text "null" rather than null.
     */
    lateinit var userName : String
    lateinit var unitName : String
    lateinit var userNip : String



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivitySupportCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After enableEdgeToEdge the content would sit under the system bars, so the root is
        // padded by their insets. The insets are returned unconsumed, so child views still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        ApiClient.setup(this)

        binding.toolbar.setNavigationOnClickListener { finish() }

        // Hawk must be built before get is called, or the lookup of "user_key" fails.
        Hawk.init(this).build()
        val userResponse: UserResponse = Hawk.get("user_key")
        userName = userResponse.data?.nama.toString()
        unitName = userResponse.data?.unitKerja.toString()
        userNip = userResponse.data?.nip.toString()

        binding.wa.imgIcon.setImageResource(R.drawable.whatsapp)
        binding.wa.tvTitle.text = "WhatsApp"
        binding.wa.tvSubtitle.text = "+62 800-0000-0000"

        binding.email.imgIcon.setImageResource(R.drawable.email)
        binding.email.tvTitle.text = "Kantor Layanan Contoh"
        binding.email.tvSubtitle.text = "Jl. Contoh No. 1, Kota Contoh"

        binding.ticket.imgIcon.setImageResource(R.drawable.faq_list)
        binding.ticket.tvTitle.text = "Tanya Jawab"
        binding.ticket.tvSubtitle.text = "Temukan jawaban dari pertanyaan anda seputar ePresence Instansi Contoh"

        // The second argument tells the shared listener class which row was tapped: 1 for
        // WhatsApp, 2 for the address row and 3 for the Q&A row.
        binding.wa.btnContactType.setOnClickListener(SupportCenterClickListener(this, 1))

        binding.email.btnContactType.setOnClickListener(SupportCenterClickListener(this, 2))

        binding.ticket.btnContactType.setOnClickListener(SupportCenterClickListener(this, 3))
    }

}
