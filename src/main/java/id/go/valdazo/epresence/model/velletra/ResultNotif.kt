/*
 * Gson reads one Data object and a status string into this; each stays null when missing.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

data class ResultNotif(

    @SerializedName("data")
	val data: Data? = null,

    @SerializedName("status")
	val status: String? = null
)
