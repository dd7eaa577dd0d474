/*
 * Holds one record that Gson fills from the JSON keys named in the SerializedName annotations;
 * every field is nullable and defaults to null. The Parcelable part lets the record travel between
 * Android components. writeToParcel writes the fields in a fixed order, and Creator rebuilds them
 * by passing reads positionally to the constructor, so the two orders must stay identical.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class DataItemSuratKonsep(

	@SerializedName("IsImportant")
	val isImportant: Boolean? = null,

	@SerializedName("unit_kerja")
	val unitKerja: String? = null,

	@SerializedName("subject")
	val subject: String? = null,

	@SerializedName("message")
	val message: String? = null,

	@SerializedName("id_surat")
	val idSurat: String? = null,

	@SerializedName("picture")
	val picture: String? = null,

	@SerializedName("koreksi")
	val koreksi: String? = null,

	@SerializedName("isread")
	val isread: String? = null,

	@SerializedName("tandai")
	val tandai: String? = null,

	@SerializedName("id_history")
	val idHistory: String? = null,

	@SerializedName("from")
	val from: String? = null,

	@SerializedName("status")
	val status: String? = null,

	@SerializedName("timestamp")
	val timestamp: String? = null
) : Parcelable {
	override fun describeContents(): Int = 0
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// A nullable Boolean is written as a presence flag (0 for null, 1 for set), then the value
		// only when set: false writes 1 then 0, and null writes only 0.
		writeInt(if (isImportant == null) 0 else 1)
		if (isImportant != null) writeInt(if (isImportant) 1 else 0)
		writeString(unitKerja)
		writeString(subject)
		writeString(message)
		writeString(idSurat)
		writeString(picture)
		writeString(koreksi)
		writeString(isread)
		writeString(tandai)
		writeString(idHistory)
		writeString(from)
		writeString(status)
		writeString(timestamp)
	}

	class Creator : Parcelable.Creator<DataItemSuratKonsep> {
		override fun createFromParcel(parcel: Parcel): DataItemSuratKonsep = with(parcel) {
			DataItemSuratKonsep(
				if (readInt() == 0) null else readInt() != 0,
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				readString(),
				readString()
			)
		}

		override fun newArray(size: Int): Array<DataItemSuratKonsep?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DataItemSuratKonsep> = Creator()
	}
}
