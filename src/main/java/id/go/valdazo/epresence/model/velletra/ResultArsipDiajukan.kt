/*
 * Gson parses a paged list response into this: the items, the total count, the page count and a
 * status string.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a missing JSON key stays null.
 */
data class ResultArsipDiajukan(

    @SerializedName("total")
	val total: Int? = null,

    @SerializedName("data")
	val data: List<DataItemArsipDiajukan>? = null,

    @SerializedName("total_page")
	val totalPage: Int? = null,

    @SerializedName("status")
	val status: String? = null
)
