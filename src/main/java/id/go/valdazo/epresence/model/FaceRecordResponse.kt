/*
 * Gson-mapped reply carrying a message and status, each nullable and defaulting to null.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class FaceRecordResponse(

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
)
