/*
 * Holds feature settings parsed by Gson, which maps each snake_case JSON key to its property; the
 * key jarak fills radius.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

/**
 * opdSift and hariLibur are the only properties that are non-null and have no default value.
 */
data class FeatureData(

	@field:SerializedName("quote_by")
	val quoteBy: String? = null,

	@field:SerializedName("quote")
	val quote: String? = null,

	@field:SerializedName("upload_image")
	val uploadImage: Boolean? = null,

	@field:SerializedName("info")
	val info: String? = null,

	@field:SerializedName("jam_shift")
	val jamShift: String? = null,

	@field:SerializedName("enable_velletra")
	val enableVelletra: Boolean = false,

	@field:SerializedName("jarak")
	val radius: Double? = null,

	@field:SerializedName("opd_sift")
	val opdSift: String,

	@field:SerializedName("hari_libur")
	val hariLibur: Boolean
)
