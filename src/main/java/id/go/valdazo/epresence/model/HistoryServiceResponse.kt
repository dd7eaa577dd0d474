/*
 * Wraps a history reply: data holds the records, and message and status carry the server's answer.
 * Each stays null when its key is absent.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class HistoryServiceResponse(
    @field:SerializedName("data") val data: List<HistoryServiceItem>? = null,
    @field:SerializedName("message") val message: String? = null,
    @field:SerializedName("status") val status: Boolean? = null)
