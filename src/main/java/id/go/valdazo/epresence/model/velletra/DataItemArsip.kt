/*
 * Holds one JSON record made of a nullable flag and thirteen nullable strings, and flattens it
 * into an Android Parcel so it can be passed between components. writeToParcel emits a presence
 * marker and the flag value, then the strings in declaration order. The CREATOR reads the same
 * sequence back by position, so both sides must change together.
 */
package id.go.valdazo.epresence.model.velletra

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataItemArsip(

        @field:SerializedName("IsImportant")
        val isImportant: Boolean? = null,

        @field:SerializedName("unit_kerja")
        val unitKerja: String? = null,

        @field:SerializedName("subject")
        val subject: String? = null,

        @field:SerializedName("id_surat")
        val idSurat: String? = null,

        @field:SerializedName("nomor")
        val nomor: String? = null,

        @field:SerializedName("picture")
        val picture: String? = null,

        @field:SerializedName("jenis_tujuan")
        val jenisTujuan: String? = null,

        @field:SerializedName("koreksi")
        val koreksi: String? = null,

        @field:SerializedName("isread")
        val isread: String? = null,

        @field:SerializedName("lampiran")
        val lampiran: String? = null,

        @field:SerializedName("id_history")
        val idHistory: String? = null,

        @field:SerializedName("from")
        val from: String? = null,

        @field:SerializedName("status")
        val status: String? = null,

        @field:SerializedName("timestamp")
        val timestamp: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence marker, followed by the value only when it is set
        if(this.isImportant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is encoded as int 1 or 0, so true and false stay distinct from the null
            // case, which the marker handles.
            dest.writeInt(if(this.isImportant) 1 else 0)
        }
        // Strings are written in a fixed order that createFromParcel reads back by position.
        // Reordering either side shifts values into the wrong fields. A null string is written and
        // read back as null.
        dest.writeString(unitKerja)
        dest.writeString(subject)
        dest.writeString(idSurat)
        dest.writeString(nomor)
        dest.writeString(picture)
        dest.writeString(jenisTujuan)
        dest.writeString(koreksi)
        dest.writeString(isread)
        dest.writeString(lampiran)
        dest.writeString(idHistory)
        dest.writeString(from)
        dest.writeString(status)
        dest.writeString(timestamp)
    }

    companion object CREATOR: Parcelable.Creator<DataItemArsip> {
        override fun createFromParcel(parcel: Parcel): DataItemArsip {
            return DataItemArsip(
                parcel.readInt().let {
                    if(it == 0) null else {
                        parcel.readInt() != 0
                    }
                },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DataItemArsip?> {
            return arrayOfNulls(size)
        }
    }


}
