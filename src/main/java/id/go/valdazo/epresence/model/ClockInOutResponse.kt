/*
 * Gson model for a reply carrying only a nullable message and a nullable status flag.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class ClockInOutResponse(
    @field:SerializedName("message")
    val message: String? = null,
    @field:SerializedName("status")
    val status: Boolean? = null
)
