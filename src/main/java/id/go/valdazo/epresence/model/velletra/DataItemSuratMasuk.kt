/*
 * Carries one incoming item that Gson maps from JSON keys, with all fields nullable and null by
 * default. It implements Parcelable by hand: writeToParcel emits the fields in a set sequence, and
 * Creator reads them back positionally into the constructor. Any added, removed or reordered field
 * must change both sides in step, or the later strings shift into the wrong properties.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class DataItemSuratMasuk(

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

	@SerializedName("jenis_tujuan")
	val jenisTujuan: String? = null,

	@SerializedName("koreksi")
	val koreksi: String? = null,

	@SerializedName("isread")
	val isread: String? = null,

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
		// isImportant becomes a flag int (0 means null, 1 means present) followed by a value int
		// only when present. For example, true writes 1 then 1, and null writes a single 0.
		writeInt(if (isImportant == null) 0 else 1)
		if (isImportant != null) writeInt(if (isImportant) 1 else 0)
		writeString(unitKerja)
		writeString(subject)
		writeString(message)
		writeString(idSurat)
		writeString(picture)
		writeString(jenisTujuan)
		writeString(koreksi)
		writeString(isread)
		writeString(idHistory)
		writeString(from)
		writeString(status)
		writeString(timestamp)
	}

	class Creator : Parcelable.Creator<DataItemSuratMasuk> {
		override fun createFromParcel(parcel: Parcel): DataItemSuratMasuk = with(parcel) {
			DataItemSuratMasuk(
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

		override fun newArray(size: Int): Array<DataItemSuratMasuk?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DataItemSuratMasuk> = Creator()
	}
}
