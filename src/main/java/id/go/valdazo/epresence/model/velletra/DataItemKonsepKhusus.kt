package id.go.valdazo.epresence.model.velletra

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One special draft in KonsepKhususResponse's list. It goes to DetailKonsepKhusus as the
 * "extra_konsep" parcelable.
 */
data class DataItemKonsepKhusus(

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("app_name")
	val appName: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("title2")
	val title2: String? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Parcel data is positional: createFromParcel reads the five strings back in this order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(appName)
		dest.writeString(createdAt)
		dest.writeString(title)
		dest.writeString(title2)
	}

	companion object CREATOR : Parcelable.Creator<DataItemKonsepKhusus> {
		override fun createFromParcel(parcel: Parcel): DataItemKonsepKhusus {
			return DataItemKonsepKhusus(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<DataItemKonsepKhusus?> {
			return arrayOfNulls(size)
		}
	}
}
