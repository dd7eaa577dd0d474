package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * One follow-up action a disposition can carry; the id is what the disposition request sends as
 * "tindakan[]".
 */
data class DataItemTindakan(

	@field:SerializedName("id_surat_disposisi_tindakan")
	val idSuratDisposisiTindakan: String? = null,

	@field:SerializedName("tindakan")
	val tindakan: String? = null
)
