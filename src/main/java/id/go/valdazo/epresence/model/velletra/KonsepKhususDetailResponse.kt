/*
 * Gson maps the JSON "data" object onto dataitemkhusus, alongside the pesan and status strings;
 * absent keys leave null.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

data class KonsepKhususDetailResponse(

	@field:SerializedName("pesan")
	val pesan: String? = null,

	@field:SerializedName("data")
	val dataitemkhusus: Dataitemkhusus? = null,

	@field:SerializedName("status")
	val status: String? = null
)
