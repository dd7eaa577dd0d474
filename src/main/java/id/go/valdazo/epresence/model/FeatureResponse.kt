/*
 * Gson-mapped envelope whose data key holds a FeatureData, alongside a nullable message and
 * status.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class FeatureResponse(

	@field:SerializedName("data")
	val data: FeatureData? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("status")
	val status: Boolean? = null
)
