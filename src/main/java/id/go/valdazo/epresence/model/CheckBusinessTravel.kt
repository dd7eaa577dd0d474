/*
 * Gson model mapping the JSON key is_jaldin to a nullable boolean.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class CheckBusinessTravel(

	@field:SerializedName("is_jaldin")
	val isJaldin: Boolean? = null
)
