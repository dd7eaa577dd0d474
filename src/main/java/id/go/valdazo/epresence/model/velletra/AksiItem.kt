/*
 * Gson-mapped item pairing a nullable integer id with a nullable label. It can be flattened into
 * an Android Parcel and rebuilt, so it can be passed between components.
 */
package id.go.valdazo.epresence.model.velletra

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AksiItem(

        @field:SerializedName("aksi_id")
        val aksiId: Int? = null,

        @field:SerializedName("label")
        val label: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence marker, followed by the value only when it is set
        if (aksiId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(aksiId)
        }
        dest.writeString(label)
    }

    companion object CREATOR: Parcelable.Creator<AksiItem> {
        override fun createFromParcel(parcel: Parcel): AksiItem {
            // The marker is read first. If it is 0, the id becomes null and no further int is
            // consumed. Otherwise the next int is the id, and the label is read last. For example,
            // aksiId 5 is written as 1 then 5 and reads back as 5.
            return AksiItem((if(parcel.readInt() == 0) null else parcel.readInt()) ,parcel.readString())
        }

        override fun newArray(size: Int): Array<AksiItem?> {
            return arrayOfNulls(size)
        }
    }
}
