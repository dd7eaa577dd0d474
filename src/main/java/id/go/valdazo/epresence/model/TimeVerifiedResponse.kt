/*
 * Wraps a JSON response whose only read key, data, fills a nullable Data.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

data class TimeVerifiedResponse (

	@SerializedName("data") val data : Data? = null
)
