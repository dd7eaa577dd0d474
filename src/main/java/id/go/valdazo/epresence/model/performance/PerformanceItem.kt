/*
 * Gson-mapped record that can also be written to and rebuilt from an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel must handle fields in the same order: thirteen strings with the two
 * nullable ints numb and status in between them. Adding, removing or reordering a property
 * therefore needs matching edits in both places. Only statusKinerja and status are var, so only
 * they can be changed after parsing.
 */
package id.go.valdazo.epresence.model.performance

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class PerformanceItem(
    @SerializedName("jam_mulai")
    val jamMulai: String? = null,

    @SerializedName("keterangan")
    val keterangan: String? = null,

    @SerializedName("waktu_diakui")
    val waktuDiakui: String? = null,

    @SerializedName("jam_selesai")
    val jamSelesai: String? = null,

    @SerializedName("idsubpekerjaan")
    val idsubpekerjaan: String? = null,

    @SerializedName("numb")
    val numb: Int? = null,

    @SerializedName("tgl_kinerja")
    val tglKinerja: String? = null,

    @SerializedName("standar_waktu")
    val standarWaktu: String? = null,

    @SerializedName("id_data_kinerja")
    val idDataKinerja: String? = null,

    @SerializedName("uraian_pekerjaan")
    val uraianPekerjaan: String? = null,

    @SerializedName("waktu_mengerjakan")
    val waktuMengerjakan: String? = null,

    @SerializedName("idpekerjaan")
    val idpekerjaan: String? = null,

    @SerializedName("nama_pekerjaan")
    val namaPekerjaan: String? = null,

    @SerializedName("status")
    var statusKinerja: String? = null,

    @SerializedName("status_int")
    var status: Int? = null
) : Parcelable {

    /**
     * Writes fields in constructor order, which createFromParcel reads back positionally.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(jamMulai)
        dest.writeString(keterangan)
        dest.writeString(waktuDiakui)
        dest.writeString(jamSelesai)
        dest.writeString(idsubpekerjaan)
        // A null numb is written as a single 0, and a present one as 1 followed by the value. So
        // numb = 0 writes 1, 0 and reads back as 0, not null.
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
        // Same presence-flag encoding as numb, so a null status stays distinct from 0.
        val status = this.status
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up that static field to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<PerformanceItem> {
        // Nullable ints are stored as a presence flag followed by the value
        override fun createFromParcel(parcel: Parcel): PerformanceItem {
            // Arguments are positional, so each read must line up with the write at the same
            // position. Each conditional reads the flag first and reads the int only when the flag
            // is non-zero.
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

        /**
         * Used when unmarshalling arrays of this type; every slot starts null.
         */
        override fun newArray(size: Int): Array<PerformanceItem?> {
            return arrayOfNulls(size)
        }
    }
}
