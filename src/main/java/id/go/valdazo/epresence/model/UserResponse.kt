/*
 * Wraps the user response: nullable UserData under data, plus message and status.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class UserResponse (

	@SerializedName("data") val data : UserData? = null,
	@SerializedName("message") val message : String? = null,
	@SerializedName("status") val status : Boolean? = null
)
