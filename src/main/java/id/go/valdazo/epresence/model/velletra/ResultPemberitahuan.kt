/*
 * Gson target for a DataItemPemberitahuan list and a status string, both null when their keys are
 * missing.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

data class ResultPemberitahuan(

    @SerializedName("data")
	val data: List<DataItemPemberitahuan>? = null,

    @SerializedName("status")
	val status: String? = null
)
