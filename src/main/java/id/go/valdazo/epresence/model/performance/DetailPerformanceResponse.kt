/*
 * Gson response wrapper holding a payload and a status string, each null when missing.
 */
package id.go.valdazo.epresence.model.performance

import com.google.gson.annotations.SerializedName

data class DetailPerformanceResponse(
    @SerializedName("data")
    val data: DataPerformance? = null,

    @SerializedName("status")
    val status: String? = null
)
