package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * The "data" object of KonsepKhususDetailResponse: one special draft with its actions and detail
 * rows. Both lists and their entries may be null.
 */
data class Dataitemkhusus(

	@field:SerializedName("app_name")
	val appName: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("title2")
	val title2: String? = null,

	@field:SerializedName("preview_lampiran")
	val previewLampiran: String? = null,

	@field:SerializedName("preview_url")
	val previewUrl: String? = null,

	@field:SerializedName("aksi")
	val aksi: List<AksiItem?>? = null,

	@field:SerializedName("detailkhusus")
	val detailkhusus: List<DetailkhususItem?>? = null
)
