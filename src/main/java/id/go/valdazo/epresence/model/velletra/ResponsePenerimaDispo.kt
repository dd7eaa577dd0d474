/*
 * Gson maps the "data" array to DataItemPenerimaDispo items plus status; absent keys leave null.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

data class ResponsePenerimaDispo(

	@field:SerializedName("data")
	val data: List<DataItemPenerimaDispo>? = null,

	@field:SerializedName("status")
	val status: String? = null
)
