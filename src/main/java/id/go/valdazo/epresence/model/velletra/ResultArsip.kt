/*
 * Gson fills a paged result: DataItemArsip items from "data", plus total, status, and the
 * total_page key read into totalPage.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

data class ResultArsip(

	@field:SerializedName("total")
	val total: Int? = null,

	@field:SerializedName("data")
	val data: List<DataItemArsip>? = null,

	@field:SerializedName("total_page")
	val totalPage: Int? = null,

	@field:SerializedName("status")
	val status: String? = null
)
