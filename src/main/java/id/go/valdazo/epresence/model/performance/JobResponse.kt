/*
 * Gson wrapper for the "pekerjaan" JSON array; list and entries may be null.
 */
package id.go.valdazo.epresence.model.performance

import com.google.gson.annotations.SerializedName

data class JobResponse(
    @SerializedName("pekerjaan")
    val pekerjaan: List<PekerjaanItem?>? = null
)
