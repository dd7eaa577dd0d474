/*
 * Wraps a paged DataItemArsipDitelaah response read by Gson: the items, the total count, the page
 * count and a status.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * Any key missing from the JSON leaves its property null.
 */
data class ResultArsipDitelaah(

    @SerializedName("total")
	val total: Int? = null,

    @SerializedName("data")
	val data: List<DataItemArsipDitelaah>? = null,

    @SerializedName("total_page")
	val totalPage: Int? = null,

    @SerializedName("status")
	val status: String? = null
)
