package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * pesan tells whether the signature is delegated; both fields default to null.
 */
data class StatusDelegasiResponse(

	@field:SerializedName("pesan")
	val pesan: Boolean? = null,

	@field:SerializedName("status")
	val status: String? = null
)
