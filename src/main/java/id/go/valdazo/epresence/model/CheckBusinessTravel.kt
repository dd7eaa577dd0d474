package id.go.valdazo.epresence.model

import Q2.b_2

/**
 * isJaldin defaults to null, so callers must treat null as unknown.
 */
data class CheckBusinessTravel(

	@field:b_2("is_jaldin")
	val isJaldin: Boolean? = null
)
