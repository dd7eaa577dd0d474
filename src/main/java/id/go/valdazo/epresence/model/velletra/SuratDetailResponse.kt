package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * One letter's detail as it stands at one of its steps (GET suratinternalget/detail).
 */
data class SuratDetailResponse(

	@field:SerializedName("data")
	val data: SuratDetail? = null,

	@field:SerializedName("pesan")
	val pesan: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
