package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * The signed-in letters user, the "detail" object of UserResponseVelletra. An absent
 * status_jabatan stays null, which callers turn into the text "null".
 */
data class Detail(

	@field:SerializedName("nama")
	val nama: String? = null,

	@field:SerializedName("jabatan")
	val jabatan: String? = null,

	@field:SerializedName("status_jabatan")
	val statusJabatan: String? = null,

	@field:SerializedName("id_unit_kerja")
	val idUnitKerja: String? = null
)
