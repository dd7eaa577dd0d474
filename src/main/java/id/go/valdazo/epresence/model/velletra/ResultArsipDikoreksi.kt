/*
 * Gson fills this from a paged response, mapping the JSON key total_page to totalPage alongside
 * total, data and status.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * Each property is nullable, so callers must handle absent keys.
 */
data class ResultArsipDikoreksi(

    @SerializedName("total")
	val total: Int? = null,

    @SerializedName("data")
	val data: List<DataItemArsipDikoreksi>? = null,

    @SerializedName("total_page")
	val totalPage: Int? = null,

    @SerializedName("status")
	val status: String? = null
)
