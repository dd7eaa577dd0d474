/*
 * Gson-mapped pair of nullable integers read from the JSON keys konsep and masuk.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

data class Data(

        @field:SerializedName("konsep")
        val konsep: Int? = null,

        @field:SerializedName("masuk")
        val masuk: Int? = null
)
