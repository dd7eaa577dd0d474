package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * The data of SuratDetailResponse: the letter, and the step (id_history) it was opened at. status
 * is that step's action; tahapan is a draft's current stage. lampiran is "" when there is no
 * attachment.
 */
data class SuratDetail(

	@field:SerializedName("id_surat")
	val idSurat: String? = null,

	@field:SerializedName("id_history")
	val idHistory: String? = null,

	@field:SerializedName("nomor")
	val nomor: String? = null,

	@field:SerializedName("subject")
	val subject: String? = null,

	@field:SerializedName("from")
	val from: String? = null,

	@field:SerializedName("unit_kerja")
	val unitKerja: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

	@field:SerializedName("pesan")
	val pesan: String? = null,

	@field:SerializedName("lampiran")
	val lampiran: String? = null,

	@field:SerializedName("tanda_tangan")
	val tandaTangan: String? = null,

	@field:SerializedName("jenis_surat")
	val jenisSurat: String? = null,

	@field:SerializedName("jenis_penerima")
	val jenisPenerima: String? = null,

	@field:SerializedName("jenis_tujuan")
	val jenisTujuan: String? = null,

	@field:SerializedName("tandai")
	val tandai: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("tahapan")
	val tahapan: String? = null,

	@field:SerializedName("koreksi")
	val koreksi: String? = null,

	@field:SerializedName("timestamp")
	val timestamp: String? = null
)
