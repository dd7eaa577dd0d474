/*
 * Holds one history record that Gson fills from the JSON keys named in SerializedName, and lets it
 * pass between Android components as a Parcelable. Any key missing from the JSON leaves its
 * property null. writeToParcel and CREATOR.createFromParcel must handle the fifteen strings in the
 * same order, because a parcel is read back by position, not by name.
 */
package id.go.valdazo.epresence.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class HistoryServiceItem(
    @field:SerializedName("keterangan") val keterangan: String? = null,
    @field:SerializedName("jenisjaldin_kd") val jenisjaldinKd: String? = null,
    @field:SerializedName("mdb") val mdb: String? = null,
    @field:SerializedName("id_pns") val idPns: String? = null,
    @field:SerializedName("file_bukti") val fileBukti: String? = null,
    @field:SerializedName("mdd") val mdd: String? = null,
    @field:SerializedName("jaldin_id") val jaldinId: String? = null,
    @field:SerializedName("kd_tj") val kdTj: String? = null,
    @field:SerializedName("id_unit_kerja") val idUnitKerja: String? = null,
    @field:SerializedName("id_jabatan") val idJabatan: String? = null,
    @field:SerializedName("pesan") val pesan: String? = null,
    @field:SerializedName("nip") val nip: String? = null,
    @field:SerializedName("nama") val nama: String? = null,
    @field:SerializedName("tanggal") val tanggal: String? = null,
    @field:SerializedName("status") val status: String? = null
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0
    /**
     * Writes every property as a string in declaration order. Null values are written too and come
     * back as null from readString. Adding or moving a property needs the same change in
     * createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keterangan)
        dest.writeString(jenisjaldinKd)
        dest.writeString(mdb)
        dest.writeString(idPns)
        dest.writeString(fileBukti)
        dest.writeString(mdd)
        dest.writeString(jaldinId)
        dest.writeString(kdTj)
        dest.writeString(idUnitKerja)
        dest.writeString(idJabatan)
        dest.writeString(pesan)
        dest.writeString(nip)
        dest.writeString(nama)
        dest.writeString(tanggal)
        dest.writeString(status)
    }

    /**
     * Named CREATOR so that Android finds the static CREATOR field the Parcelable contract needs
     * when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<HistoryServiceItem> {
        /**
         * Reads the strings back in exactly the order writeToParcel wrote them. Swapping two
         * reads, such as nip and nama, would quietly swap their values.
         */
        override fun createFromParcel(parcel: Parcel): HistoryServiceItem {
            return HistoryServiceItem(
                keterangan = parcel.readString(),
                jenisjaldinKd = parcel.readString(),
                mdb = parcel.readString(),
                idPns = parcel.readString(),
                fileBukti = parcel.readString(),
                mdd = parcel.readString(),
                jaldinId = parcel.readString(),
                kdTj = parcel.readString(),
                idUnitKerja = parcel.readString(),
                idJabatan = parcel.readString(),
                pesan = parcel.readString(),
                nip = parcel.readString(),
                nama = parcel.readString(),
                tanggal = parcel.readString(),
                status = parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<HistoryServiceItem?> {
            return arrayOfNulls(size)
        }
    }
}
