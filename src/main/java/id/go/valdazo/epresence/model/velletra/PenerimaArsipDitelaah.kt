/*
 * Carries nama and proses from JSON via Gson and implements Parcelable by hand, with the companion
 * named CREATOR so Android finds the static field it requires.
 */
package id.go.valdazo.epresence.model.velletra

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PenerimaArsipDitelaah(

	@field:SerializedName("nama")
	val nama: String? = null,

	@field:SerializedName("proses")
	val proses: String? = null
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(nama)
		parcel.writeString(proses)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PenerimaArsipDitelaah> {
		override fun createFromParcel(parcel: Parcel): PenerimaArsipDitelaah {
			// Reads nama then proses, the order writeToParcel wrote them; swapping either side
			// swaps the values.
			return PenerimaArsipDitelaah(parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<PenerimaArsipDitelaah?> {
			return arrayOfNulls(size)
		}
	}
}
