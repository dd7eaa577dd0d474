/*
 * Wraps a shift list response: nullable ShiftItem list, message and status flag, each null when
 * absent.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class ShiftResponse(

    @SerializedName("data") val data: List<ShiftItem>? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("status") val status: Boolean? = null
)
