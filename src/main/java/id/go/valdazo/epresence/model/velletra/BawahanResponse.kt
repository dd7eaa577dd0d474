/*
 * Gson-mapped response pairing a status string with a nullable list of DataItemBawahan entries.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

data class BawahanResponse(

        @field:SerializedName("data")
        val data: List<DataItemBawahan>? = null,

        @field:SerializedName("status")
        val status: String? = null
)
