/*
 * Maps one location entry whose lat and long arrive as strings, plus an info text; absent keys
 * stay null.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class LocationsItem(
    @field:SerializedName("lat") val lat: String? = null,
    @field:SerializedName("long") val long: String? = null,
    @field:SerializedName("info") val info: String? = null
)
