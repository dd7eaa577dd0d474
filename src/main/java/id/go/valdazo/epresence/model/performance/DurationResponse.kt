/*
 * Gson wrapper for the "sub_pekerjaan" JSON array; list and entries may be null.
 */
package id.go.valdazo.epresence.model.performance

import com.google.gson.annotations.SerializedName

data class DurationResponse(
    @SerializedName("sub_pekerjaan")
    val subPekerjaan : List<SubPekerjaanItem?>? = null
)
