/*
 * Envelope of a status string and a DataItemTindakan list, both left null when missing from the
 * JSON.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

data class TindakanResponse(

	@field:SerializedName("data")
	val data: List<DataItemTindakan>? = null,

	@field:SerializedName("status")
	val status: String? = null
)
