/*
 * Gson target for a paged DataItemArsipDisposisi list; total_page maps to totalPage.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so omitted keys arrive as null, not zero or empty.
 */
data class ResultArsipDisposisi(

    @SerializedName("total")
	val total: Int? = null,

    @SerializedName("data")
	val data: List<DataItemArsipDisposisi>? = null,

    @SerializedName("total_page")
	val totalPage: Int? = null,

    @SerializedName("status")
	val status: String? = null
)
