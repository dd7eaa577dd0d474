/*
 * Holds one subordinate record from JSON and lets it pass through a Parcel, together with a
 * selection flag that belongs to neither. The write and read paths must keep the same field order,
 * with kepala encoded as a presence flag followed by its value.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class DataItemBawahan(

	@field:SerializedName("unit_kerja")
	val unitKerja: String? = null,

	@field:SerializedName("nama")
	val nama: String? = null,

	@field:SerializedName("jabatan")
	val jabatan: String? = null,

	@field:SerializedName("kepala")
	val kepala: Int? = null,

	@field:SerializedName("nip_baru")
	val nipBaru: String? = null,

	@field:SerializedName("id_unit_kerja")
	val idUnitKerja: String? = null
) : Parcelable {

	/**
	 * Declared in the class body, so it is left out of equals, hashCode, copy and toString and is
	 * not parceled; a rebuilt object starts with false.
	 */
	@get:JvmName("isSelect")
	var isSelected : Boolean = false

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			writeString(unitKerja)
			writeString(nama)
			writeString(jabatan)
			// When kepala is set, the else branch writes the flag 1 before returning kepala, so
			// the outer call emits the value second; kepala 5 gives 1 then 5, and null gives a
			// single 0.
			writeInt(
				if (kepala == null){
					0
				} else {
					writeInt(1)
					kepala
				}
			)
			writeString(nipBaru)
			writeString(idUnitKerja)
		}
	}

	companion object CREATOR : Parcelable.Creator<DataItemBawahan> {
		override fun createFromParcel(parcel: Parcel): DataItemBawahan {
			// A nonzero flag triggers the second readInt that restores kepala.
			return DataItemBawahan(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if(parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<DataItemBawahan?> {
			return arrayOfNulls(size)
		}
	}
}
