package id.go.valdazo.epresence.model.performance

import Q2.b_2

import android.os.Parcel
import android.os.Parcelable

data class PerformanceItem(
    @b_2("jam_mulai")
    val jamMulai: String? = null,

    @b_2("keterangan")
    val keterangan: String? = null,

    @b_2("waktu_diakui")
    val waktuDiakui: String? = null,

    @b_2("jam_selesai")
    val jamSelesai: String? = null,

    @b_2("idsubpekerjaan")
    val idsubpekerjaan: String? = null,

    @b_2("numb")
    val numb: Int? = null,

    @b_2("tgl_kinerja")
    val tglKinerja: String? = null,

    @b_2("standar_waktu")
    val standarWaktu: String? = null,

    @b_2("id_data_kinerja")
    val idDataKinerja: String? = null,

    @b_2("uraian_pekerjaan")
    val uraianPekerjaan: String? = null,

    @b_2("waktu_mengerjakan")
    val waktuMengerjakan: String? = null,

    @b_2("idpekerjaan")
    val idpekerjaan: String? = null,

    @b_2("nama_pekerjaan")
    val namaPekerjaan: String? = null,

    @b_2("status")
    var statusKinerja: String? = null,

    @b_2("status_int")
    var status: Int? = null
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel exactly; changing a field on one
     * side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jamMulai)
        dest.writeString(keterangan)
        dest.writeString(waktuDiakui)
        dest.writeString(jamSelesai)
        dest.writeString(idsubpekerjaan)
        // numb = 5 writes 1 then 5; null writes only 0, one int shorter.
        val numb = this.numb
        if (numb == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numb)
        }
        dest.writeString(tglKinerja)
        dest.writeString(standarWaktu)
        dest.writeString(idDataKinerja)
        dest.writeString(uraianPekerjaan)
        dest.writeString(waktuMengerjakan)
        dest.writeString(idpekerjaan)
        dest.writeString(namaPekerjaan)
        dest.writeString(statusKinerja)
        // status uses the same flag layout; as a var, its current value is what gets written.
        val status = this.status
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PerformanceItem> {
        // Nullable ints are stored as a presence flag followed by the value
        override fun createFromParcel(parcel: Parcel): PerformanceItem {
            // Arguments are positional, so constructor order here must equal the write order.
            return PerformanceItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PerformanceItem?> {
            return arrayOfNulls(size)
        }
    }
}
