package id.go.valdazo.epresence.model.performance

import com.google.gson.annotations.SerializedName

/**
 * One standard duration of a job, listed by DurationResponse. Both fields default to null.
 */
data class SubPekerjaanItem(

	@SerializedName("idsubpekerjaan")
	val idsubpekerjaan: String? = null,

	@SerializedName("standarwaktu")
	val standarwaktu: String? = null
)
