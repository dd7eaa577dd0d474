/*
 * Holds one shift record that Gson fills from snake_case JSON keys.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable Strings, so absent keys stay null.
 */
data class ShiftItem (

	@SerializedName("nama_shift") val namaShift : String? = null,
	@SerializedName("selesai_shift") val selesaiShift : String? = null,
	@SerializedName("id") val id : String? = null,
	@SerializedName("mulai_shift") val mulaiShift : String? = null,
	@SerializedName("shift") val shift : String? = null
)
