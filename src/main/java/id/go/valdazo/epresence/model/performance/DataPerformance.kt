/*
 * Holds one work-record entry as Gson builds it from JSON, with each property bound to a
 * snake_case key through @field:SerializedName.
 */
package id.go.valdazo.epresence.model.performance

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so missing keys leave null; waktuDiakui is
 * typed Any?, so Gson fills it with whatever JSON type arrives, such as a String, a Double or a
 * map.
 */
data class DataPerformance(

    @field:SerializedName("standar_waktu")
    val standarWaktu: String? = null,

    @field:SerializedName("jam_mulai")
    val jamMulai: String? = null,

    @field:SerializedName("waktu_diakui")
    val waktuDiakui: Any? = null,

    @field:SerializedName("id_data_kinerja")
    val idDataKinerja: String? = null,

    @field:SerializedName("uraian_pekerjaan")
    val uraianPekerjaan: String? = null,

    @field:SerializedName("jam_selesai")
    val jamSelesai: String? = null,

    @field:SerializedName("idsubpekerjaan")
    val idsubpekerjaan: String? = null,

    @field:SerializedName("idpekerjaan")
    val idpekerjaan: String? = null,

    @field:SerializedName("waktu_mengerjakan")
    val waktuMengerjakan: String? = null,

    @field:SerializedName("nama_pekerjaan")
    val namaPekerjaan: String? = null,

    @field:SerializedName("tgl_kinerja")
    val tglKinerja: String? = null,

    @field:SerializedName("status")
    val status: String? = null
)
