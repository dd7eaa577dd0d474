/*
 * Gson maps the JSON "data" array onto dataitemkonsepkhusus, alongside count, pesan and status;
 * any absent key leaves its field null.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

data class KonsepKhususResponse(

	@field:SerializedName("pesan")
	val pesan: String? = null,

	@field:SerializedName("count")
	val count: Int? = null,

	@field:SerializedName("data")
	val dataitemkonsepkhusus: List<DataItemKonsepKhusus>? = null,

	@field:SerializedName("status")
	val status: String? = null
)
