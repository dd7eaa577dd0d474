/*
 * Gson model reading the waktu_diakui JSON key as a nullable string.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class Data(
    @field:SerializedName("waktu_diakui")
    val waktuDiakui: String? = null,
)
