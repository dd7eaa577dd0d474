/*
 * Carries one submitted-archive row from the list to its detail screen. Gson fills the fields from
 * the "arsip/diajukan" JSON by their annotated names, and every field may stay null. The row then
 * travels inside an Intent, which is why the class implements Parcelable by hand: writeToParcel
 * and CREATOR.createFromParcel must agree on the count and order of the twelve strings.
 */
package id.go.valdazo.epresence.model.velletra

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One row of the submitted archive ("arsip/diajukan"). It goes to ArsipDiajukanDetail as the
 * "extra_arsip" parcelable.
 */
data class DataItemArsipDiajukan(

	@field:SerializedName("inisiator")
	val inisiator: String? = null,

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

	@field:SerializedName("lampiran")
	val lampiran: String? = null,

	@field:SerializedName("id_history")
	val idHistory: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("timestamp")
	val timestamp: String? = null

): Parcelable{

	/**
	 * Adding, removing or reordering a property means changing this method and createFromParcel
	 * together. Otherwise every later field is read into the wrong slot.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Strings go in declaration order, and each may be null.
		dest.writeString(inisiator)
		dest.writeString(subject)
		dest.writeString(message)
		dest.writeString(idSurat)
		dest.writeString(nomor)
		dest.writeString(picture)
		dest.writeString(jenisTujuan)
		// koreksi sits eighth here. DataItemArsipDisposisi has no such field, so the two parcel
		// layouts differ from this point on.
		dest.writeString(koreksi)
		dest.writeString(lampiran)
		dest.writeString(idHistory)
		dest.writeString(status)
		dest.writeString(timestamp)
	}

	/**
	 * Returns 0 because the parcel holds only strings and no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
	 * up to rebuild the object from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<DataItemArsipDiajukan> {
		override fun createFromParcel(parcel: Parcel): DataItemArsipDiajukan {
			// Reads must mirror writeToParcel exactly: twelve strings in constructor order.
			return DataItemArsipDiajukan(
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
		 * The slots start as null, and the Parcel machinery fills them.
		 */
		override fun newArray(size: Int): Array<DataItemArsipDiajukan?> {
			return arrayOfNulls(size)
		}
	}
}
