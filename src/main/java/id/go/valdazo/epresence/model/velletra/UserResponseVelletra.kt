/*
 * Carries a status, an integer type, a token string and a Detail object from Gson, each null when
 * its key is missing.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

data class UserResponseVelletra(

	@field:SerializedName("detail")
	val detail: Detail? = null,

	@field:SerializedName("type")
	val type: Int? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("token")
	val token: String? = null
)
