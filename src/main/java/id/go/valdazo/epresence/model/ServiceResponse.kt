/*
 * Maps a reply that carries only a message and a boolean status, both null when absent.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class ServiceResponse(
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("status") val status: Boolean? = null)
