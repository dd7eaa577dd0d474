/*
 * Maps a JSON object with info and status string keys; absent keys stay null.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class Info(
    @field:SerializedName("info") val info: String? = null,
    @field:SerializedName("status") val status: String? = null
)
