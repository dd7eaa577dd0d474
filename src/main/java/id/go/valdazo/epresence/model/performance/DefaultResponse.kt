/*
 * Pairs a status string with an untyped data list that Gson fills with generic values.
 */
package id.go.valdazo.epresence.model.performance

import com.google.gson.annotations.SerializedName

data class DefaultResponse(

    @field:SerializedName("data")
    val data: List<Any?>? = null,

    @field:SerializedName("status")
    val status: String? = null
)
