/*
 * Holds one record's fields, filled by Gson from the JSON keys named in each SerializedName, and
 * lets it travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: isImportant first as a flag int plus an
 * optional value int, then the fifteen strings in constructor order.
 */
package id.go.valdazo.epresence.model.velletra

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataItemArsipDikoreksi(

	@field:SerializedName("IsImportant")
	val isImportant: Boolean? = null,

	@field:SerializedName("unit_kerja")
	val unitKerja: String? = null,

	@field:SerializedName("inisiator")
	val inisiator: String? = null,

	@field:SerializedName("penerima")
	val penerima: String? = null,

	@field:SerializedName("subject")
	val subject: String? = null,

	@field:SerializedName("message")
	val message: String? = null,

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

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("timestamp")
	val timestamp: String? = null

): Parcelable{

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A leading flag marks whether the nullable boolean is present
		if(isImportant == null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			// The value int is written only after flag 1, so false is written as 1 then 0, and
			// null as a single 0.
			dest.writeInt(if(isImportant) 1 else 0)
		}
		// createFromParcel reads the strings by position, so reordering them on only one side
		// shifts every value into the wrong property.
		dest.writeString(unitKerja)
		dest.writeString(inisiator)
		dest.writeString(penerima)
		dest.writeString(subject)
		dest.writeString(message)
		dest.writeString(idSurat)
		dest.writeString(nomor)
		dest.writeString(picture)
		dest.writeString(jenisTujuan)
		dest.writeString(koreksi)
		dest.writeString(isread)
		dest.writeString(lampiran)
		dest.writeString(idHistory)
		dest.writeString(status)
		dest.writeString(timestamp)
	}

	/**
	 * Zero because no file descriptors are written into the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DataItemArsipDikoreksi> {
		override fun createFromParcel(parcel: Parcel): DataItemArsipDikoreksi {
			// Flag 0 gives null without reading a second int; flag 1 followed by 0 gives false,
			// and any nonzero second int gives true.
			return DataItemArsipDikoreksi(
				parcel.readInt().let { if(it == 0) null else parcel.readInt() != 0},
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
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		/**
		 * The array starts with every slot null.
		 */
		override fun newArray(size: Int): Array<DataItemArsipDikoreksi?> {
			return arrayOfNulls(size)
		}
	}
}
