/*
 * Gson fills this record from JSON by the SerializedName keys; each field is a nullable String,
 * left null when its key is absent.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

data class Histori(

	@field:SerializedName("pengirim")
	val pengirim: String? = null,

	@field:SerializedName("pesan")
	val pesan: String? = null,

	@field:SerializedName("alur")
	val alur: String? = null,

	@field:SerializedName("penerima")
	val penerima: String? = null,

	@field:SerializedName("timestamp")
	val timestamp: String? = null
)
