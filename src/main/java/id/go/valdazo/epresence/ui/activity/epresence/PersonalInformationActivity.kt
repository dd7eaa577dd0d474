/*
 * Shows the signed-in user's profile from local Hawk storage: NIP, name, position, organization,
 * avatar and a list of locations. onCreate initializes Hawk and reads the stored UserResponse. It
 * copies that response's fields into the lateinit properties, then into the bound views, and hands
 * the locations to a VelletraAdapter on the list.
 */
package id.go.valdazo.epresence.ui.activity.epresence

import app.adapter.VelletraAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.orhanobut.hawk.Hawk
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.databinding.ActivityPersonalInformationBinding
import id.go.valdazo.epresence.model.LocationsItem
import id.go.valdazo.epresence.model.UserResponse
import image.ImageHelper
import util.ApiClient

class PersonalInformationActivity : AppCompatActivity() {
    lateinit var nip: String
    lateinit var name: String
    lateinit var organization: String
    lateinit var position: String
    lateinit var avatarUrl: String
    lateinit var locationList: List<LocationsItem>
    lateinit var binding: ActivityPersonalInformationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPersonalInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v: View?, insets: WindowInsetsCompat ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Bottom padding stays 0, unlike the top and sides, so the content can run under the
            // navigation bar.
            v!!.setPadding(systemBars.left, systemBars.top, systemBars.right, 0)
            insets
        }
        ApiClient.setup(this)
        binding.toolbar.setNavigationOnClickListener { v: View? -> finish() }
        // Hawk must be built before the get below. A UserResponse must already be stored under
        // "user_key", because the result is assigned to a non-null type.
        Hawk.init(this).build()
        val userResponse: UserResponse = Hawk.get("user_key")
        // Each toString() turns a missing field into the text "null" instead of failing, so absent
        // data appears as that word in the views.
        nip = userResponse.data?.nip.toString()
        name = userResponse.data?.nama.toString()
        avatarUrl = userResponse.data?.profileImg.toString()
        organization = userResponse.data?.unitKerja.toString()
        position = userResponse.data?.jabatan.toString()
        // Unlike the text fields, a null locations value is not converted, and the cast fails at
        // this line.
        locationList = userResponse.data?.locations as List<LocationsItem>
        binding.nipText.text = nip
        binding.nameText.text = name
        binding.positionText.text = position
        binding.organizationText.text = organization
        ImageHelper.load(binding.avatarImage, avatarUrl)
        //locations adapter
        binding.locationsList.adapter = VelletraAdapter(locationList, this)
        binding.locationsList.setHasFixedSize(true)
    }
}
