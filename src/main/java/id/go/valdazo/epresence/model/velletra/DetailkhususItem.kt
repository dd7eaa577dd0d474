package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * One label/value row of a special draft's detail list.
 */
data class DetailkhususItem(

	@field:SerializedName("label")
	val label: String? = null,

	@field:SerializedName("value")
	val value: String? = null
)
