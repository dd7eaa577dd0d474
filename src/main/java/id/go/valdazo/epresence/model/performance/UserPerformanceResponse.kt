package id.go.valdazo.epresence.model.performance

import com.google.gson.annotations.SerializedName

/**
 * The work-log login answer, kept in Hawk under "user_performance_key". Every field defaults to
 * null.
 */
data class UserPerformanceResponse(
    @SerializedName("token")
    val token: String? = null,

    @SerializedName("id_pns")
    val idPns: String? = null,

    @SerializedName("verification")
    val verification: Boolean? = null
)
