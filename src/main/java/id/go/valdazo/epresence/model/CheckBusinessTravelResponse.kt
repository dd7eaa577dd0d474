package id.go.valdazo.epresence.model

import Q2.b_2

/**
 * Every field defaults to null; check status and data before use.
 */
data class CheckBusinessTravelResponse(

	@field:b_2("data")
	val data: CheckBusinessTravel? = null,

	@field:b_2("message")
	val message: String? = null,

	@field:b_2("status")
	val status: Boolean? = null
)
