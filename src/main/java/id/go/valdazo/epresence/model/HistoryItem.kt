/*
 * Holds one history record parsed by Gson, with nullable string, integer and Info properties.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName

/**
 * isExpandable has no SerializedName and, unlike every other property here, is a var that can
 * change after parsing.
 */
data class HistoryItem(

	@field:SerializedName("jam_datang")
	val jamDatang: String? = null,

	@field:SerializedName("jam_pulang")
	val jamPulang: String? = null,

	@field:SerializedName("mnt_terlambat")
	val mntTerlambat: Int? = null,

	@field:SerializedName("mnt_mendahului")
	val mntMendahului: Int? = null,

	@field:SerializedName("tanggal")
	val tanggal: String? = null,

	@field:SerializedName("info")
	val info: Info? = null,

	var isExpandable: Boolean = false
)
