package id.go.valdazo.epresence.model.performance

import com.google.gson.annotations.SerializedName

/**
 * The work-log activity list. Every field defaults to null.
 */
data class PerformanceResponse(
    @SerializedName("data")
    val data: List<PerformanceItem>? = null,

    @SerializedName("status")
    val status: String? = null
)
