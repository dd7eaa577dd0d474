/*
 * Gson reads a list of Histori entries and a status string into this; each stays null if absent.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

data class ResultHistory(

    @SerializedName("data")
	val data: List<Histori>? = null,

    @SerializedName("status")
	val status: String? = null
)
