package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * One recipient of a disposition, as listed by ResponsePenerimaDispo.
 */
data class DataItemPenerimaDispo(

	@field:SerializedName("nama")
	val nama: String? = null,

	@field:SerializedName("jabatan")
	val jabatan: String? = null
)
