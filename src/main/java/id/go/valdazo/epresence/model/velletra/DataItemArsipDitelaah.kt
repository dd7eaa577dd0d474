/*
 * Holds one archive entry decoded by Gson from the JSON keys named in the SerializedName
 * annotations, and lets it pass between Android components through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Nullable non-string
 * values are preceded by an int flag, 0 for null and 1 for present. Strings go straight through
 * writeString and readString.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and any JSON key
 * missing from the response leaves its property null.
 */
data class DataItemArsipDitelaah(

	@field:SerializedName("IsImportant")
	val isImportant: Boolean? = null,

	@field:SerializedName("unit_kerja")
	val unitKerja: String? = null,

	@field:SerializedName("inisiator")
	val inisiator: String? = null,

	@field:SerializedName("penerima")
	val penerima: PenerimaArsipDitelaah? = null,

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
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			// For example, null writes a single 0, true writes 1 then 1, and false writes 1 then
			// 0, so the reader takes the second int only when the first is nonzero.
			if (isImportant == null){
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(if (isImportant) 1 else 0)
			}
			writeString(unitKerja)
			writeString(inisiator)
			// The nested object is written inline into this same parcel after its flag, so its own
			// read must consume exactly what its writeToParcel wrote before the subject string
			// here is read.
			if (penerima == null){
				writeInt(0)
			} else {
				writeInt(1)
				penerima.writeToParcel(this, flags)
			}
			writeString(subject)
			writeString(message)
			writeString(idSurat)
			writeString(nomor)
			writeString(picture)
			writeString(jenisTujuan)
			writeString(koreksi)
			writeString(isread)
			writeString(lampiran)
			writeString(idHistory)
			writeString(status)
			writeString(timestamp)
		}
	}

	/**
	 * Constructor arguments are read by position, so moving a field in either the constructor or
	 * writeToParcel without the other shifts every later value.
	 */
	companion object CREATOR : Parcelable.Creator<DataItemArsipDitelaah> {
		override fun createFromParcel(parcel: Parcel): DataItemArsipDitelaah {
			return DataItemArsipDitelaah(
				if(parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				if(parcel.readInt() != 0) PenerimaArsipDitelaah.CREATOR.createFromParcel(parcel) else null,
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
		 * Returns an array of the requested size with every slot null.
		 */
		override fun newArray(size: Int): Array<DataItemArsipDitelaah?> {
            return arrayOfNulls(size)
        }
	}
}
