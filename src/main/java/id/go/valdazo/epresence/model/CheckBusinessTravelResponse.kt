/*
 * Gson envelope pairing a CheckBusinessTravel payload with message and status. Each field stays
 * null when its key is absent.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class CheckBusinessTravelResponse(

	@field:SerializedName("data")
	val data: CheckBusinessTravel? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
)
