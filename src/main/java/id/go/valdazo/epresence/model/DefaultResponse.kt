/*
 * Gson model with nullable message and status fields, the same shape as ClockInOutResponse.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class DefaultResponse(
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("status")
    val status: Boolean? = null
)
