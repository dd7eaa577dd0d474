package id.go.valdazo.epresence.model

import Q2.b_2

/**
 * Coordinates stay as text, so callers must parse lat and long themselves.
 */
data class LocationsItem(
    @field:b_2("lat") val lat: String? = null,
    @field:b_2("long") val long: String? = null,
    @field:b_2("info") val info: String? = null
)
