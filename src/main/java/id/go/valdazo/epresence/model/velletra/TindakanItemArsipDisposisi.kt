/*
 * Holds one action string that Gson reads from JSON and that Parcelable lets pass between Android
 * components inside a Parcel.
 */
package id.go.valdazo.epresence.model.velletra

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TindakanItemArsipDisposisi(

	@field:SerializedName("tindakan")
	val tindakan: String? = null
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, so a null tindakan written there comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tindakan)
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TindakanItemArsipDisposisi> {
                override fun createFromParcel(parcel: Parcel): TindakanItemArsipDisposisi {
                    return TindakanItemArsipDisposisi(parcel)
                }

                override fun newArray(size: Int): Array<TindakanItemArsipDisposisi?> {
                    return arrayOfNulls(size)
                }

            }
    }
}
