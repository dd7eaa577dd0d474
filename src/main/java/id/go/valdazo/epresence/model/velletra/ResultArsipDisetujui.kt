/*
 * Holds one page of DataItemArsipDisetujui results parsed by Gson, with the total count, the page
 * count and a status.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * A key absent from the JSON leaves its property at null.
 */
data class ResultArsipDisetujui(

    @SerializedName("total")
	val total: Int? = null,

    @SerializedName("data")
	val data: List<DataItemArsipDisetujui>? = null,

    @SerializedName("total_page")
	val totalPage: Int? = null,

    @SerializedName("status")
	val status: String? = null
)
