/*
 * Holds one record that Gson fills from JSON. Every field is nullable and defaults to null, so
 * keys missing from the JSON stay null. The Parcelable support lets the record be passed between
 * Android components. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class DataItemArsipDisetujui(

	@field:SerializedName("IsImportant")
	val isImportant: Boolean? = null,

	@field:SerializedName("unit_kerja")
	val unitKerja: String? = null,

	@field:SerializedName("inisiator")
	val inisiator: String? = null,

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

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("timestamp")
	val timestamp: String? = null
) : Parcelable {
	/**
	 * The reads here must mirror writeToParcel one for one. Adding, dropping or reordering a field
	 * on only one side shifts every later value into the wrong property.
	 */
	constructor(parcel: Parcel) : this(
		// presence flag first, then the value itself
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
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
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A nullable Boolean is stored as a presence int and then a value int: null becomes 0,
		// true becomes 1, 1, and false becomes 1, 0.
		if (isImportant == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isImportant) 1 else 0)
		}
		// writeString accepts null, so the String fields need no separate presence flag.
		parcel.writeString(unitKerja)
		parcel.writeString(inisiator)
		parcel.writeString(subject)
		parcel.writeString(idSurat)
		parcel.writeString(nomor)
		parcel.writeString(picture)
		parcel.writeString(jenisTujuan)
		parcel.writeString(koreksi)
		parcel.writeString(isread)
		parcel.writeString(lampiran)
		parcel.writeString(idHistory)
		parcel.writeString(status)
		parcel.writeString(timestamp)
	}

	/**
	 * Returning 0 reports that the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DataItemArsipDisetujui> {
		override fun createFromParcel(parcel: Parcel): DataItemArsipDisetujui {
			return DataItemArsipDisetujui(parcel)
		}

		/**
		 * The platform fills in the null-filled array of the requested size.
		 */
		override fun newArray(size: Int): Array<DataItemArsipDisetujui?> {
			return arrayOfNulls(size)
		}
	}
}
